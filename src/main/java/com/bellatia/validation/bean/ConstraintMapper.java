package com.bellatia.validation.bean;

import com.bellatia.validation.Validator;
import com.bellatia.validation.validators.EmailValidator;
import com.bellatia.validation.validators.LengthValidator;
import com.bellatia.validation.validators.NumericValidator;
import com.bellatia.validation.validators.PatternValidator;
import com.bellatia.validation.validators.RangeValidator;
import com.bellatia.validation.validators.RequiredValidator;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Internal utility for mapping Jakarta Validation annotations to Validators.
 *
 * <p>This class uses reflection to handle constraint annotations without
 * requiring a compile-time dependency on jakarta.validation-api.
 * If the annotation is not a recognized constraint, returns null.
 *
 * <p>Supported annotations:
 * <ul>
 *   <li>{@code @NotNull} → RequiredValidator (allows blank but not null)</li>
 *   <li>{@code @NotEmpty} → RequiredValidator (no null or blank)</li>
 *   <li>{@code @NotBlank} → RequiredValidator (non-blank strings)</li>
 *   <li>{@code @Size} → LengthValidator</li>
 *   <li>{@code @Min} → RangeValidator.min()</li>
 *   <li>{@code @Max} → RangeValidator.max()</li>
 *   <li>{@code @DecimalMin} → RangeValidator.min()</li>
 *   <li>{@code @DecimalMax} → RangeValidator.max()</li>
 *   <li>{@code @Pattern} → PatternValidator</li>
 *   <li>{@code @Email} → EmailValidator</li>
 *   <li>{@code @Digits} → NumericValidator, within the integer and fraction digits</li>
 *   <li>{@code @Positive} → RangeValidator.min(Double.MIN_VALUE)</li>
 *   <li>{@code @Negative} → RangeValidator.max(-Double.MIN_VALUE)</li>
 * </ul>
 */
final class ConstraintMapper {

    /**
     * Annotations are matched by package name as a string, so the Jakarta API is never referenced
     * as a type.
     */
    private static final String CONSTRAINT_PACKAGE = "jakarta.validation.constraints";

    private ConstraintMapper() {
        // Utility class
    }

    /**
     * Maps a constraint annotation to a Validator.
     *
     * @param annotation The constraint annotation
     * @return A Validator wrapping the annotation, or null if not a recognized constraint
     */
    static Validator<Object> map(Annotation annotation) {
        // Annotations from any other package, such as framework or custom annotations on the same
        // field, return null and are skipped.
        if (!isConstraintAnnotation(annotation)) {
            return null;
        }

        // Once the package matches, only the simple name picks the validator.
        String name = annotation.annotationType().getSimpleName();
        Validator<?> validator = createValidator(name, annotation);

        if (validator == null) {
            return null;
        }

        // Apply custom message if specified
        String customMessage = getCustomMessage(annotation);
        if (customMessage != null) {
            // withMessage returns a new validator, so the reassignment is required for the custom
            // message to take effect.
            validator = validator.withMessage(customMessage);
        }

        @SuppressWarnings("unchecked")
        Validator<Object> result = (Validator<Object>) validator;
        return result;
    }

    /**
     * Extracts validation groups from a constraint annotation.
     *
     * @param annotation The constraint annotation
     * @return Array of group classes, or empty array if default group
     */
    static Class<?>[] getGroups(Annotation annotation) {
        Object groups = getAnnotationValue(annotation, "groups");
        // An empty array stands for the default group, which BeanValidator treats as matching
        // every requested group.
        if (groups instanceof Class<?>[] groupArray && groupArray.length > 0) {
            return groupArray;
        }
        return new Class<?>[0];
    }

    private static boolean isConstraintAnnotation(Annotation annotation) {
        String packageName = annotation.annotationType().getPackage().getName();
        return CONSTRAINT_PACKAGE.equals(packageName);
    }

    private static Validator<?> createValidator(String name, Annotation annotation) {
        return switch (name) {
            // NotNull uses allowBlank so that empty strings pass. NotEmpty and NotBlank share the
            // stricter RequiredValidator.
            case "NotNull" -> new RequiredValidator<>().allowBlank();
            case "NotEmpty", "NotBlank" -> new RequiredValidator<>();
            case "Size" -> createSizeValidator(annotation);
            case "Min" -> createMinValidator(annotation);
            case "Max" -> createMaxValidator(annotation);
            case "DecimalMin" -> createDecimalMinValidator(annotation);
            case "DecimalMax" -> createDecimalMaxValidator(annotation);
            case "Pattern" -> createPatternValidator(annotation);
            case "Email" -> new EmailValidator<>();
            case "Digits" -> createDigitsValidator(annotation);
            case "Positive" -> new RangeValidator<>().min(Double.MIN_VALUE).withMessage("Value must be greater than 0");
            case "PositiveOrZero" -> new RangeValidator<>().min(0);
            case "Negative" -> new RangeValidator<>().max(-Double.MIN_VALUE).withMessage("Value must be less than 0");
            case "NegativeOrZero" -> new RangeValidator<>().max(0);
            // Any non-Boolean value fails. Null never reaches the predicate because Validator.of
            // accepts it first.
            case "AssertTrue" -> Validator.of(v -> Boolean.TRUE.equals(v), "Must be true");
            case "AssertFalse" -> Validator.of(v -> Boolean.FALSE.equals(v), "Must be false");
            // Constraint names not listed here map to null, and the annotation is ignored.
            default -> null; // Unknown constraint - skip
        };
    }

