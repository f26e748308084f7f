package com.bellatia.validation.bean;

import com.bellatia.validation.ValidationContext;
import com.bellatia.validation.ValidationResult;
import com.bellatia.validation.Validator;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Validates Java bean instances using Jakarta Validation annotations.
 *
 * <p>BeanValidator discovers constraint annotations on bean fields and
 * executes the corresponding validators. It supports:
 * <ul>
 *   <li>Field-level constraint annotations ({@code @NotNull}, {@code @Size}, etc.)</li>
 *   <li>Validation groups for selective validation</li>
 *   <li>Inheritance - constraints on parent fields are discovered</li>
 * </ul>
 *
 * <h3>Basic Usage:</h3>
 * <pre>{@code
 * // Create validator for bean class
 * BeanValidator<PersonForm> validator = new BeanValidator<>(PersonForm.class);
 *
 * // Validate a bean instance
 * PersonForm form = new PersonForm();
 * form.setName("");
 * form.setAge(-5);
 * ValidationResult result = validator.validate(form);
 * // result contains errors for "name" and "age"
 * }</pre>
 *
 * <h3>With Validation Groups:</h3>
 * <pre>{@code
 * // Validate only specific groups
 * ValidationResult result = validator.validate(form, FullValidation.class);
 * }</pre>
 *
 * <h3>Supported Annotations:</h3>
 * <ul>
 *   <li>{@code @NotNull}, {@code @NotEmpty}, {@code @NotBlank} → {@link RequiredValidator}</li>
 *   <li>{@code @Size(min, max)} → {@link LengthValidator}</li>
 *   <li>{@code @Min}, {@code @Max} → {@link RangeValidator}</li>
 *   <li>{@code @Pattern(regexp)} → {@link PatternValidator}</li>
 *   <li>{@code @Email} → {@link EmailValidator}</li>
 *   <li>{@code @Positive}, {@code @Negative} → {@link RangeValidator}</li>
 * </ul>
 *
 * @param <T> the bean type
 */
public class BeanValidator<T> {

    private final Class<T> beanClass;
    /**
     * The map keeps insertion order, so fields are validated and errors merged in discovery order.
     * Superclass fields come before subclass fields, and each list keeps the annotation order of
     * its field.
     */
    private final Map<String, List<ConstraintEntry>> fieldConstraints;

    /**
     * Creates a BeanValidator for the given bean class.
     * Constraints are discovered at construction time.
     *
     * @param beanClass The bean class to validate
     */
    public BeanValidator(Class<T> beanClass) {
        this.beanClass = beanClass;
        this.fieldConstraints = new LinkedHashMap<>();
        // Annotations are read once here. Each validate call reuses the discovered map.
        discoverConstraints(beanClass);
    }

    /**
     * Validates a bean instance against all discovered constraints.
     *
     * @param bean The bean instance to validate
     * @return ValidationResult with all errors, empty if valid
     */
    public ValidationResult validate(T bean) {
        // The cast passes null as the whole groups array rather than as one null element. The
        // overload treats that as no group filter.
        return validate(bean, (Class<?>[]) null);
    }

    /**
     * Validates a bean instance against constraints in the specified groups.
     *
     * @param bean The bean instance to validate
     * @param groups Validation groups (null or empty = all groups)
     * @return ValidationResult with errors from matching groups
     */
    public ValidationResult validate(T bean, Class<?>... groups) {
        // The context holds the value of every constrained field, so a validator can inspect other
        // fields besides its own.
        ValidationContext context = buildContext(bean);
        ValidationResult merged = ValidationResult.valid();

        // Null or empty groups turn filtering off, and every constraint runs whatever groups it
        // declares.
        Set<Class<?>> groupSet = groups != null && groups.length > 0
            ? new HashSet<>(Arrays.asList(groups))
            : null;

        for (Map.Entry<String, List<ConstraintEntry>> entry : fieldConstraints.entrySet()) {
            String fieldName = entry.getKey();
            // A field that cannot be found or read yields null. Most validators treat null as
            // valid.
            Object value = getFieldValue(bean, fieldName);
            ValidationContext fieldContext = context.forField(fieldName);

            for (ConstraintEntry constraint : entry.getValue()) {
                // If groups specified, filter by group membership
                if (groupSet != null && !matchesGroup(constraint.groups, groupSet)) {
                    continue;
                }

                ValidationResult result = constraint.validator.validate(value, fieldContext);
                // Results are merged without short-circuiting, so one field can report several
                // errors in a single pass.
                merged = merged.merge(result);
            }
        }

        return merged;
    }

