package com.bellatia.html.containers;

import com.bellatia.html.Element;
import com.bellatia.html.StyledContainerElement;
import com.bellatia.html.StyledElement;

/**
 * A container that shows one of its children at a time; the others are hidden. The first child
 * is shown until {@link #show(int)} selects another.
 */
public class Deck extends StyledContainerElement<Deck> {

    /**
     * Index of the child that is shown.
     */
    private int shownIndex = 0;

    /**
     * Creates an empty deck.
     */
    public Deck() {
        super("div");
    }

    /**
     * Adds the element as the last card of this deck. It is hidden unless it is at the shown
     * index.
     *
     * @param element The card to add
     * @return This deck
     */
    @Override
    public Deck addElement(Element element) {
        super.addElement(element);

        if ((element instanceof StyledElement<?> card) && (this.getElementCount() - 1 != this.shownIndex)) {
            card.hide();
        }

        return this;
    }

    /**
     * Shows the child at the index and hides all others.
     *
     * @param index Index of the child to show
     * @return This deck
     */
    public Deck show(int index) {
        this.shownIndex = index;

        int count = this.getElementCount();

        for (int i = 0; i < count; i++) {
            if (this.getElement(i) instanceof StyledElement<?> card) {
                if (i == index) {
                    card.show();
                } else {
                    card.hide();
                }
            }
        }

        return this;
    }
}
