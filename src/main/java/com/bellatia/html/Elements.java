/*
 * List of Element that forwards each operation to a Collections.synchronizedList over an
 * ArrayList, so single calls such as add, remove or get each take the list's lock. Iteration is
 * not covered by that lock, so walking the list while another thread changes it can throw
 * ConcurrentModificationException; getCopy gives a separate list to walk instead.
 */
package com.bellatia.html;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class Elements implements List<Element> {

    private List<Element> threadSafeList;

    public Elements() {
        this.threadSafeList = Collections.synchronizedList(new ArrayList<Element>(0));
    }

    public Elements(Elements original) {
        this.threadSafeList = Collections.synchronizedList(new ArrayList<Element>(0));
        // The inner addAll reads the source through its toArray, which the source's synchronized
        // list runs under its own lock, so the copy is a consistent snapshot; addAll is final, so
        // a subclass cannot change this constructor call.
        addAll(original);
    }

    @Override
    public int size() {
        return this.threadSafeList.size();
    }

    @Override
    public boolean isEmpty() {
        return this.threadSafeList.isEmpty();
    }

    @Override
    public boolean contains(Object object) {
        return this.threadSafeList.contains(object);
    }

    @Override
    public Iterator<Element> iterator() {
        // The iterator is not synchronized; use getCopy or outside coordination when other threads
        // may modify the list.
        return this.threadSafeList.iterator();
    }

    @Override
    public Object[] toArray() {
        return this.threadSafeList.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return this.threadSafeList.toArray(array);
    }

    @Override
    public boolean add(Element element) {
        return this.threadSafeList.add(element);
    }

    @Override
    public boolean remove(Object object) {
        return this.threadSafeList.remove(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return this.threadSafeList.containsAll(collection);
    }

    @Override
    public final boolean addAll(Collection<? extends Element> collection) {
        return this.threadSafeList.addAll(collection);
    }

    @Override
    public boolean addAll(int i, Collection<? extends Element> collection) {
        return this.threadSafeList.addAll(i, collection);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return this.threadSafeList.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return this.threadSafeList.retainAll(collection);
    }

    @Override
    public void clear() {
        this.threadSafeList.clear();
    }

    @Override
    public Element get(int i) {
        return this.threadSafeList.get(i);
    }

    @Override
    public Element set(int i, Element element) {
        return this.threadSafeList.set(i, element);
    }

    @Override
    public void add(int i, Element element) {
        this.threadSafeList.add(i, element);
    }

    @Override
    public Element remove(int i) {
        return this.threadSafeList.remove(i);
    }

    @Override
    public int indexOf(Object object) {
        return this.threadSafeList.indexOf(object);
    }

    @Override
    public int lastIndexOf(Object object) {
        return this.threadSafeList.lastIndexOf(object);
    }

    @Override
    public ListIterator<Element> listIterator() {
        return this.threadSafeList.listIterator();
    }

    @Override
    public ListIterator<Element> listIterator(int i) {
        return this.threadSafeList.listIterator(i);
    }

    @Override
    public List<Element> subList(int fromIndex, int toIndex) {
        // The view shares this list's lock, but a structural change made through the parent
        // invalidates it.
        return this.threadSafeList.subList(fromIndex, toIndex);
    }

    /**
     * Shallow copy: both lists hold the same Element objects, so changing an element is seen
     * through either.
     */
    public Elements getCopy() {
        return new Elements(this);
    }
}