    /**
     * Returns the list of validators for a specific field.
     * Useful for creating field-specific forms.
     *
     * @param fieldName The field name
     * @return List of validators for that field
     */
    public List<Validator<?>> getFieldValidators(String fieldName) {
        List<ConstraintEntry> entries = fieldConstraints.get(fieldName);
        if (entries == null) {
            // An unknown or unconstrained field name gives an empty list, never null.
            return Collections.emptyList();
        }

        List<Validator<?>> validators = new ArrayList<>(entries.size());
        for (ConstraintEntry entry : entries) {
            validators.add(entry.validator);
        }
        return validators;
    }

    /**
     * Returns all field names that have constraints.
     *
     * @return Set of field names
     */
    public Set<String> getConstrainedFields() {
        // This is a read-only view of the keys, in discovery order.
        return Collections.unmodifiableSet(fieldConstraints.keySet());
    }

    /**
     * Returns the bean class this validator is configured for.
     */
    public Class<T> getBeanClass() {
        return beanClass;
    }

    // ========== Private Implementation ==========

    private void discoverConstraints(Class<?> clazz) {
        // Process superclass first
        if (clazz == null || clazz == Object.class) {
            return;
        }
        // Recursing before the loop is what makes superclass constraints come first. A subclass
        // field with the same name adds to the same list, because entries are keyed by name.
        discoverConstraints(clazz.getSuperclass());

        // Iterate fields at this level
        for (Field field : clazz.getDeclaredFields()) {
            for (Annotation annotation : field.getAnnotations()) {
                Validator<Object> validator = ConstraintMapper.map(annotation);
                if (validator != null) {
                    Class<?>[] groups = ConstraintMapper.getGroups(annotation);
                    fieldConstraints
                        .computeIfAbsent(field.getName(), k -> new ArrayList<>())
                        .add(new ConstraintEntry(validator, groups));
                }
            }
        }
    }

    private ValidationContext buildContext(T bean) {
        Map<String, Object> values = new HashMap<>();
        for (String fieldName : fieldConstraints.keySet()) {
            values.put(fieldName, getFieldValue(bean, fieldName));
        }
        return new ValidationContext(values);
    }

    private Object getFieldValue(T bean, String fieldName) {
        try {
            // Searches from the bean's runtime class upward. If a subclass hides a superclass
            // field of the same name, the subclass field is the one read.
            Field field = findField(bean.getClass(), fieldName);
            if (field == null) {
                return null;
            }
            // Needed so that private fields can be read.
            field.setAccessible(true);
            return field.get(bean);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    /**
     * Returns the first field with this name, searching from the most specific class upward.
     * Returns null if no class below Object declares it.
     */
    private Field findField(Class<?> clazz, String fieldName) {
        while (clazz != null && clazz != Object.class) {
            try {
                return clazz.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            }
        }
        return null;
    }

    private boolean matchesGroup(Class<?>[] constraintGroups, Set<Class<?>> requestedGroups) {
        // getGroups returns an empty array for constraints that declare no groups. Those
        // constraints therefore run under any requested group filter.
        if (constraintGroups == null || constraintGroups.length == 0) {
            // No groups declared: always matches
            return true;
        }

        for (Class<?> group : constraintGroups) {
            if (requestedGroups.contains(group)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Internal class to hold a validator and its associated groups.
     */
    private static class ConstraintEntry {
        final Validator<Object> validator;
        final Class<?>[] groups;

        ConstraintEntry(Validator<Object> validator, Class<?>[] groups) {
            this.validator = validator;
            this.groups = groups;
        }
    }
}
