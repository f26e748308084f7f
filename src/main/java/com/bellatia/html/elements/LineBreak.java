package com.bellatia.html.elements;

/**
 * The element is represented by a {@link Br} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class LineBreak<T extends LineBreak<T>> extends Br<T> {}
