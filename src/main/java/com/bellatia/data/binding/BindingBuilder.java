package com.bellatia.data.binding;

import com.bellatia.data.converter.ConversionException;
import com.bellatia.data.converter.Converter;
import com.bellatia.html.elements.InputElement;
import com.bellatia.validation.Validator;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Intermediate builder for configuring a field binding before it is completed
 * with a bind() call.
 *
 * @param <BEAN>   the bean type
 * @param <TARGET> the current target type (changes after withConverter)
 */
public class BindingBuilder<BEAN, TARGET> {

    private final Binder<BEAN> binder;
    private final InputElement<?> field;
    private final Binding.FieldMode fieldMode;
    private Converter converter;
    /**
     * Validators are typed to the current TARGET, which is why withConverter cannot carry them
     * over.
     */
    private final List<Validator<? super TARGET>> validators = new ArrayList<>();
    private boolean required;
    private String requiredMessage = "This field is required";

    BindingBuilder(Binder<BEAN> binder, InputElement<?> field, Binding.FieldMode fieldMode) {
        this.binder = binder;
        this.field = field;
        this.fieldMode = fieldMode;
    }

    /**
     * Sets a converter for the binding. After this, the target type becomes NEWTARGET.
     */
    @SuppressWarnings("unchecked")
    public <NEWTARGET> BindingBuilder<BEAN, NEWTARGET> withConverter(
            Converter<TARGET, NEWTARGET> converter) {
        // Create a new builder with the new target type
        BindingBuilder<BEAN, NEWTARGET> newBuilder = new BindingBuilder<>(
                binder, field, fieldMode);
        // A fresh builder is returned, and the old one stays unregistered. Required settings carry
        // over, but validators added before withConverter are lost, so add them after it. A second
        // converter takes the first one's model value, and its presentation goes back through the
        // first.
        Converter first = this.converter;
        newBuilder.converter = first == null ? converter : new Converter<Object, Object>() {
            @Override
            public Object convertToModel(Object value) throws ConversionException {
                return converter.convertToModel((TARGET) first.convertToModel(value));
            }

            @Override
            public Object convertToPresentation(Object value) {
                return first.convertToPresentation(converter.convertToPresentation((NEWTARGET) value));
            }
        };
        newBuilder.required = this.required;
        newBuilder.requiredMessage = this.requiredMessage;
        // Note: validators are NOT transferred since they validate the old TARGET type
        return newBuilder;
    }

    /**
     * Adds a validator to the binding chain. Validators run in order;
     * the first invalid result stops the chain.
     */
    public BindingBuilder<BEAN, TARGET> withValidator(Validator<? super TARGET> validator) {
        validators.add(validator);
        return this;
    }

    /**
     * Marks this field as required with the given error message.
     */
    public BindingBuilder<BEAN, TARGET> asRequired(String errorMessage) {
        this.required = true;
        this.requiredMessage = errorMessage;
        return this;
    }

    /**
     * Completes the binding with a getter and setter. The binding is registered
     * with the parent binder and returned.
     */
    @SuppressWarnings("unchecked")
    public Binding<BEAN, TARGET> bind(Function<BEAN, TARGET> getter,
                                       BiConsumer<BEAN, TARGET> setter) {
        // Validators are copied, so calling withValidator after bind does not affect this binding.
        Binding<BEAN, TARGET> binding = new Binding<>(
                field, fieldMode, converter,
                getter, setter,
                new ArrayList<>(validators), required, requiredMessage);
        // Each bind call registers a new binding, so binding twice from one builder binds the
        // field twice.
        binder.addBinding(binding);
        return binding;
    }

    /**
     * Completes the binding with a getter only (read-only, no write-back).
     */
    @SuppressWarnings("unchecked")
    public Binding<BEAN, TARGET> bindReadOnly(Function<BEAN, TARGET> getter) {
        // A null setter marks the binding read-only, so writeBean neither validates nor writes it.
        return bind(getter, null);
    }
}
