/*
 * Binds the fields of a view to a bean's properties and checks the round trip: readBean fills the
 * inputs, user events change them, and writeBean converts the values and sets them only when every
 * writable binding validates. The second test covers required flags, validators placed before and
 * after a converter, and two converters stacked in one binding.
 */
package com.bellatia.data.binding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.bellatia.data.converter.Converter;
import com.bellatia.data.converter.StringToIntegerConverter;
import com.bellatia.html.elements.BaseTextInput;
import com.bellatia.html.elements.Checkbox;
import com.bellatia.html.elements.Option;
import com.bellatia.html.elements.Select;
import com.bellatia.html.elements.TextArea;
import com.bellatia.validation.Validator;

/** Values reach the inputs the way the request handler hands them on (onValueUpdate, onClicked...). */
@SuppressWarnings({"rawtypes", "unchecked"})
class BinderTest {
	// Bean with mixed property shapes: stock is read as int but set as Integer, while price and
	// owner have getters only.
	public static class Item {
		private String title = "Lamp";
		private int stock = 3;
		private boolean active = true;
		private String size = "M";
		private BigDecimal price = new BigDecimal("9.50");
		private String notes = "old";
		private Thread owner;
		public String getTitle() { return title; }
		public void setTitle(String title) { this.title = title; }
		public int getStock() { return stock; }
		/**
		 * A null Integer here would fail on unboxing into the int field; the test expects an empty
		 * stock input to be refused before any setter runs.
		 */
		public void setStock(Integer stock) { this.stock = stock; }
		public boolean isActive() { return active; }
		public void setActive(boolean active) { this.active = active; }
		public String getSize() { return size; }
		public void setSize(String size) { this.size = size; }
		public BigDecimal getPrice() { return price; }
		public String getNotes() { return notes; }
		public void setNotes(String notes) { this.notes = notes; }
		public Thread getOwner() { return owner; }
	}

	// Its input fields carry the same names as Item's properties, which is how bindInstanceFields
	// pairs them.
	static class ItemView {
		BaseTextInput title = new BaseTextInput();
		BaseTextInput stock = new BaseTextInput();
		Checkbox active = new Checkbox();
		Select size = new Select();
		BaseTextInput price = new BaseTextInput();
		TextArea notes = new TextArea();
		BaseTextInput owner = new BaseTextInput();
		BaseTextInput unrelated = new BaseTextInput();

		ItemView() {
			// The options are S, M and L in that order, so index 2 in onSelectionChange below
			// means L.
			for (String s : new String[] {"S", "M", "L"}) size.addElement(new Option(s));
		}
	}

	@Test
	void bindsInstanceFieldsByPropertyName() throws Exception {
		ItemView view = new ItemView();
		Binder<Item> binder = new Binder<>(Item.class);
		binder.bindInstanceFields(view);
		// owner has no String converter, unrelated no property: neither is bound.
		assertEquals(6, binder.getBindings().size());

		Item item = new Item();
		binder.readBean(item);
		// Each value reaches its input through a converter: stock 3 becomes "3", price keeps its
		// scale as "9.50", the checkbox takes the boolean and the select picks the option M.
		assertEquals(List.of("Lamp", "3", true, "M", "9.50", "old"), List.of(view.title.getValue(),
			view.stock.getValue(), view.active.isChecked(), view.size.getSelectedValue(), view.price.getValue(), view.notes.getValue()));
		// Directly after readBean the inputs equal the bean, so nothing counts as modified.
		assertFalse(binder.isModified());

		view.title.onValueUpdate("Desk", null);
		view.stock.onValueUpdate("7", null);
		view.active.onClicked(false);
		view.size.onSelectionChange(2, "L");
		view.price.onValueUpdate("12", null);
		view.notes.onValueUpdate("new", null);
		assertTrue(binder.isModified());
		// writeBean turns "7" into the Integer 7 for setStock and sets the other writable
		// properties from their inputs.
		binder.writeBean(item);
		// price has no setter, so its binding is read-only and keeps the bean's value.
		assertEquals(List.of("Desk", 7, false, "L", new BigDecimal("9.50"), "new"),
			List.of(item.getTitle(), item.getStock(), item.isActive(), item.getSize(), item.getPrice(), item.getNotes()));

		// A read-only binding's invalid value does not block writing; a bad stock does, and nothing is written.
		view.price.onValueUpdate("cheap", null);
		view.title.onValueUpdate("Chair", null);
		view.stock.onValueUpdate("many", null);
		// Title stays "Desk" although "Chair" was a valid text, so every binding is validated
		// before any setter runs; the errors map has stock as its only key.
		BindingValidationException e = assertThrows(BindingValidationException.class, () -> binder.writeBean(item));
		assertEquals(List.of(view.stock), List.copyOf(e.getFieldErrors().keySet()));
		assertEquals("Desk", item.getTitle());
		// writeBeanIfValid reports the same failure by returning false instead of throwing.
		assertFalse(binder.writeBeanIfValid(item));
		// An empty field cannot reach the primitive stock: the write is refused, as for a bad value.
		view.stock.onValueUpdate("", null);
		assertFalse(binder.writeBeanIfValid(item));
		// Title and stock keep the values from the last successful write.
		assertEquals(List.of("Desk", 7), List.of(item.getTitle(), item.getStock()));
	}

