package com.bellatia.data.binding;

import com.bellatia.data.converter.Converter;
import com.bellatia.data.converter.ConverterRegistry;
import com.bellatia.html.elements.Checkbox;
import com.bellatia.html.elements.InputElement;
import com.bellatia.html.elements.Select;
import com.bellatia.validation.ValidationResult;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Data binder that connects {@link InputElement} components to a Java bean.
 *
 * <p>Usage:</p>
 * <pre>
 *   Binder&lt;Person&gt; binder = new Binder&lt;&gt;(Person.class);
 *   binder.forField(nameField)
 *       .asRequired("Required")
 *       .bind(Person::getName, Person::setName);
 *
 *   binder.forField(ageField)
 *       .withConverter(integerConverter)
 *       .bind(Person::getAge, Person::setAge);
 *
 *   binder.readBean(person);   // populate fields
 *   binder.writeBean(person);  // update bean from fields
 * </pre>
 */
public class Binder<BEAN> {

    private final Class<BEAN> beanType;
    private final List<Binding<BEAN, ?>> bindings = new ArrayList<>();

    /**
     * beanType is used only for reflective getter and setter lookup in bindInstanceFields;
     * bindings built through forField rely on the supplied lambdas instead.
     */
    public Binder(Class<BEAN> beanType) {
        this.beanType = beanType;
    }

    /**
     * Starts binding a field. Returns a builder for configuring the binding.
     */
    public BindingBuilder<BEAN, String> forField(InputElement<?> field) {
        // A Select is read and written through its selected value, and any other input through
        // getValue/setValue. The target starts as String because both give text.
        Binding.FieldMode mode = (field instanceof Select)
                ? Binding.FieldMode.SELECT
                : Binding.FieldMode.TEXT;
        return new BindingBuilder<>(this, field, mode);
    }

    /**
     * Starts binding a checkbox field.
     */
    public BindingBuilder<BEAN, Boolean> forCheckbox(Checkbox<?> field) {
        return new BindingBuilder<>(this, field, Binding.FieldMode.CHECKBOX);
    }

    /**
     * Reads the bean and populates all fields.
     */
    @SuppressWarnings("unchecked")
    public void readBean(BEAN bean) {
        for (Binding<BEAN, ?> binding : bindings) {
            binding.read(bean);
        }
    }

    /**
     * Validates all fields and writes values back to the bean.
     * Throws {@link BindingValidationException} if any field is invalid.
     */
    @SuppressWarnings("unchecked")
    public void writeBean(BEAN bean) throws BindingValidationException {
        // LinkedHashMap keeps errors in binding order, so the exception lists fields in the order
        // they were bound. A field bound twice keeps only its last failing result.
        Map<InputElement<?>, ValidationResult> errors = new LinkedHashMap<>();

        for (Binding<BEAN, ?> binding : bindings) {
            // Read-only bindings are never written, so their validity does not block the write.
            if (binding.isReadOnly()) continue; // skip read-only bindings
            ValidationResult result = binding.validate();
            if (result.isInvalid()) {
                errors.put(binding.getField(), result);
            }
        }

        // Every binding is validated before any is written, so a failure leaves the bean
        // unchanged.
        if (!errors.isEmpty()) {
            throw new BindingValidationException(errors);
        }

        // write() skips read-only bindings itself and validates again; its result is ignored
        // because validation already passed above.
        for (Binding<BEAN, ?> binding : bindings) {
            binding.write(bean);
        }
    }

    /**
     * Writes the bean only if all fields are valid.
     * Returns true if the bean was updated, false if validation failed.
     */
    public boolean writeBeanIfValid(BEAN bean) {
        try {
            writeBean(bean);
            return true;
        } catch (BindingValidationException e) {
            return false;
        }
    }

    /**
     * Returns true if any field differs from the last read.
     */
    public boolean isModified() {
        // Before the first readBean the stored snapshot is null, so any field reporting a non-null
        // raw value, such as a checkbox's "false", counts as modified.
        for (Binding<BEAN, ?> binding : bindings) {
            if (binding.isModified()) return true;
        }
        return false;
    }

    /**
     * Returns true if all fields are currently valid.
     */
    public boolean isValid() {
        // Unlike writeBean, this includes read-only bindings.
        for (Binding<BEAN, ?> binding : bindings) {
            if (binding.validate().isInvalid()) return false;
        }
        return true;
    }

    /**
     * Returns validation results for all fields without writing the bean.
     */
    public Map<InputElement<?>, ValidationResult> validate() {
        // If one field has two bindings, the later result replaces the earlier under the same key.
        Map<InputElement<?>, ValidationResult> results = new LinkedHashMap<>();
        for (Binding<BEAN, ?> binding : bindings) {
            results.put(binding.getField(), binding.validate());
        }
        return results;
    }

    /**
     * Removes a binding by its field.
     */
    public void removeBinding(InputElement<?> field) {
        // Matches by identity and removes every binding on that exact field instance.
        bindings.removeIf(b -> b.getField() == field);
    }

    /**
     * Returns all registered bindings. Useful for inspection and testing.
     */
    public List<Binding<BEAN, ?>> getBindings() {
        // A read-only view of the live list, so bindings added later show up in it.
        return Collections.unmodifiableList(bindings);
    }

