/*
 * Class-level annotation holding a required array of strings, visible at runtime and inherited by
 * subclasses; a single string may be written without braces.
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
public @interface RequiresPermission {
    String[] value();
}
