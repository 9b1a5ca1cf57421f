/*
 * Reads property paths such as "address.city" from objects by reflection, resolving one getter per
 * path segment against each value's runtime class. Resolved getters are cached per class and
 * segment name. A sentinel marks segments with no getter, so a missing getter is looked up only
 * once and returns null from then on. Reflection failures are rethrown as runtime exceptions that
 * name the property and class.
 */
package com.velterio.beans;

import com.velterio.core.util.Assert;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.HashMap;
import java.util.Map;

public class BeanPropertyCache {

  private static final Object[] EMPTY_ARGUMENTS = new Object[0];

  private static final Class[] EMPTY_PARAMETER_TYPES = new Class[0];

  /**
   * Sentinel stored in the per-class map in place of a Method when no getter exists; it is
   * detected with equals.
   */
  private static final Object NO_OP;
  static {
    NO_OP = "NO_OP";
  }

  public static final String THIS_PROP = "this";

  private boolean isThis;

  /**
   * Outer key is the runtime class of the object being read; inner key is a single path segment;
   * values are either a Method or NO_OP.
   */
  private Map<Class, Map<String, Object>> getterMap = new HashMap<Class, Map<String, Object>>();

  /**
   * Walks from the class up its superclass chain, trying "get" then "is" on each level; for "name"
   * it tries getName, then isName, and returns null when neither exists anywhere.
   */
  private Method findGetterMethod(final Class targetClass, final String property) {

    // Find the getter
    for (Class currentClass = targetClass; currentClass != null; currentClass = currentClass.getSuperclass()) {
      String getProperty = "get" + capitalize(property);
      Method result = getMethod(currentClass, getProperty, EMPTY_PARAMETER_TYPES);
      if (result != null) {
        // Checks through Assert that the getter is public and does not return void.
        validateGetter(result);
        return result;
      }

      getProperty = "is" + capitalize(property);
      result = getMethod(currentClass, getProperty, EMPTY_PARAMETER_TYPES);
      if (result != null) {
        validateGetter(result);
        return result;
      }
    }
    return null;
  }

  /**
   * Takes the first public method named setX with exactly one parameter of any type, and throws
   * IllegalArgumentException when none exists in the hierarchy.
   */
  private Method findSetterMethod(final Class targetClass, final String property) {

    // Find the setter
    final String setProperty = "set" + capitalize(property);
    for (Class currentClass = targetClass; currentClass != null; currentClass = currentClass.getSuperclass()) {
      final Method[] classMethods = currentClass.getMethods();
      for (int m = 0; m < classMethods.length; m++) {
        final Method result = classMethods[m];
        if (result.getName().equals(setProperty) && result.getParameterTypes().length == 1) {
          validateSetter(result);
          return classMethods[m];
        }
      }
    }

    throw new IllegalArgumentException("Failed to find setter for property \"" + property + "\" of " + targetClass);
  }

  private void validateGetter(final Method method) {
    // Validate method properties
    Assert.isTrue(Modifier.isPublic(method.getModifiers()), "Getter \"" + method + "\" is not public");
    Assert.isTrue(!void.class.equals(method.getReturnType()), "Getter \"" + method + "\" returns void");
  }

  private void validateSetter(final Method method) {
    // Validate method properties
    Assert.isTrue(Modifier.isPublic(method.getModifiers()), "Setter \"" + method + "\" is not public");
    Assert.isTrue(method.getParameterTypes().length == 1, "Setter \"" + method + "\" does not take one paramter");
  }

  /**
   * Upper-cases only the first character, so "city" becomes "City"; an empty property makes
   * charAt(0) throw StringIndexOutOfBoundsException.
   */
  private String capitalize(final String property) {
    final StringBuffer result = new StringBuffer();
    result.append(Character.toUpperCase(property.charAt(0)));
    result.append(property.substring(1));
    return result.toString();
  }

  /**
   * A missing method is reported as null instead of an exception, which lets the getter search
   * move on to its next candidate.
   */
  private Method getMethod(final Class targetClass, final String methodName, final Class[] parameterTypes) {
    Method result = null;

    try {
      result = targetClass.getMethod(methodName, parameterTypes);
    }
    catch (final NoSuchMethodException e) {
    }
    return result;
  }

  /**
   * A null member is returned as is, and an empty path leaves the loop unrun, so the member itself
   * is returned.
   */
  public Object get(final Object member, final String propertyName) {

    if (isThis || member == null) {
      return member;
    }

    Object currentMember = member;

    String propName = propertyName;
    Class<Object> curClass = null;
    try {
      int idx = 0;
      final int len = propertyName.length();
      while (idx < len) {
        // Trace for "address.city": the dot is at 7, so the segment is "address" and idx moves 0
        // to 1 to skip the dot, then 1+7=8; next, indexOf finds no dot, the segment is "city", idx
        // becomes 12, equal to the length, and the loop ends.
        final int n = propertyName.indexOf('.', idx);
        if (n < 0) {
          propName = propertyName.substring(idx);
        }
        else {
          propName = propertyName.substring(idx, n);
          idx++;
        }

        idx += propName.length();

        // Each segment is resolved against the actual class of the current value, so subclasses
        // get their own cache entries.
        curClass = (Class<Object>) currentMember.getClass();
        Map<String, Object> classProps = getterMap.get(curClass);
        if (classProps == null) {
          classProps = new HashMap<String, Object>();
          getterMap.put(curClass, classProps);
        }
        Object tmpMethod = classProps.get(propName);
        if (NO_OP.equals(tmpMethod)) {
          return null;
        }
        Method method = (Method) tmpMethod;
        if (method == null) {
          method = findGetterMethod(curClass, propName);
          if (method == null) {
            classProps.put(propName, NO_OP);
            return null;
          }
          else {
            classProps.put(propName, method);
          }
        }
        if (method != null) {
          currentMember = method.invoke(currentMember, EMPTY_ARGUMENTS);
        }

        // A null intermediate value ends the walk with null instead of a NullPointerException on
        // the next segment.
        if (currentMember == null) {
          return null;
        }

      }

    }
    catch (final IllegalAccessException e) {
      final SecurityException se = new SecurityException("Property " + propName + " of " + curClass + " not readable");
      se.initCause(e);
      throw se;
    }
    catch (final InvocationTargetException e) {
      // The getter's own exception is unwrapped from InvocationTargetException and rethrown as the
      // cause of an unchecked UndeclaredThrowableException.
      throw new UndeclaredThrowableException(e.getCause());
    }
    catch (final RuntimeException e) {
      final RuntimeException se = new RuntimeException("Error getting property " + propName + " of " + curClass);
      se.initCause(e);
      throw se;
    }

    return currentMember;
  }

}
