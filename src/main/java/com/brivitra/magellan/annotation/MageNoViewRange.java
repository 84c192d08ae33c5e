/*
 * Marker annotation with no attributes, kept at runtime so it can be read by reflection, and
 * placeable on classes or methods.
 */
package com.brivitra.magellan.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface MageNoViewRange {

}
