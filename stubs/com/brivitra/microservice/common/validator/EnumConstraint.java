// Stand-in for the outside microservice library's EnumConstraint, which no registry serves.
package com.brivitra.microservice.common.validator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * The value must equal the public {@code value} field of one constant of {@link #target()}; null passes.
 */
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = EnumConstraintValidator.class)
public @interface EnumConstraint {

    Class<? extends Enum<?>> target();

    String message() default "不在可选值范围内";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
