/*
 * Checks that BeanValidator turns Jakarta constraint annotations on fields into a list of error
 * messages. Each test builds a validator for one class, validates an instance and compares
 * getErrors() with the expected texts. The expected lists follow field declaration order, and
 * inherited fields come before the subclass's own. Account covers text, email, range and pattern
 * constraints, Entity and Order cover inheritance and groups, and Terms covers numeric and boolean
 * constraints.
 */
package com.bellatia.validation.bean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.bellatia.validation.ValidationResult;

import jakarta.validation.constraints.AssertTrue;
import jakarta.validation.constraints.DecimalMin;
import jakarta.validation.constraints.Digits;
import jakarta.validation.constraints.Email;
import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Pattern;
import jakarta.validation.constraints.Positive;
import jakarta.validation.constraints.Size;

class BeanValidatorTest {
	/**
	 * Fields that give a message attribute expect that text back; the other fields expect the
	 * validator's default wording.
	 */
	static class Account {
		@NotBlank(message = "Name is required") @Size(min = 2, max = 20) String name;
		@Email String email;
		@Min(18) @Max(130) int age;
		@Pattern(regexp = "[a-z]+", message = "Lower case only") String login;

		Account(String name, String email, int age, String login) {
			this.name = name;
			this.email = email;
			this.age = age;
			this.login = login;
		}
	}

	@Test
	void reportsTheViolationsOfTheConstraintAnnotations() {
		BeanValidator<Account> validator = new BeanValidator<>(Account.class);
		// Traced: "" fails both @NotBlank and @Size(min = 2), "ada@" fails @Email, 12 is below 18,
		// and "Ada" has a capital, so the pattern fails, giving five messages.
		ValidationResult result = validator.validate(new Account("", "ada@", 12, "Ada"));
		assertTrue(result.isInvalid());
		assertEquals(List.of("Name is required", "Must be between 2 and 20 characters",
			"Please enter a valid email address", "Value must be at least 18", "Lower case only"), result.getErrors());
		// A null email adds no error here, so only the age of 131 breaks a rule (@Max(130)).
		assertEquals(List.of("Value must be no more than 130"), validator.validate(new Account("Ada", null, 131, "ada")).getErrors());
		ValidationResult valid = validator.validate(new Account("Ada", "ada@example.org", 36, "ada"));
		// valid.toString() is the assertion message, so a failure prints the whole result.
		assertTrue(valid.isValid() && !valid.hasMessages(), valid.toString());
	}

	/**
	 * A marker interface used only as a validation group.
	 */
	interface Create {
	}

	static class Entity {
		/**
		 * This constraint belongs only to the Create group, while owner's constraint names no
		 * group.
		 */
		@NotNull(groups = Create.class) Long id;
		@NotNull String owner;
	}

	static class Order extends Entity {
		@Positive Integer quantity;
		@Deprecated String note;
	}

	@Test
	void runsInheritedConstraintsAndFiltersByGroup() {
		BeanValidator<Order> validator = new BeanValidator<>(Order.class);
		// The set includes the inherited id and owner.
		assertEquals(Set.of("id", "owner", "quantity"), validator.getConstrainedFields());
		Order order = new Order();
		order.quantity = 0;
		// Superclass fields first; the message keys of the annotations give the validators' own texts.
		assertEquals(List.of("This field is required", "This field is required", "Value must be greater than 0"),
			validator.validate(order).getErrors());
		// A group filter skips constraints of other groups, but not those that name no group.
		assertEquals(List.of("This field is required", "Value must be greater than 0"),
			validator.validate(order, Object.class).getErrors());
		// With the Create group, id is checked as well, so all three constraints fail.
		assertEquals(3, validator.validate(order, Create.class).getErrors().size());
	}

	static class Terms {
		@NotNull String comment = " ";
		@DecimalMin("0.5") double rate = 0.25;
		@Positive double share = 0.5;
		@Digits(integer = 3, fraction = 0) String whole = "1.5";
		@Digits(integer = 3, fraction = 2) String decimal = "1.5";
		@Digits(integer = 3, fraction = 2) String large = "1234";
		@Digits(integer = 3, fraction = 2) String fine = "1.234";
		@AssertTrue boolean accepted;
	}

	/**
	 * Expected order: rate, whole, large, fine and accepted; comment, share and decimal pass.
	 */
	@Test
	void mapsEachConstraintAsJakartaValidationDefinesIt() {
		// @NotNull accepts blank text.
		assertEquals(List.of("Value must be at least 0.5", "Please enter numbers only", "Please enter numbers only",
			"Please enter numbers only", "Must be true"),
			new BeanValidator<>(Terms.class).validate(new Terms()).getErrors());
	}
}
