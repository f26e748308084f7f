package com.bellatia.html.elements;

/**
 * The element is represented by a {@link Ul} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class UnorderedList<T extends UnorderedList<T>> extends Ul<T> {}
