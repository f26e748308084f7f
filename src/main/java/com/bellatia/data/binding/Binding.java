package com.bellatia.data.binding;

import com.bellatia.data.converter.ConversionException;
import com.bellatia.data.converter.Converter;
import com.bellatia.html.elements.Checkbox;
import com.bellatia.html.elements.InputElement;
import com.bellatia.html.elements.Select;
import com.bellatia.validation.ValidationResult;
import com.bellatia.validation.Validator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Represents a single field-to-property binding between an InputElement
 * and a bean's getter/setter.
 *
 * @param <BEAN>   the bean type
 * @param <TARGET> the model property type
 */
public class Binding<BEAN, TARGET> {

    /**
     * TEXT uses getValue/setValue, SELECT uses the selected value, and CHECKBOX uses the checked
     * state.
     */
    enum FieldMode { TEXT, CHECKBOX, SELECT }

    private final InputElement<?> field;
    private final FieldMode fieldMode;
    private final Converter converter; // null for String passthrough or checkbox
    private final Function<BEAN, TARGET> getter;
    private final BiConsumer<BEAN, TARGET> setter; // null = read-only
    private final List<Validator<? super TARGET>> validators;
    private final boolean required;
    private final String requiredMessage;

    /**
     * Null until read() runs.
     */
    private String lastReadRawValue; // for modified detection

    Binding(InputElement<?> field, FieldMode fieldMode, Converter converter,
            Function<BEAN, TARGET> getter, BiConsumer<BEAN, TARGET> setter,
            List<Validator<? super TARGET>> validators, boolean required, String requiredMessage) {
        this.field = field;
        this.fieldMode = fieldMode;
        this.converter = converter;
        this.getter = getter;
        this.setter = setter;
        // The copy keeps later changes to the caller's list from reaching this binding.
        this.validators = Collections.unmodifiableList(new ArrayList<>(validators));
        this.required = required;
        this.requiredMessage = requiredMessage;
    }

    /**
     * Returns the field this binding is associated with.
     */
    public InputElement<?> getField() {
        return field;
    }

    /**
     * Returns true if this binding is read-only (no setter).
     */
    public boolean isReadOnly() {
        return setter == null;
    }

    /**
     * Reads a value from the bean and populates the field.
     */
    @SuppressWarnings("unchecked")
    public void read(BEAN bean) {
        TARGET modelValue = getter.apply(bean);
        if (fieldMode == FieldMode.CHECKBOX) {
            // A null model value shows as unchecked.
            boolean checked = modelValue != null && (Boolean) modelValue;
            ((Checkbox<?>) field).setChecked(checked);
        } else if (converter != null) {
            // The converter's presentation value must be a String, or this cast fails.
            String presentation = (String) converter.convertToPresentation(modelValue);
            setFieldString(presentation);
        } else {
            setFieldString((String) modelValue);
        }
        // Taken after the field is set, so it holds what the field reports, e.g. "" for a null
        // String property.
        lastReadRawValue = getRawFieldValue();
    }

    /**
     * Validates the current field value without writing to the bean.
     */
    @SuppressWarnings("unchecked")
    public ValidationResult validate() {
        String raw = getRawFieldValue();

        // Required check
        if (required) {
            if (fieldMode == FieldMode.CHECKBOX) {
                if (!((Checkbox<?>) field).isChecked()) {
                    return ValidationResult.invalid(requiredMessage);
                }
            } else if (raw == null || raw.trim().isEmpty()) {
                return ValidationResult.invalid(requiredMessage);
            }
        }

        // Convert and validate
        TARGET modelValue;
        try {
            // Empty input yields a null model value, so validators on optional fields receive
            // null.
            modelValue = readModelValue();
        } catch (ConversionException e) {
            return ValidationResult.invalid(e.getMessage());
        }

        // Run validators
        ValidationResult result = ValidationResult.valid();
        for (Validator<? super TARGET> v : validators) {
            result = result.merge(v.validate(modelValue, null));
            // Stopping here means the result holds at most one error.
            if (result.isInvalid()) break; // first error wins
        }
        return result;
    }

    /**
     * Returns true if the field value differs from the last read.
     */
    public boolean isModified() {
        return !Objects.equals(getRawFieldValue(), lastReadRawValue);
    }

    /**
     * Validates and writes the field value to the bean.
     * Returns the validation result (does NOT throw).
     */
    ValidationResult write(BEAN bean) {
        if (setter == null) return ValidationResult.valid(); // skip read-only

        ValidationResult result = validate();
        if (result.isInvalid()) return result;

        try {
            // The value is converted again after validate(), so conversion errors are still
            // handled here.
            TARGET modelValue = readModelValue();
            setter.accept(bean, modelValue);
        } catch (ConversionException e) {
            return ValidationResult.invalid(e.getMessage());
        }
        return ValidationResult.valid();
    }

    @SuppressWarnings("unchecked")
    private TARGET readModelValue() throws ConversionException {
        if (fieldMode == FieldMode.CHECKBOX) {
            // Boxes to Boolean before the unchecked cast to TARGET.
            return (TARGET) (Boolean) ((Checkbox<?>) field).isChecked();
        }
        String raw = getRawFieldValue();
        if (raw == null || raw.trim().isEmpty()) {
            return null;
        }
        if (converter != null) {
            return (TARGET) converter.convertToModel(raw);
        }
        return (TARGET) raw;
    }

    private String getRawFieldValue() {
        if (fieldMode == FieldMode.CHECKBOX) {
            // "true"/"false" lets isModified compare checkboxes as strings.
            return String.valueOf(((Checkbox<?>) field).isChecked());
        }
        if (fieldMode == FieldMode.SELECT) {
            return ((Select) field).getSelectedValue();
        }
        return field.getValue();
    }

    private void setFieldString(String value) {
        // Null is shown as an empty field.
        String safe = value != null ? value : "";
        if (fieldMode == FieldMode.SELECT) {
            ((Select) field).setSelectedValue(safe);
        } else {
            field.setValue(safe);
        }
    }
}
