/*
 * Element-free marker annotation for classes, kept at runtime so reflection can detect it, and
 * inherited by subclasses.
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
public @interface RequiresAuth {
}
