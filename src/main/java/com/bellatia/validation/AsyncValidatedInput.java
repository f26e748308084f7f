package com.bellatia.validation;

import com.bellatia.BellatiaWorkerThread;
import com.bellatia.html.StyledElement;
import com.bellatia.html.elements.InputElement;
import com.bellatia.messaging.events.client.InputChangeEvent;
import com.bellatia.messaging.events.client.InputCompleteEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A validated input that also supports async validation.
 *
 * <p>AsyncValidatedInput extends ValidatedInput to add support for asynchronous
 * validation operations (like server-side uniqueness checks). Features include:</p>
 * <ul>
 *   <li>Loading indicator during async operations</li>
 *   <li>Discarding of stale requests when input changes</li>
 *   <li>Combined sync and async validation results</li>
 * </ul>
 *
 * <p>Example usage:</p>
 * <pre>{@code
 * AsyncValidatedInput<String> emailInput = new AsyncValidatedInput<String>(inputElement, errorDisplay)
 *     .addAsyncValidator(uniqueEmailValidator)
 *     .setDebounce(500)
 *     .setLoadingIndicator(spinnerElement);
 * }</pre>
 *
 */
public class AsyncValidatedInput<T> extends ValidatedInput<T> {

    /**
     * Added to the input while async validation runs and removed by hideLoading, either when the
     * latest request finishes or when a run throws.
     */
    private static final String CSS_CLASS_VALIDATING = "validating";
    private static final String CSS_CLASS_LOADING_VISIBLE = "visible";

    /**
     * Validators run in the order they were added, on both the worker path and the blocking
     * validate path.
     */
    private final List<AsyncValidator<T>> asyncValidators = new ArrayList<>();
    /**
     * Incremented once per queued request, so the first request gets id 1. A running task compares
     * its own id with this value to tell whether a newer change has replaced it.
     */
    private final AtomicLong currentRequestId = new AtomicLong(0);

    private StyledElement<?> loadingIndicator = null;
    /**
     * Starts at 400, the same as AsyncValidator's default, so a validator raises it only with a
     * strictly larger value.
     */
    private int debounceMs = 400;
    /**
     * Volatile because the worker thread clears it while other threads read it through
     * isAsyncValidationPending.
     */
    private volatile boolean asyncValidationPending = false;

    /**
     * Creates a new async validated input wrapping the given input element.
     *
     * @param input the input element to validate
     */
    public AsyncValidatedInput(InputElement<?> input) {
        this(input, null);
    }

    /**
     * Creates a new async validated input with a separate error display element.
     *
     * @param input the input element to validate
     * @param errorDisplay the element to display error messages
     */
    public AsyncValidatedInput(InputElement<?> input, StyledElement<?> errorDisplay) {
        super(input, errorDisplay);
    }

    /**
     * Adds an async validator that performs server-side validation.
     *
     * @param validator the async validator to add
     * @return this AsyncValidatedInput for chaining
     */
    public AsyncValidatedInput<T> addAsyncValidator(AsyncValidator<T> validator) {
        // Order matters: setDebounce(500) followed by a 600 ms validator gives 600, while the
        // reverse order gives 500. A validator with a smaller delay never lowers the value.
        asyncValidators.add(validator);
        // The input's events must reach this object even when no synchronous validator is added.
        ensureListenersRegistered();
        // Use validator's debounce if it's larger
        if (validator.getDebounceMs() > debounceMs) {
            debounceMs = validator.getDebounceMs();
        }
        return this;
    }

    /**
     * Sets the debounce delay for async validation.
     *
     * @param ms the debounce delay in milliseconds
     * @return this AsyncValidatedInput for chaining
     */
    public AsyncValidatedInput<T> setDebounce(int ms) {
        this.debounceMs = ms;
        return this;
    }

    /**
     * Sets a loading indicator element to show during async validation.
     *
     * @param indicator the element to show while validating
     * @return this AsyncValidatedInput for chaining
     */
    public AsyncValidatedInput<T> setLoadingIndicator(StyledElement<?> indicator) {
        this.loadingIndicator = indicator;
        return this;
    }

    /**
     * Handles input change events with async support.
     *
     * <p>Overrides the base class to trigger async validation after
     * synchronous validation passes.</p>
     */
    @Override
    public void onEvent(InputChangeEvent event) {
        // First run synchronous validators. super.validate() would reach the override of
        // validate(ValidationContext) below and run the async validators on this thread.
        ValidationResult syncResult = super.validate(new ValidationContext());

        // Async validators are queued only when the synchronous pass is valid, so a failing sync
        // check never starts a worker. With no async validators, the loading state is never shown.
        if (!syncResult.isInvalid() && !asyncValidators.isEmpty()) {
            // Sync validation passed, queue async validation
            queueAsyncValidation();
        }
    }

    /**
     * Handles input complete events (the default BLUR trigger) the same way as change events.
     */
    @Override
    public void onEvent(InputCompleteEvent event) {
        onEvent((InputChangeEvent) null);
    }

    /**
     * Validates synchronously with all async validators run synchronously.
     *
     * <p>Note: the async validators are run on the calling thread and block it.
     * Use the asynchronous validation flow (via onEvent) for non-blocking
     * behavior.</p>
     *
     * @return the combined validation result
     */
    @Override
    public ValidationResult validate() {
        // Not super.validate(), which reaches validate(ValidationContext) below and would run the
        // async validators twice.
        ValidationResult syncResult = super.validate(new ValidationContext());

        // Blocks the caller until every async validator has returned.
        if (!syncResult.isInvalid() && !asyncValidators.isEmpty()) {
            // Run async validators synchronously (blocking)
            return runAsyncValidatorsSync(syncResult);
        }

        return syncResult;
    }

