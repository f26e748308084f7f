package com.bellatia.validation;

import com.bellatia.html.StyledContainerElement;
import com.bellatia.html.StyledElement;
import com.bellatia.html.TextElement;
import com.bellatia.html.elements.InputElement;
import com.bellatia.messaging.events.client.InputChangeEvent;
import com.bellatia.messaging.events.client.InputCompleteEvent;
import com.bellatia.messaging.events.client.InputListener;
import com.bellatia.validation.validators.AlphanumericValidator;
import com.bellatia.validation.validators.CreditCardValidator;
import com.bellatia.validation.validators.DateValidator;
import com.bellatia.validation.validators.EmailValidator;
import com.bellatia.validation.validators.LengthValidator;
import com.bellatia.validation.validators.NumericValidator;
import com.bellatia.validation.validators.PatternValidator;
import com.bellatia.validation.validators.PhoneValidator;
import com.bellatia.validation.validators.RangeValidator;
import com.bellatia.validation.validators.RequiredValidator;
import com.bellatia.validation.validators.UrlValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A wrapper that combines an input element with its validation logic.
 *
 * <p>ValidatedInput encapsulates an input element and its associated validators,
 * providing a clean API for adding validation and managing validation state.
 * Supports fluent method chaining for adding multiple validators.</p>
 *
 * <p>The validated input automatically updates the UI to show validation
 * errors and success states based on CSS classes.</p>
 *
 * <p>Example usage:</p>
 * <pre>{@code
 * ValidatedInput<String> emailInput = new ValidatedInput<>(emailField, emailError)
 *     .required()
 *     .email()
 *     .maxLength(100)
 *     .validateOn(ValidationTrigger.BLUR);
 *
 * // Validate manually
 * ValidationResult result = emailInput.validate();
 * if (result.isInvalid()) {
 *     // Handle invalid state
 * }
 * }</pre>
 *
 */
public class ValidatedInput<T> implements InputListener {

    /**
     * AsyncValidatedInput writes these same class names as literals; changing one set without the
     * other leaves stale classes behind.
     */
    private static final String CSS_CLASS_ERROR = "validation-error";
    private static final String CSS_CLASS_VALID = "validation-valid";
    private static final String CSS_CLASS_ERROR_VISIBLE = "error-message-visible";

    private final InputElement<?> input;
    private final StyledElement<?> errorDisplay;
    private final List<Validator<T>> validators;
    /**
     * Read by ensureListenersRegistered and by the event handlers, which ignore events of other
     * triggers.
     */
    private ValidationTrigger trigger;
    private boolean showErrorOnInvalid;
    /** Keep this object from registering a listener for the same event type twice. */
    private boolean changeListenerRegistered;
    private boolean completeListenerRegistered;
    /**
     * Null until the first validate call, so isValid reports false until then.
     */
    private ValidationResult lastResult;

    /**
     * Creates a new validated input wrapping the given input element.
     *
     * @param input the input element to validate
     */
    public ValidatedInput(InputElement<?> input) {
        this(input, null);
    }

    /**
     * Creates a new validated input with a separate error display element.
     *
     * @param input the input element to validate
     * @param errorDisplay the element to display error messages
     */
    public ValidatedInput(InputElement<?> input, StyledElement<?> errorDisplay) {
        this.input = input;
        this.errorDisplay = errorDisplay;
        this.validators = new ArrayList<>();
        // BLUR means an InputCompleteEvent listener is registered unless validateOn is called
        // before the first validator is added.
        this.trigger = ValidationTrigger.BLUR;
        this.showErrorOnInvalid = true;
        this.lastResult = null;

        // Set the error display on the input element
        if (errorDisplay != null) {
            // The input also keeps a reference to the display.
            input.setErrorDisplay(errorDisplay);
        }
    }