    /**
     * Auto-discovers and binds {@link InputElement} fields declared as instance
     * variables on the given target object. Field names are matched to bean
     * properties by name (e.g. field "title" matches bean's {@code getTitle()}/{@code setTitle()}).
     * Type resolution is automatic:
     * <ul>
     *   <li>String properties + TextField/TextArea &rarr; direct text binding</li>
     *   <li>String properties + Select &rarr; dropdown binding</li>
     *   <li>Boolean properties + Checkbox &rarr; checkbox binding</li>
     *   <li>Other types (e.g. Integer) &rarr; converter looked up from {@link ConverterRegistry}</li>
     * </ul>
     * Fields that cannot be resolved are silently skipped.
     *
     * @param view the object to scan
     */
    public void bindInstanceFields(Object view) {
        // Only fields declared on the view's own class are scanned, not inherited ones.
        for (Field f : view.getClass().getDeclaredFields()) {
            if (!InputElement.class.isAssignableFrom(f.getType())) continue;
            // Needed for private fields; otherwise f.get throws IllegalAccessException and the
            // field is skipped.
            f.setAccessible(true);

            InputElement<?> input;
            try {
                input = (InputElement<?>) f.get(view);
            } catch (IllegalAccessException e) {
                continue;
            }
            // A field not yet assigned is skipped.
            if (input == null) continue;

            String propertyName = f.getName();
            // For example, field "title" matches getTitle(), or isTitle() when there is no
            // getTitle().
            Method getterMethod = findGetter(propertyName);
            if (getterMethod == null) continue;

            // Boxing lets an int property find an Integer converter and a boolean property pass
            // the Boolean.class check below.
            Class<?> propertyType = wrapPrimitive(getterMethod.getReturnType());
            // If no setter is found, the null setter makes the binding read-only.
            Method setterMethod = findSetter(propertyName, getterMethod.getReturnType());

            @SuppressWarnings({"unchecked", "rawtypes"})
            Function<BEAN, Object> getter = createGetter(getterMethod);
            @SuppressWarnings({"unchecked", "rawtypes"})
            BiConsumer<BEAN, Object> setter = setterMethod != null ? createSetter(setterMethod) : null;

            // Create the appropriate binding based on field and property types
            if (input instanceof Checkbox && propertyType == Boolean.class) {
                // Auto-discovered bindings have no validators, and only a primitive property with a
                // converter (below) is required.
                Binding binding = new Binding<>(
                    input, Binding.FieldMode.CHECKBOX, null,
                    getter, setter,
                    Collections.emptyList(), false, null);
                bindings.add(binding);
            } else if (propertyType == String.class) {
                Binding.FieldMode mode = (input instanceof Select)
                        ? Binding.FieldMode.SELECT : Binding.FieldMode.TEXT;
                Binding binding = new Binding<>(
                    input, mode, null,
                    getter, setter,
                    Collections.emptyList(), false, null);
                bindings.add(binding);
            } else {
                // A converter must turn String into the property type. With none registered, the
                // field is not bound. A primitive property cannot take the null of an empty field,
                // so its field is required.
                Converter converter = ConverterRegistry.find(String.class, propertyType);
                if (converter != null) {
                    Binding.FieldMode mode = (input instanceof Select)
                            ? Binding.FieldMode.SELECT : Binding.FieldMode.TEXT;
                    Binding binding = new Binding<>(
                        input, mode, converter,
                        getter, setter,
                        Collections.emptyList(), getterMethod.getReturnType().isPrimitive(),
                        "This field is required");
                    bindings.add(binding);
                }
                // Unbindable types are silently skipped
            }
        }
    }

    // -- Internal --

    void addBinding(Binding<BEAN, ?> binding) {
        bindings.add(binding);
    }

    // -- Reflection helpers for bindInstanceFields --

    private Method findGetter(String propertyName) {
        // Java field names are never empty, so charAt(0) exists; "title" becomes "Title".
        // getMethod finds public methods only, inherited ones included.
        String capitalized = Character.toUpperCase(propertyName.charAt(0))
                + propertyName.substring(1);
        try {
            return beanType.getMethod("get" + capitalized);
        } catch (NoSuchMethodException e) {
            try {
                // The is-prefix is tried only when no get-method exists.
                return beanType.getMethod("is" + capitalized);
            } catch (NoSuchMethodException e2) {
                return null;
            }
        }
    }

    private Method findSetter(String propertyName, Class<?> paramType) {
        String capitalized = Character.toUpperCase(propertyName.charAt(0))
                + propertyName.substring(1);
        try {
            return beanType.getMethod("set" + capitalized, paramType);
        } catch (NoSuchMethodException e) {
            // A primitive getter type such as int may pair with an Integer setter, so the wrapper
            // is tried next. The reverse pairing is not tried.
            if (paramType.isPrimitive()) {
                try {
                    return beanType.getMethod("set" + capitalized, wrapPrimitive(paramType));
                } catch (NoSuchMethodException e2) {
                    return null;
                }
            }
            return null;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Function<BEAN, Object> createGetter(Method method) {
        // Reflection failures, including exceptions thrown by the getter itself, are rethrown
        // unchecked to fit Function.
        return bean -> {
            try {
                return method.invoke(bean);
            } catch (Exception e) {
                throw new RuntimeException("Failed to invoke getter " + method.getName(), e);
            }
        };
    }

    private BiConsumer<BEAN, Object> createSetter(Method method) {
        return (bean, value) -> {
            try {
                // Passing null to a primitive parameter makes invoke fail, and that surfaces as
                // the RuntimeException below.
                method.invoke(bean, value);
            } catch (Exception e) {
                throw new RuntimeException("Failed to invoke setter " + method.getName(), e);
            }
        };
    }

    /**
     * Non-primitive types, void included, are returned unchanged.
     */
    private static Class<?> wrapPrimitive(Class<?> type) {
        if (type == int.class)     return Integer.class;
        if (type == long.class)    return Long.class;
        if (type == double.class)  return Double.class;
        if (type == float.class)   return Float.class;
        if (type == boolean.class) return Boolean.class;
        if (type == short.class)   return Short.class;
        if (type == byte.class)    return Byte.class;
        if (type == char.class)    return Character.class;
        return type;
    }
}
