// Stand-in for the outside microservice library's validator of EnumConstraint, which no registry serves.
package com.brivitra.microservice.common.validator;

import java.util.Objects;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * Checks a value against the public {@code value} field of each constant of the target enum.
 */
public class EnumConstraintValidator implements ConstraintValidator<EnumConstraint, Object> {

    private Class<? extends Enum<?>> target;

    @Override
    public void initialize(EnumConstraint constraint) {
        target = constraint.target();
    }

    @Override
    public boolean isValid(Object value, ConstraintValidatorContext context) {
        if (value == null) {
            return true;
        }
        try {
            for (Enum<?> constant : target.getEnumConstants()) {
                if (Objects.equals(value, target.getField("value").get(constant))) {
                    return true;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(target.getName() + " has no public value field", e);
        }
        return false;
    }
}