    /**
     * Adds a validator to this input.
     *
     * @param validator the validator to add
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> addValidator(Validator<T> validator) {
        validators.add(validator);
        // Registration uses the trigger current at this moment; a later validateOn registers
        // for its own trigger.
        ensureListenersRegistered();
        return this;
    }

    /**
     * Convenience method to add a required validator.
     *
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> required() {
        return addValidator(new RequiredValidator<>());
    }

    /**
     * Convenience method to add a required validator with custom message.
     *
     * @param message the error message
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> required(String message) {
        return addValidator(new RequiredValidator<>(message));
    }

    /**
     * Convenience method to add a minimum length validator.
     *
     * @param minLength the minimum length required
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> minLength(int minLength) {
        return addValidator(new LengthValidator<T>().min(minLength));
    }

    /**
     * Convenience method to add a minimum length validator with custom message.
     *
     * @param minLength the minimum length required
     * @param message the error message
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> minLength(int minLength, String message) {
        return addValidator(new LengthValidator<T>().min(minLength).withMessage(message));
    }

    /**
     * Convenience method to add a maximum length validator.
     *
     * @param maxLength the maximum length allowed
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> maxLength(int maxLength) {
        return addValidator(new LengthValidator<T>().max(maxLength));
    }

    /**
     * Convenience method to add a maximum length validator with custom message.
     *
     * @param maxLength the maximum length allowed
     * @param message the error message
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> maxLength(int maxLength, String message) {
        return addValidator(new LengthValidator<T>().max(maxLength).withMessage(message));
    }

    /**
     * Convenience method to add a length range validator.
     *
     * @param minLength the minimum length required
     * @param maxLength the maximum length allowed
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> length(int minLength, int maxLength) {
        return addValidator(new LengthValidator<T>().range(minLength, maxLength));
    }

    /**
     * Convenience method to add a length range validator with custom message.
     *
     * @param minLength the minimum length required
     * @param maxLength the maximum length allowed
     * @param message the error message
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> length(int minLength, int maxLength, String message) {
        return addValidator(new LengthValidator<T>().range(minLength, maxLength).withMessage(message));
    }

    /**
     * Convenience method to add a pattern validator.
     *
     * @param pattern the regex pattern the value must match
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> pattern(String pattern) {
        return addValidator(new PatternValidator<>(pattern));
    }

    /**
     * Convenience method to add a pattern validator with custom message.
     *
     * @param pattern the regex pattern the value must match
     * @param message the error message
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> pattern(String pattern, String message) {
        return addValidator(new PatternValidator<>(pattern, message));
    }

    /**
     * Convenience method to add an email validator.
     *
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> email() {
        return addValidator(new EmailValidator<>());
    }

    /**
     * Convenience method to add an email validator with custom message.
     *
     * @param message the error message
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> email(String message) {
        return addValidator(new EmailValidator<>(message));
    }

    /**
     * Convenience method to add a range validator.
     *
     * @param min the minimum value (inclusive)
     * @param max the maximum value (inclusive)
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> range(Number min, Number max) {
        return addValidator(new RangeValidator<>(min, max));
    }

    /**
     * Convenience method to add a range validator with custom message.
     *
     * @param min the minimum value (inclusive)
     * @param max the maximum value (inclusive)
     * @param message the error message
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> range(Number min, Number max, String message) {
        return addValidator(new RangeValidator<T>(min, max).withMessage(message));
    }

    /**
     * Convenience method to add a URL validator.
     *
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> url() {
        return addValidator(new UrlValidator<>());
    }

    /**
     * Convenience method to add a URL validator with custom message.
     *
     * @param message the error message
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> url(String message) {
        return addValidator(new UrlValidator<>(message));
    }

    /**
     * Convenience method to add a phone number validator.
     *
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> phone() {
        return addValidator(new PhoneValidator<>());
    }

    /**
     * Convenience method to add a phone number validator with format.
     *
     * @param format the phone format
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> phone(PhoneValidator.Format format) {
        return addValidator(new PhoneValidator<>(format));
    }

    /**
     * Convenience method to add a phone number validator with format and message.
     *
     * @param format the phone format
     * @param message the error message
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> phone(PhoneValidator.Format format, String message) {
        return addValidator(new PhoneValidator<>(format, message));
    }

    /**
     * Convenience method to add a credit card validator.
     *
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> creditCard() {
        return addValidator(new CreditCardValidator<>());
    }

    /**
     * Convenience method to add a credit card validator with custom message.
     *
     * @param message the error message
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> creditCard(String message) {
        return addValidator(new CreditCardValidator<>(message));
    }

    /**
     * Convenience method to add a date validator.
     *
     * @param format the date format pattern
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> date(String format) {
        return addValidator(new DateValidator<>(format));
    }

    /**
     * Convenience method to add a date validator with custom message.
     *
     * @param format the date format pattern
     * @param message the error message
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> date(String format, String message) {
        return addValidator(new DateValidator<>(format, message));
    }

    /**
     * Convenience method to add a numeric validator.
     *
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> numeric() {
        return addValidator(new NumericValidator<>());
    }

    /**
     * Convenience method to add a numeric validator with custom message.
     *
     * @param message the error message
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> numeric(String message) {
        return addValidator(new NumericValidator<>(message));
    }

    /**
     * Convenience method to add an alphanumeric validator.
     *
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> alphanumeric() {
        return addValidator(new AlphanumericValidator<>());
    }

    /**
     * Convenience method to add an alphanumeric validator with custom message.
     *
     * @param message the error message
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> alphanumeric(String message) {
        return addValidator(new AlphanumericValidator<>(message));
    }

    /**
     * Sets when validation should be triggered.
     *
     * @param trigger the trigger event
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> validateOn(ValidationTrigger trigger) {
        // Registers for the new trigger once validators exist; handlers ignore other triggers.
        this.trigger = trigger;
        if (!validators.isEmpty()) {
            ensureListenersRegistered();
        }
        return this;
    }

    /**
     * Sets whether to show error messages when validation fails.
     *
     * @param show true to display error messages
     * @return this ValidatedInput for chaining
     */
    public ValidatedInput<T> showErrors(boolean show) {
        // When false, updateUI leaves the error display untouched, but the input's classes still
        // change.
        this.showErrorOnInvalid = show;
        return this;
    }