	@Test
	void requiredCheckboxAndValidatorChainStopAtFirstError() {
		Checkbox terms = new Checkbox();
		BaseTextInput code = new BaseTextInput();
		Binder<Item> binder = new Binder<>(Item.class);
		// The checkbox binding is required, so an unchecked box fails with the given message.
		binder.forCheckbox(terms).asRequired("Accept the terms").bind(Item::isActive, Item::setActive);
		// Validators added before withConverter are dropped; the required setting carries over.
		binder.forField(code).asRequired("Code needed").withValidator(Validator.of(v -> false, "dropped"))
			.withConverter(new StringToIntegerConverter())
			.withValidator(Validator.of(v -> v > 0, "Positive only"))
			.withValidator(Validator.of(v -> v < 10, "Below ten"))
			.bind(Item::getStock, Item::setStock);
		Item item = new Item();
		// With active false the terms box is read in unchecked, so the first validation fails on
		// it.
		item.setActive(false);
		binder.readBean(item);
		assertEquals("3", code.getValue());
		// A string of one space counts as empty for the required check.
		code.onValueUpdate(" ", null);
		// Expects one result per binding, in the order the bindings were made, and takes the first
		// error of each.
		assertEquals(List.of("Accept the terms", "Code needed"), binder.validate().values().stream().map(r -> r.getFirstError()).toList());
		terms.onClicked(true);
		// -20 converts but fails the first validator after the converter; it would pass the
		// second, so the list holds a single error.
		code.onValueUpdate("-20", null);
		assertEquals(List.of("Positive only"), binder.validate().get(code).getErrors());
		code.onValueUpdate("5", null);
		// The box is now checked and 5 lies within both bounds, so the binder is valid.
		assertTrue(binder.isValid());

		// A second converter works on the first one's result, both ways.
		BaseTextInput tens = new BaseTextInput();
		Binder<Item> steps = new Binder<>(Item.class);
		// The second converter multiplies by 10 on the way to the model and divides by 10 on the
		// way back.
		steps.forField(tens).withConverter(new StringToIntegerConverter()).withConverter(new Converter<Integer, Integer>() {
			public Integer convertToModel(Integer value) { return value * 10; }
			public Integer convertToPresentation(Integer value) { return value / 10; }
		}).bind(Item::getStock, Item::setStock);
		item.setStock(30);
		// Reading 30: divided by 10 gives 3, then the string converter gives "3".
		steps.readBean(item);
		assertEquals("3", tens.getValue());
		tens.onValueUpdate("4", null);
		// Writing "4": parsed to 4, multiplied to 40, then passed to setStock.
		assertTrue(steps.writeBeanIfValid(item));
		assertEquals(40, item.getStock());
	}
}
