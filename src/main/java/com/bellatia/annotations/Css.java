/*
 * Class-level annotation holding one required string, kept at runtime for reflection and inherited
 * by subclasses of an annotated class.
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
public @interface Css {
    String value();
}
