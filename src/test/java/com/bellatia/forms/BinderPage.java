/*
 * Serves a page whose four inputs are bound to one shared Person: building the body adds the
 * inputs, wires the bindings and reads the bean into them, and the Save click writes them back. A
 * successful write clears failure; a failed one stores the exception there for the test to read.
 */
package com.bellatia.forms;

import com.bellatia.annotations.Page;
import com.bellatia.data.binding.Binder;
import com.bellatia.data.binding.BindingValidationException;
import com.bellatia.data.converter.StringToIntegerConverter;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.elements.BaseTextInput;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Button;
import com.bellatia.html.elements.Checkbox;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.Option;
import com.bellatia.html.elements.Select;
import com.bellatia.messaging.events.client.MouseClickListener;
import com.bellatia.messaging.events.client.MouseClickedEvent;
import com.bellatia.validation.validators.RangeValidator;

/** A form bound to a person: Save writes the inputs back to the bean. */
@Page("/forms/binder")
public class BinderPage extends HtmlPage {
	public static class Person {
		private String name = "Ada";
		private Integer age = 36;
		private boolean subscribed = true;
		private String country = "fr";
		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public Integer getAge() { return age; }
		public void setAge(Integer age) { this.age = age; }
		public boolean isSubscribed() { return subscribed; }
		public void setSubscribed(boolean subscribed) { this.subscribed = subscribed; }
		public String getCountry() { return country; }
		public void setCountry(String country) { this.country = country; }
	}

	/**
	 * Static, so every page instance reads and writes the same bean, and values saved on one
	 * request show up in the next page built.
	 */
	static final Person person = new Person();
	/**
	 * Set by the click handler on the thread that handles the event and read by the test thread;
	 * volatile makes the latest write visible.
	 */
	static volatile BindingValidationException failure;

	@Override
	protected void createHead(Head head) {
	}

	@Override
	@SuppressWarnings({"rawtypes", "unchecked"})
	protected void createBody(Body body) {
		// The result of setId is cast back to the element type so the binder receives the concrete
		// input.
		BaseTextInput name = (BaseTextInput) new BaseTextInput().setId("name");
		BaseTextInput age = (BaseTextInput) new BaseTextInput().setId("age");
		Checkbox subscribed = (Checkbox) new Checkbox().setId("subscribed");
		Select country = (Select) new Select().setId("country");
		for (String code : new String[] {"de", "fr", "it"}) {
			// Each option shows the upper-case code and carries the lower-case one as its value,
			// the form the country property holds.
			country.addElement(new Option(code.toUpperCase()).addAttribute("value", code));
		}
		Button save = (Button) new Button("Save").setId("save");
		body.addElement(name).addElement(age).addElement(subscribed).addElement(country).addElement(save);

		Binder<Person> binder = new Binder<>(Person.class);
		binder.forField(name).asRequired("Name is required").bind(Person::getName, Person::setName);
		// Age text goes through the integer converter, then must lie between 0 and 150.
		binder.forField(age).withConverter(new StringToIntegerConverter())
			.withValidator(new RangeValidator<>(0, 150)).bind(Person::getAge, Person::setAge);
		binder.forCheckbox(subscribed).bind(Person::isSubscribed, Person::setSubscribed);
		binder.forField(country).bind(Person::getCountry, Person::setCountry);
		// Runs after every binding exists, so each input starts with its property's value.
		binder.readBean(person);

		// The cast selects the listener interface the lambda implements.
		save.registerListener((MouseClickListener) (MouseClickedEvent e) -> {
			try {
				binder.writeBean(person);
				failure = null;
			} catch (BindingValidationException ex) {
				failure = ex;
			}
		}, MouseClickedEvent.class);
	}
}
