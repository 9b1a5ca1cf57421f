/*
 * Stores one access-level code for a user and property pair, on top of the fields UserProperty
 * already carries. The code is normalized on every path that sets it (constructor, setter,
 * populate and copy), so all writes share the same rules. The hasXxx checks read that code: for
 * example "R" gives hasReadAccess and hasAnyAccess true and hasFullAccess false, while an unknown
 * code such as "X" passes only hasAnyAccess.
 */
package com.velterio.authentication.user;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.util.cache.Cacheable;

/**
 * This class is using to store access lvl for different modules
 *
 */
public class UserModuleAccess extends UserProperty {

  private static final long serialVersionUID = 8564842542069640977L;

  public static final String ACCESSLEVEL = "ACCESSLEVEL";

  public static final String FULL_ACCESS = "F";

  public static final String READ_ACCESS = "R";

  public static final String NO_ACCESS = "N";

  private String accessLevel;

  public UserModuleAccess() {
  }

  public UserModuleAccess(final String par_username, final String par_property, final String par_accessLevel) {
    setUsername(par_username);
    setProperty(par_property);
    setAccessLevel(par_accessLevel);
  }

  public boolean hasFullAccess() {
    return FULL_ACCESS.equals(accessLevel);
  }

  public boolean hasReadAccess() {
    return READ_ACCESS.equals(accessLevel);
  }

  /**
   * A missing level (null) counts as no access, so an unset record denies by default.
   */
  public boolean hasNoAccess() {
    return accessLevel == null || NO_ACCESS.equals(accessLevel);
  }

  public boolean hasAnyAccess() {
    // Any non-null code other than N passes, unknown codes included.
    return accessLevel != null && !NO_ACCESS.equals(accessLevel);
  }

  public String getAccessLevel() {
    return accessLevel;
  }

  public void setAccessLevel(final String par_accessLevel) {
    // A code equal to one of the known constants is replaced by that constant's own instance; any
    // other value, null included, is kept as given.
    if (FULL_ACCESS.equals(par_accessLevel))
      accessLevel = FULL_ACCESS;
    else if (READ_ACCESS.equals(par_accessLevel))
      accessLevel = READ_ACCESS;
    else if (NO_ACCESS.equals(par_accessLevel))
      accessLevel = NO_ACCESS;
    else
      accessLevel = par_accessLevel;
  }

  @Override
  public void toMessageAdapter(final MessageableWriter ma) {
    super.toMessageAdapter(ma);
    // Written under the ACCESSLEVEL key, the same key populate reads, so a written message reads
    // back to the same level.
    ma.setString(ACCESSLEVEL, accessLevel);
  }

  @Override
  public void populate(final MessageableReader ma) {
    super.populate(ma);
    setAccessLevel(ma.getString(ACCESSLEVEL));
  }

  @Override
  public void copy(final Cacheable c) {
    super.copy(c);
    // The source must be a UserModuleAccess, otherwise the cast throws ClassCastException after
    // the superclass copy has already run.
    final UserModuleAccess uma = (UserModuleAccess) c;
    setAccessLevel(uma.getAccessLevel());
  }

  @Override
  public String toString() {
    return "UserModuleAccess-" + getUsername() + "-" + getProperty() + "-" + getAccessLevel() + "-";
  }

}
