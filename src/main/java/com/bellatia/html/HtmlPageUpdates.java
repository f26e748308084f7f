/*
 * Collects pending page changes in four element lists, for attribute changes, element updates,
 * additions and subtractions, plus a list of commands. The single-element add methods skip an
 * element already in its list, while commands are appended even when repeated. add merges another
 * instance into this one, hasUpdates reports whether anything is pending, and clearAll empties
 * every list. The getters return the live lists, so readers see later changes.
 */
package com.bellatia.html;

import com.bellatia.messaging.commands.Command;

import java.util.ArrayList;

public class HtmlPageUpdates {

    private final Elements attributeUpdates = new Elements();
    private final Elements elementUpdates = new Elements();
    private final Elements elementAdditions = new Elements();
    private final Elements elementSubtractions = new Elements();
    private final ArrayList<Command> commands = new ArrayList<>();

    /**
     * Merging appends without the duplicate check the single-element methods use, so an element
     * present in both instances ends up listed twice.
     */
    public void add(HtmlPageUpdates pageUpdates) {
        this.attributeUpdates.addAll(pageUpdates.getAttributeUpdates());
        this.elementUpdates.addAll(pageUpdates.getElementUpdates());
        this.elementAdditions.addAll(pageUpdates.getElementAdditions());
        this.elementSubtractions.addAll(pageUpdates.getElementSubtractions());
        this.commands.addAll(pageUpdates.getCommands());
    }

    public void addAttributeUpdate(Element element) {
        if (!this.attributeUpdates.contains(element)) {
            this.attributeUpdates.add(element);
        }
    }

    public void addElementUpdate(Element element) {
        if (!this.elementUpdates.contains(element)) {
            this.elementUpdates.add(element);
        }
    }

    public void addElementAddition(Element element) {
        if (!this.elementAdditions.contains(element)) {
            this.elementAdditions.add(element);
        }
    }

    public void addElementSubtraction(Element element) {
        if (!this.elementSubtractions.contains(element)) {
            this.elementSubtractions.add(element);
        }
    }

    /**
     * No duplicate check, so the same command added twice is stored twice.
     */
    public void addCommand(Command command) {
        this.commands.add(command);
    }

    public boolean hasUpdates() {
        return (
                !this.attributeUpdates.isEmpty() ||
                !this.elementUpdates.isEmpty() ||
                !this.elementAdditions.isEmpty() ||
                !this.elementSubtractions.isEmpty() ||
                !this.commands.isEmpty()
        );
    }

    public Elements getAttributeUpdates() {
        return this.attributeUpdates;
    }

    public Elements getElementUpdates() {
        return this.elementUpdates;
    }

    public Elements getElementAdditions() {
        return this.elementAdditions;
    }

    public Elements getElementSubtractions() {
        return this.elementSubtractions; 
    }

    public ArrayList<Command> getCommands() {
        return this.commands;
    }

    /**
     * Only this method locks the instance; the others rely on the per-call locking of Elements,
     * and commands is a plain ArrayList.
     */
    public synchronized boolean isDescendantOfUpdate(Element element) {
        boolean result = false;
        if (element != null) {
            // The loop keeps going after a match; the result is true when isDescendantOf reports
            // true for any element update.
            for (Element update : getElementUpdates()) {
                if (element.isDescendantOf(update)) {
                    result = true;
                }
            }
        }
        return result;
    }

    public void clearAll() {
        this.attributeUpdates.clear();
        this.elementUpdates.clear();
        this.elementAdditions.clear();
        this.elementSubtractions.clear();
        this.commands.clear();
    }
}
