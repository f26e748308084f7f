package com.bellatia.html.elements;

/**
 * The element is represented by an {@link A} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Anchor<T extends Anchor<T>> extends A<T> {}
