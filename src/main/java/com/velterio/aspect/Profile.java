/*
 * Marks methods for timing and is kept at runtime so the aspect can read depth, which defaults to
 * Shallow.
 */
package com.velterio.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Profile {
    Depth depth() default Depth.Shallow;
}