    /**
     * Validates with a context, including async validators.
     *
     * @param context the validation context
     * @return the combined validation result
     */
    @Override
    public ValidationResult validate(ValidationContext context) {
        ValidationResult syncResult = super.validate(context);

        if (!syncResult.isInvalid() && !asyncValidators.isEmpty()) {
            return runAsyncValidatorsSync(syncResult);
        }

        return syncResult;
    }

    /**
     * Starts one worker per call. Older workers are not stopped, but they drop their results once
     * a newer request id exists. The loading state is shown on the calling thread before the
     * worker starts.
     */
    @SuppressWarnings("unchecked")
    private void queueAsyncValidation() {
        // Taken before the worker starts so the id belongs to this change.
        long requestId;
        synchronized (currentRequestId) {
            requestId = currentRequestId.incrementAndGet();

            // Show loading state
            showLoading();
            // Cleared by the worker that is still current, or by any worker that throws.
            asyncValidationPending = true;
        }

        // Runs immediately on a worker thread; no debounce delay is applied
        Runnable asyncTask = () -> {
            try {
                // Check if this request is still current
                if (requestId != currentRequestId.get()) {
                    // This first check avoids running the validators for a value that has already
                    // changed.
                    return; // Superseded by a newer request
                }

                // The value is read when the worker runs, not when the event fired.
                T value = (T) getInput().getValue();
                // A fresh, empty context, so async validators see no other field values on this
                // path.
                ValidationContext context = new ValidationContext();

                // Run all async validators
                List<ValidationMessage> messages = new ArrayList<>();
                boolean valid = true;

                // Every validator runs even after one fails, and messages keep validator order.
                for (AsyncValidator<T> validator : asyncValidators) {
                    ValidationResult result = validator.validateAsync(value, context);
                    if (result.isInvalid()) {
                        valid = false;
                    }
                    messages.addAll(result.getMessages());
                }

                // Check again if superseded before updating UI
                synchronized (currentRequestId) {
                    if (requestId != currentRequestId.get()) {
                        // Superseded while the validators ran: an older request finishing late must
                        // not touch the indicator or the error display.
                        return;
                    }

                    // A passing async result only hides the indicator. The classes from the
                    // synchronous pass stay, and this task does not change lastResult.
                    asyncValidationPending = false;
                    hideLoading();
                }

                // Update UI with result
                if (!valid) {
                    // Show error messages
                    String errorText = null;
                    // Only the first ERROR message is shown. An invalid result that carries only
                    // warnings or info leaves the input's error state as it was.
                    for (ValidationMessage msg : messages) {
                        if (msg.isError()) {
                            errorText = msg.getText();
                            break;
                        }
                    }
                    if (errorText != null) {
                        // These class names match the constants in ValidatedInput, so
                        // clearValidation and the next synchronous pass remove them.
                        getInput().setHasError(true);
                        getInput().addClass("validation-error");
                        getInput().removeClass("validation-valid");

                        // Set error display
                        if (getErrorDisplay() != null) {
                            // This path does not read the showErrors setting.
                            setDisplayText(getErrorDisplay(), errorText);
                            getErrorDisplay().addClass("error-message-visible");
                        }
                    }
                }

            } catch (Exception e) {
                // An exception from any validator ends the pending state and hides the indicator
                // without showing an error.
                asyncValidationPending = false;
                hideLoading();
            }
        };

        // Run on worker thread
        BellatiaWorkerThread.create(asyncTask, "AsyncValidation-" + requestId);
    }

    /**
     * Starts from the sync result so its messages come first, followed by each async validator's
     * messages. Neither lastResult nor the UI reflect the async outcome.
     */
    @SuppressWarnings("unchecked")
    private ValidationResult runAsyncValidatorsSync(ValidationResult syncResult) {
        T value = (T) getInput().getValue();
        ValidationContext context = new ValidationContext();

        List<ValidationMessage> allMessages = new ArrayList<>(syncResult.getMessages());
        // This is always true here, because both callers enter only when the sync result is valid.
        boolean valid = syncResult.isValid();

        for (AsyncValidator<T> validator : asyncValidators) {
            ValidationResult result = validator.validateAsync(value, context);
            if (result.isInvalid()) {
                valid = false;
            }
            allMessages.addAll(result.getMessages());
        }

        return new ValidationResult(valid, allMessages);
    }

    private void showLoading() {
        getInput().addClass(CSS_CLASS_VALIDATING);
        // The indicator is optional; only the input's class changes when none is set.
        if (loadingIndicator != null) {
            loadingIndicator.addClass(CSS_CLASS_LOADING_VISIBLE);
        }
    }

    private void hideLoading() {
        getInput().removeClass(CSS_CLASS_VALIDATING);
        if (loadingIndicator != null) {
            loadingIndicator.removeClass(CSS_CLASS_LOADING_VISIBLE);
        }
    }

    /**
     * Checks if an async validation is currently pending.
     *
     * @return true if async validation is in progress
     */
    public boolean isAsyncValidationPending() {
        return asyncValidationPending;
    }

    /**
     * Gets the list of async validators.
     *
     * @return copy of the async validators list
     */
    public java.util.List<AsyncValidator<T>> getAsyncValidators() {
        // A copy, so callers cannot add validators through it.
        return new java.util.ArrayList<>(asyncValidators);
    }

    /**
     * Gets the debounce delay in milliseconds.
     *
     * @return the debounce delay
     */
    public int getDebounceMs() {
        return debounceMs;
    }

    /**
     * Gets the loading indicator element.
     *
     * @return the loading indicator, or null if not set
     */
    public StyledElement<?> getLoadingIndicator() {
        return loadingIndicator;
    }
}
