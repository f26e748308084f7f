/*
 * Unit tests of ValidatedInput and AsyncValidatedInput on plain BaseTextInput elements without a
 * server. They cover which input events trigger validation, collection of every failing message
 * and filtering by group, error display through a Span and ARIA attributes, and async validators
 * running only after the synchronous rules pass.
 */
package com.bellatia.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import com.bellatia.html.elements.BaseTextInput;
import com.bellatia.html.elements.Span;
import com.bellatia.validation.DefaultGroups.Create;
import com.bellatia.validation.DefaultGroups.Update;

/** Values reach the inputs the way the request handler hands them on (onValueUpdate, inputComplete). */
@SuppressWarnings({"rawtypes", "unchecked"})
class ValidatedInputTest {
	@Test
	void validatesOnlyOnTheEventsOfItsTrigger() {
		BaseTextInput onBlur = new BaseTextInput();
		BaseTextInput onChange = new BaseTextInput();
		BaseTextInput manual = new BaseTextInput();
		// Without validateOn, the default trigger acts on blur: a value update does not validate,
		// but inputComplete does.
		ValidatedInput<String> blur = new ValidatedInput<String>(onBlur).required();
		// CHANGE validates on each value update, so "ab" fails minLength(3) at once.
		ValidatedInput<String> change = new ValidatedInput<String>(onChange).validateOn(ValidationTrigger.CHANGE).minLength(3);
		ValidatedInput<String> none = new ValidatedInput<String>(manual).validateOn(ValidationTrigger.MANUAL).required();

		onBlur.onValueUpdate("", null);
		onChange.onValueUpdate("ab", null);
		manual.onValueUpdate("", null);
		// No validation has run for the blur input yet, so there is no result.
		assertNull(blur.getLastResult());
		assertEquals("Must be at least 3 characters", change.getLastResult().getFirstError());
		onBlur.inputComplete();
		manual.inputComplete();
		assertEquals("This field is required", blur.getLastResult().getFirstError());
		// A failed validation marks the input with aria-invalid="true".
		assertEquals("true", onBlur.getAttribute("aria-invalid"));
		// MANUAL ignores both events, and only an explicit validate() checks the value.
		assertNull(none.getLastResult());
		assertFalse(none.validate().isValid());

		// A trigger chosen after a validator still takes effect, and a listener that threw does not stop later events.
		BaseTextInput later = new BaseTextInput();
		ValidatedInput<String> number = new ValidatedInput<String>(later)
			.addValidator(Validator.<String>of(s -> Integer.parseInt(s) > 0, "Positive only")).validateOn(ValidationTrigger.CHANGE);
		// The validator's parse error reaches the caller of onValueUpdate.
		assertThrows(NumberFormatException.class, () -> later.onValueUpdate("x", null));
		// "-5" parses but fails the > 0 check and yields the validator's message, so the earlier
		// throw left the validation in place.
		later.onValueUpdate("-5", null);
		assertEquals("Positive only", number.getLastResult().getFirstError());
	}

	@Test
	void collectsEveryMessageAndFiltersByGroup() {
		BaseTextInput input = new BaseTextInput();
		Span error = (Span) new Span().setId("err");
		// The Span serves as the error display, and its id becomes the input's aria-errormessage.
		ValidatedInput<String> v = new ValidatedInput<String>(input, error)
			.addValidator(new com.bellatia.validation.validators.LengthValidator<String>().max(4))
			.addValidator(Validator.<String>of(s -> s.matches("\\d+"), "Digits only").forGroups(Create.class))
			.addValidator(Validator.<String>of(s -> !s.startsWith("0"), "No leading zero").forGroups(Update.class));
		input.setValue("0abcde");
		// "0abcde" is 6 characters, not all digits and starts with 0, so all three fail; with no
		// group given, every validator runs in the order added.
		assertEquals(List.of("Must be no more than 4 characters", "Digits only", "No leading zero"), v.validate().getErrors());
		// A group selection adds Default, which plain validators belong to.
		assertEquals(List.of("Must be no more than 4 characters", "Digits only"), v.validate(new ValidationContext(), Create.class).getErrors());
		// The Span shows only the first message.
		assertEquals("Must be no more than 4 characters", error.getTextContent());
		assertEquals("err", input.getAttribute("aria-errormessage"));
		// With showErrors off, validation still returns errors but leaves the Span as it was.
		v.showErrors(false);
		input.setValue("0123");
		// "0123" is 4 characters and all digits, so under Update only the leading-zero rule fails.
		assertEquals(List.of("No leading zero"), v.validate(new ValidationContext(), Update.class).getErrors());
		assertEquals("Must be no more than 4 characters", error.getTextContent());
		// clearValidation empties the Span and removes aria-errormessage.
		v.clearValidation();
		assertEquals("", error.getTextContent());
		assertNull(input.getAttribute("aria-errormessage"));
		input.setValue("2025-02-31");
		// The value has the right shape for the pattern but is not a real calendar day, so the
		// date check rejects it.
		assertEquals("Please enter a valid date in format yyyy-MM-dd", new ValidatedInput<String>(input).date("yyyy-MM-dd").validate().getFirstError());
	}

	@Test
	void runsAsyncValidatorsOnceAndOnlyAfterTheSyncOnesPass() {
		AtomicInteger calls = new AtomicInteger();
		BaseTextInput input = new BaseTextInput();
		AsyncValidatedInput<String> v = new AsyncValidatedInput<String>(input);
		v.required();
		v.addAsyncValidator(new AsyncValidator<String>() {
			public ValidationResult validateAsync(String value, ValidationContext context) {
				calls.incrementAndGet();
				return "taken".equals(value) ? ValidationResult.invalid(getMessage()) : ValidationResult.valid();
			}

			public String getMessage() {
				return "Already taken";
			}
		});
		input.setValue("");
		assertEquals(List.of("This field is required"), v.validate().getErrors());
		// The empty value fails the synchronous rule, so the async validator is not called.
		assertEquals(0, calls.get());
		input.setValue("taken");
		assertEquals(List.of("Already taken"), v.validate().getErrors());
		// "taken" passes the synchronous rule, so the async validator runs once and its message is
		// the only error.
		assertEquals(1, calls.get());
		input.setValue("free");
		assertTrue(v.validate().isValid());
		// A valid value also runs the async check, bringing the count to 2: one call per validate
		// that passes the synchronous rules.
		assertEquals(2, calls.get());
	}
}
