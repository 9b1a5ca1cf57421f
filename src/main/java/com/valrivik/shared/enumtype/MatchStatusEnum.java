package com.valrivik.shared.enumtype;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Standalone type-safe enum. It does not extend AbstractTZeroEnum and has no code/label registry.
 */
@Deprecated
public class MatchStatusEnum {

  /**
   * Keep these above fValues. Static fields initialize in source order, so declaring them later
   * would put nulls into VALUES.
   */
  public static final MatchStatusEnum MATCHED = new MatchStatusEnum("MATCHED");
  public static final MatchStatusEnum UNMATCHED = new MatchStatusEnum("UNMATCHED");
  public static final MatchStatusEnum MISMATCHED = new MatchStatusEnum("MISMATCHED");

  private final String fname;
  private MatchStatusEnum(String aName) {
    fname = aName;
  }

  /**
   * Overload, not an override. It compares case-insensitively, while collections use
   * equals(Object), which is case-sensitive.
   */
  public boolean equals(String stat) {
    if (stat == null) return false;
    else return (fname.equalsIgnoreCase(stat));
  }

  @Override
  public boolean equals(Object that) {
    if (this == that) return true;
    if (!(that instanceof MatchStatusEnum)) return false;
    MatchStatusEnum myObj = (MatchStatusEnum)that;
    if (( fname==null ? myObj.fname!=null : !fname.equals(myObj.fname) )) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the same name equals(Object) compares, keeping the two consistent.
    return (fname != null ? fname.hashCode() : 0 );
  }

  @Override
  public String toString() {
    return fname;
  }
  /**
   * List structure, containing all the enumerations
   * available for this class.
   */
  private static final MatchStatusEnum[] fValues = new MatchStatusEnum[]{
      MATCHED,
      UNMATCHED,
      MISMATCHED
  };

  /**
   * An unmodifiable List containing the various enum values for
   * this class. Note that this object is a view of an underlying array of
   * enums - it is impossible to add to or remove from this List.
   */
  public static final List VALUES = Collections.unmodifiableList(Arrays.asList(fValues));

  /**
   * Parse a MatchStatusEnum from the given String.
   * Returns null for null input and throws IllegalArgumentException for unknown text.
   */
  public static MatchStatusEnum valueOf(String aText) {
    if (aText == null) return null;
    Iterator valuesIter = VALUES.iterator();
    MatchStatusEnum item = null;
    while (valuesIter.hasNext()) {
      item = (MatchStatusEnum) valuesIter.next();
      // Exact, case-sensitive match. "matched" is rejected here even though
      // MATCHED.equals("matched") is true.
      if (aText.equals(item.toString())) return item;
    }
    throw new IllegalArgumentException("Cannot parse into MatchStatusEnum object:" + aText);
  }
}
