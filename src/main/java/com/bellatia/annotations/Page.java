/*
 * Class-level annotation kept at runtime and inherited by subclasses; every element defaults to
 * empty, so a bare @Page is valid.
 */
package com.bellatia.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Inherited
public @interface Page {
    String value() default "";
    String[] paths() default {};

    String name() default "";
    String path() default "";
}
