/*
 * Builds three inputs, each followed by its error span, and attaches validation of three kinds.
 * The slow check stores the name of the thread it runs on in checkedOn so the test can see it ran
 * on a worker.
 */
package com.bellatia.forms;

import com.bellatia.annotations.Page;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.elements.BaseTextInput;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.Span;
import com.bellatia.validation.AsyncValidatedInput;
import com.bellatia.validation.AsyncValidator;
import com.bellatia.validation.ValidatedInput;
import com.bellatia.validation.ValidationContext;
import com.bellatia.validation.ValidationResult;
import com.bellatia.validation.ValidationTrigger;

/** Inputs validated on completion (email), on change (code) and by a slow check (user). */
@Page("/forms/validation")
public class ValidationPage extends HtmlPage {
	/**
	 * Written by the async validator's thread and read by the test thread, hence volatile.
	 */
	static volatile String checkedOn;

	@Override
	protected void createHead(Head head) {
	}

	@Override
	@SuppressWarnings("rawtypes")
	protected void createBody(Body body) {
		BaseTextInput email = (BaseTextInput) new BaseTextInput().setId("email");
		Span emailError = (Span) new Span().setId("emailError");
		BaseTextInput code = (BaseTextInput) new BaseTextInput().setId("code");
		Span codeError = (Span) new Span().setId("codeError");
		BaseTextInput user = (BaseTextInput) new BaseTextInput().setId("user");
		Span userError = (Span) new Span().setId("userError");
		body.addElement(email).addElement(emailError).addElement(code).addElement(codeError)
			.addElement(user).addElement(userError);

		// No trigger is set, so the default one applies; required is checked before the email
		// format.
		new ValidatedInput<String>(email, emailError).required("Email is required").email();
		// Checked on each change: a length of 3 to 5 first, then upper-case letters only.
		new ValidatedInput<String>(code, codeError).validateOn(ValidationTrigger.CHANGE)
			.length(3, 5).pattern("[A-Z]+", "Upper case only");
		new AsyncValidatedInput<String>(user, userError).addAsyncValidator(new AsyncValidator<String>() {
			@Override
			public ValidationResult validateAsync(String value, ValidationContext context) {
				checkedOn = Thread.currentThread().getName();
				// Only the name admin is rejected; any other value, null included, passes.
				return "admin".equals(value) ? ValidationResult.invalid(getMessage()) : ValidationResult.valid();
			}

			@Override
			public String getMessage() {
				return "Name is taken";
			}
		});
	}
}