    /**
     * Manually triggers validation and returns the result.
     *
     * @return the validation result
     */
    public ValidationResult validate() {
        // Goes through the overridable validate(ValidationContext), so a subclass override also
        // runs here.
        return validate(new ValidationContext());
    }

    /**
     * Manually triggers validation with a context and returns the result.
     *
     * @param context the validation context
     * @return the validation result
     */
    public ValidationResult validate(ValidationContext context) {
        // No groups are passed, so every validator runs whatever groups it declares.
        return validateWithGroups(context);
    }

    /**
     * Manually triggers validation for specific groups.
     *
     * <p>Only validators that belong to at least one of the specified groups
     * (or the Default group) will be run. This allows conditional validation
     * based on operation type (e.g., create vs update).</p>
     *
     * <p>Example usage:</p>
     * <pre>{@code
     * // Validate for Create operation
     * ValidationResult result = input.validate(context, DefaultGroups.Create.class);
     *
     * // Validate for Update operation
     * ValidationResult result = input.validate(context, DefaultGroups.Update.class);
     * }</pre>
     *
     * @param context the validation context
     * @param groups the validation groups to apply
     * @return the validation result
     */
    @SafeVarargs
    public final ValidationResult validate(ValidationContext context,
                                           Class<? extends ValidationGroup>... groups) {
        // Passing zero groups behaves like validate(context). A non-empty list always includes
        // Default as well.
        return validateWithGroups(context, groups);
    }

    /**
     * Internal method to validate with group filtering.
     *
     * @param context the validation context
     * @param groups the groups to filter by (may be empty for all validators)
     * @return the validation result
     */
    @SuppressWarnings("unchecked")
    @SafeVarargs
    private final ValidationResult validateWithGroups(ValidationContext context,
                                                 Class<? extends ValidationGroup>... groups) {
        // The cast is unchecked because of erasure, so a value of the wrong type fails only inside
        // a validator that uses it as T.
        T value = (T) input.getValue();
        List<ValidationMessage> allMessages = new ArrayList<>();
        boolean isValid = true;

        // Filter validators by group if groups are specified
        List<Validator<T>> activeValidators = filterValidatorsByGroup(groups);

        // Every active validator runs, even after one fails, so all messages are collected in
        // validator order. An empty list gives a valid result with no messages.
        for (Validator<T> validator : activeValidators) {
            ValidationResult result = validator.validate(value, context);
            // Validity follows each validator's flag, not the severities of its messages.
            if (!result.isValid()) {
                isValid = false;
            }
            allMessages.addAll(result.getMessages());
        }

        // Every call, grouped or not, replaces lastResult and repaints the UI.
        lastResult = new ValidationResult(isValid, allMessages);
        updateUI();
        return lastResult;
    }