    private static Validator<?> createSizeValidator(Annotation annotation) {
        Integer min = getIntValue(annotation, "min");
        Integer max = getIntValue(annotation, "max");
        LengthValidator<Object> validator = new LengthValidator<>();
        // Size defaults to min 0 and max Integer.MAX_VALUE. At those defaults the bound is left
        // unset instead of being applied.
        if (min != null && min > 0) {
            validator.min(min);
        }
        if (max != null && max < Integer.MAX_VALUE) {
            validator.max(max);
        }
        return validator;
    }

    private static Validator<?> createMinValidator(Annotation annotation) {
        // Min and Max declare long values. If the attribute is missing or not a Long, null is
        // returned and the constraint is dropped.
        Long value = getLongValue(annotation, "value");
        if (value != null) {
            return new RangeValidator<>().min(value);
        }
        return null;
    }

    private static Validator<?> createMaxValidator(Annotation annotation) {
        Long value = getLongValue(annotation, "value");
        if (value != null) {
            return new RangeValidator<>().max(value);
        }
        return null;
    }

    private static Validator<?> createDecimalMinValidator(Annotation annotation) {
        String value = getStringValue(annotation, "value");
        if (value != null) {
            try {
                // The DecimalMin value is a string, for example "0.01", which parses to 0.01. An
                // unparsable string drops the constraint instead of throwing.
                return new RangeValidator<>().min(Double.parseDouble(value));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    private static Validator<?> createDecimalMaxValidator(Annotation annotation) {
        String value = getStringValue(annotation, "value");
        if (value != null) {
            try {
                // The same parsing rule as DecimalMin applies here, as an upper bound.
                return new RangeValidator<>().max(Double.parseDouble(value));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    private static Validator<?> createPatternValidator(Annotation annotation) {
        String regexp = getStringValue(annotation, "regexp");
        if (regexp != null) {
            return new PatternValidator<>(regexp);
        }
        return null;
    }

    private static Validator<?> createDigitsValidator(Annotation annotation) {
        Integer integer = getIntValue(annotation, "integer");
        Integer fraction = getIntValue(annotation, "fraction");
        NumericValidator<Object> validator = new NumericValidator<>();
        // A positive fraction permits a decimal point. With fraction 0 the validator keeps
        // decimals disallowed.
        if (fraction != null && fraction > 0) {
            validator.allowDecimal();
        }
        // A number must also keep within both digit counts: with integer 3 and fraction 2,
        // "123.45" passes while "1234" and "1.234" fail.
        String digits = "\\d{0," + integer + "}(\\.\\d{0," + fraction + "})?";
        return Validator.of(value -> validator.validate(value, null).isValid()
                && value.toString().trim().matches(digits), validator.getMessage());
    }

    private static String getCustomMessage(Annotation annotation) {
        String message = getStringValue(annotation, "message");
        // Don't override if it's a resource bundle key
        if (message != null && !message.startsWith("{")) {
            return message;
        }
        return null;
    }

    // ========== Reflection Helpers ==========

    private static Object getAnnotationValue(Annotation annotation, String methodName) {
        try {
            // A missing attribute or a failed invocation returns null. Callers treat null as
            // "attribute absent".
            Method method = annotation.annotationType().getMethod(methodName);
            return method.invoke(annotation);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }

    private static String getStringValue(Annotation annotation, String methodName) {
        Object value = getAnnotationValue(annotation, methodName);
        // A value of the wrong type is treated the same as a missing one.
        return value instanceof String ? (String) value : null;
    }

    private static Integer getIntValue(Annotation annotation, String methodName) {
        Object value = getAnnotationValue(annotation, methodName);
        return value instanceof Integer ? (Integer) value : null;
    }

    private static Long getLongValue(Annotation annotation, String methodName) {
        Object value = getAnnotationValue(annotation, methodName);
        return value instanceof Long ? (Long) value : null;
    }
}
