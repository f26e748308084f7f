package com.bellatia.data.binding;

import com.bellatia.html.elements.InputElement;
import com.bellatia.validation.ValidationResult;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Thrown when {@link Binder#writeBean} is called but one or more fields
 * fail validation. Contains the validation results for each failing field.
 */
@SuppressWarnings("serial")
public class BindingValidationException extends Exception {

    private final Map<InputElement<?>, ValidationResult> fieldErrors;

    public BindingValidationException(Map<InputElement<?>, ValidationResult> fieldErrors) {
        // The message carries only the count of failing fields, e.g. "for 2 field(s)".
        super("Binding validation failed for " + fieldErrors.size() + " field(s)");
        // Copied so later changes to the caller's map are not seen, while keeping its order.
        this.fieldErrors = Collections.unmodifiableMap(new LinkedHashMap<>(fieldErrors));
    }

    /**
     * Returns the field-to-validation-result mapping for all invalid fields.
     */
    public Map<InputElement<?>, ValidationResult> getFieldErrors() {
        return fieldErrors;
    }
}
