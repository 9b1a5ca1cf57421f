/*
 * Decides whether two restructuring types are compatible, and whether a single type counts as
 * applicable. restructuringMatches tries the rule both ways round: for MR against Y, matches(MR,
 * Y) is false but matches(Y, MR) is true.
 */
package com.valrivik.api.java.util;

import com.valrivik.shared.enumtype.RestructuringTypeEnum;

public class RestructuringRuleHelper
{
  public static boolean restructuringMatches(RestructuringTypeEnum baseVal, RestructuringTypeEnum otherVal)
  {
    return matches(baseVal, otherVal) || matches(otherVal, baseVal);
  }

  private static boolean matches(RestructuringTypeEnum baseVal, RestructuringTypeEnum otherVal)
  {
    // NA matches anything, Y matches MMR, MR, Y and R, and every other value matches only itself.
    if(baseVal == RestructuringTypeEnum.NA || otherVal == RestructuringTypeEnum.NA)
      return true;


    if(baseVal == RestructuringTypeEnum.Y)
      return (otherVal  == RestructuringTypeEnum.MMR
              || otherVal == RestructuringTypeEnum.MR
              || otherVal == RestructuringTypeEnum.Y
              || otherVal == RestructuringTypeEnum.R); 

    return baseVal == otherVal;
  }

  public static boolean isRestructuringApplicable(RestructuringTypeEnum r)
  {
    if(r == null)
      return false;

    // NA is ruled out here because matches treats NA as matching Y, which would otherwise make it
    // applicable.
    if(RestructuringTypeEnum.NA == r)
      return false;

    if(RestructuringTypeEnum.N == r)
      return false;

    return matches(RestructuringTypeEnum.Y, r);
  }

}