    /**
     * Filters validators based on the specified groups.
     *
     * @param groups the groups to filter by
     * @return list of validators that apply to the specified groups
     */
    @SuppressWarnings("unchecked")
    @SafeVarargs
    private final List<Validator<T>> filterValidatorsByGroup(
            Class<? extends ValidationGroup>... groups) {
        // If no groups specified, use all validators
        if (groups == null || groups.length == 0) {
            // Returns the live list, not a copy, so callers must only read it.
            return validators;
        }

        // Build a set of all active groups, always including Default
        Set<Class<? extends ValidationGroup>> targetGroups = new HashSet<>(Arrays.asList(groups));
        // Default joins every non-empty selection: validate(ctx, Create.class) runs validators in
        // Create or Default. A validator whose groups() is empty is skipped whenever groups are
        // given.
        targetGroups.add(DefaultGroups.Default.class);

        List<Validator<T>> result = new ArrayList<>();
        for (Validator<T> validator : validators) {
            Class<? extends ValidationGroup>[] validatorGroups = validator.groups();
            // Check if any of the validator's groups match any target groups
            for (Class<? extends ValidationGroup> validatorGroup : validatorGroups) {
                if (targetGroups.contains(validatorGroup)) {
                    result.add(validator);
                    // Stops a validator from being added twice when it belongs to several target
                    // groups.
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Checks if the last validation passed.
     *
     * @return true if the last validation was successful
     */
    public boolean isValid() {
        return lastResult != null && lastResult.isValid();
    }

    /**
     * Returns the result of the last validation.
     *
     * @return the last validation result, or null if never validated
     */
    public ValidationResult getLastResult() {
        return lastResult;
    }

    /**
     * Clears the validation state and UI.
     */
    public void clearValidation() {
        // Validators and the listener registration stay in place, so the next event validates
        // again.
        lastResult = null;
        input.setHasError(false);
        input.removeClass(CSS_CLASS_ERROR);
        input.removeClass(CSS_CLASS_VALID);

        if (errorDisplay != null) {
            setDisplayText(errorDisplay, "");
            errorDisplay.removeClass(CSS_CLASS_ERROR_VISIBLE);
        }
    }

    /**
     * Gets the input element being validated.
     *
     * @return the input element
     */
    public InputElement<?> getInput() {
        return input;
    }

    /**
     * Gets the error display element.
     *
     * @return the error display, or null if none
     */
    public StyledElement<?> getErrorDisplay() {
        return errorDisplay;
    }

    /**
     * Gets the list of validators attached to this input.
     *
     * @return copy of the validators list
     */
    public java.util.List<Validator<T>> getValidators() {
        return new java.util.ArrayList<>(validators);
    }

    /**
     * Gets the validation trigger.
     *
     * @return the current validation trigger
     */
    public ValidationTrigger getTrigger() {
        return trigger;
    }

    // InputListener implementation - handle input events
    @Override
    public void onEvent(InputChangeEvent event) {
        // Both handlers call the overridable validate(), so a subclass decides what an event runs.
        if (trigger != ValidationTrigger.BLUR && trigger != ValidationTrigger.MANUAL) {
            validate();
        }
    }

    @Override
    public void onEvent(InputCompleteEvent event) {
        if (trigger != ValidationTrigger.CHANGE && trigger != ValidationTrigger.MANUAL) {
            validate();
        }
    }

    /**
     * Ensures appropriate listeners are registered based on trigger.
     */
    void ensureListenersRegistered() {
        // Only CHANGE and BLUR register a listener, each at most once. For SUBMIT,
        // BLUR_THEN_CHANGE and MANUAL nothing is registered.
        if (trigger == ValidationTrigger.CHANGE && !changeListenerRegistered) {
            input.registerListener(this, InputChangeEvent.class);
            changeListenerRegistered = true;
        } else if (trigger == ValidationTrigger.BLUR && !completeListenerRegistered) {
            input.registerListener(this, InputCompleteEvent.class);
            completeListenerRegistered = true;
        }
    }

    /**
     * Updates the UI based on the validation result.
     */
    private void updateUI() {
        if (lastResult == null) {
            return;
        }

        // The error flag mirrors the result's validity, not whether any ERROR message exists.
        input.setHasError(!lastResult.isValid());

        // Update CSS classes
        if (lastResult.isValid()) {
            input.removeClass(CSS_CLASS_ERROR);
            input.addClass(CSS_CLASS_VALID);
        } else {
            input.removeClass(CSS_CLASS_VALID);
            input.addClass(CSS_CLASS_ERROR);
        }

        // Update error display
        if (errorDisplay != null && showErrorOnInvalid) {
            // Only the first ERROR message is shown. An invalid result without one clears the
            // display, even though the input is marked as in error.
            String errorText = lastResult.getFirstError();
            if (errorText != null) {
                setDisplayText(errorDisplay, errorText);
                errorDisplay.addClass(CSS_CLASS_ERROR_VISIBLE);
            } else {
                setDisplayText(errorDisplay, "");
                errorDisplay.removeClass(CSS_CLASS_ERROR_VISIBLE);
            }
        }
    }

    /**
     * Helper method to set display text on different element types.
     */
    public static void setDisplayText(StyledElement<?> display, String text) {
        // Any other element type, or null, fails both instanceof tests, so nothing is set and
        // nothing is thrown.
        if (display instanceof TextElement) {
            ((TextElement) display).setText(text);
        } else if (display instanceof StyledContainerElement) {
            ((StyledContainerElement) display).setText(text);
        }
    }

}
