package com.bellatia.html.containers;

import com.bellatia.html.Element;
import com.bellatia.html.elements.Div;
import com.bellatia.messaging.commands.HashUpdateCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * A generic navigation component that binds a set of sub-content panels to the
 * URL hash. Subclasses of this component implement the presentation of their
 * navigation items (tabs, sidebar links, bottom-nav bar, etc.) and react to
 * active-item changes via the {@link #onActivated} and {@link #onDeactivated}
 * callbacks.
 *
 * <p>Usage pattern:</p>
 * <pre>{@code
 * myNav.addItem("tab1", elementA);
 * myNav.addItem("tab2", elementB);
 * myNav.activate(0); // programmatically activate first item
 * }</pre>
 *
 * <p>The component automatically handles:</p>
 * <ul>
 * <li>Initial hash reading on page load</li>
 * <li>Browser back/forward navigation via hash changes</li>
 * <li>Pushing hash updates when items are activated</li>
 * <li>Looping prevention (activate &rarr; hash push &rarr; Java handler &rarr; activate)</li>
 * </ul>
 *
 * @see HashUpdateCommand
 */
public abstract class HashNavComponent extends Div<HashNavComponent> {

    /**
     * itemIds and itemElements are parallel lists: index i in both describes the same item.
     * addItem is their only writer, so they always have equal length.
     */
    private final List<String> itemIds;
    private final List<Element> itemElements;
    /**
     * -1 means no item is active. The getters range-check this value before using it.
     */
    private int activeIndex = -1;
    /**
     * Set while an activation comes from the page hash itself, so activate does not push that same
     * hash back to the browser and cause another change event.
     */
    private boolean suppressHashUpdate = false;

    public HashNavComponent() {
        this.itemIds = new ArrayList<>();
        this.itemElements = new ArrayList<>();
    }

    /**
     * Registers a content element associated with the given hash identifier.
     * Items should be added before the page loads (typically in the subclass
     * constructor or create method).
     *
     * @param id the hash identifier for this item (used in the URL hash).
     * @param element the content element associated with this navigation item.
     */
    public void addItem(String id, Element element) {
        // Duplicate ids are accepted; lookups by id always stop at the first match.
        this.itemIds.add(id);
        this.itemElements.add(element);
    }

    /**
     * Activates the content item at the given index. Calls
     * {@link #onDeactivated} for the previously active item and
     * {@link #onActivated} for the newly active item.
     *
     * <p>If the index is out of range or equal to the currently active index,
     * no action is taken.</p>
     *
     * @param index zero-based index of the item to activate.
     */
    public void activate(int index) {
        // Re-activating the current index is a no-op: no callbacks fire and no hash is pushed.
        // Out-of-range indices are ignored the same way.
        if (index >= 0 && index < this.itemElements.size() && index != this.activeIndex) {
            // Deactivate previous
            if (this.activeIndex >= 0 && this.activeIndex < this.itemElements.size()) {
                // The old item is deactivated before the new one is activated, so subclasses
                // always see the old state cleared first.
                this.onDeactivated(
                        this.itemElements.get(this.activeIndex),
                        this.itemIds.get(this.activeIndex),
                        this.activeIndex);
            }

            // activeIndex is updated before onActivated runs, so the getters already return the
            // new item inside the callback.
            this.activeIndex = index;
            this.onActivated(
                    this.itemElements.get(index),
                    this.itemIds.get(index),
                    index);

            if (!this.suppressHashUpdate) {
                // If the browser echoes this hash back through onHashChange, the item is already
                // active and the echoed event does nothing.
                this.sendCommand(new HashUpdateCommand(this.itemIds.get(index)));
            }
        }
    }

    /**
     * Activates the content item with the given hash identifier.
     *
     * @param id the hash identifier of the item to activate.
     */
    public void activate(String id) {
        // A null or unregistered id leaves the active item unchanged.
        if (id != null) {
            for (int i = 0; i < this.itemIds.size(); i++) {
                if (id.equals(this.itemIds.get(i))) {
                    this.activate(i);
                    return;
                }
            }
        }
    }

    /**
     * Returns the index of the currently active item, or {@code -1} if no item
     * is active.
     *
     * @return active item index or -1.
     */
    public int getActiveIndex() {
        return this.activeIndex;
    }

    /**
     * Returns the hash identifier of the currently active item, or {@code null}
     * if no item is active.
     *
     * @return active item id or null.
     */
    public String getActiveId() {
        if (this.activeIndex >= 0 && this.activeIndex < this.itemIds.size()) {
            return this.itemIds.get(this.activeIndex);
        }
        return null;
    }

    /**
     * Returns the currently active content element, or {@code null} if no item
     * is active.
     *
     * @return active element or null.
     */
    public Element getActiveElement() {
        if (this.activeIndex >= 0 && this.activeIndex < this.itemElements.size()) {
            return this.itemElements.get(this.activeIndex);
        }
        return null;
    }

    /**
     * Returns the number of registered items.
     *
     * @return item count.
     */
    public int getItemCount() {
        return this.itemIds.size();
    }

    /**
     * Returns the content element at the given index.
     *
     * @param index zero-based index.
     * @return the content element.
     */
    public Element getItem(int index) {
        // Not range-checked; List.get throws IndexOutOfBoundsException for a bad index.
        return this.itemElements.get(index);
    }

    /**
     * Returns the hash identifier at the given index.
     *
     * @param index zero-based index.
     * @return the hash identifier.
     */
    public String getItemId(int index) {
        return this.itemIds.get(index);
    }

    /**
     * Callback invoked when an item becomes active. Subclasses should apply
     * their active styling/display logic here.
     *
     * @param element the content element that was activated.
     * @param id the hash identifier of the activated item.
     * @param index the index of the activated item.
     */
    protected abstract void onActivated(Element element, String id, int index);

    /**
     * Callback invoked when an item is deactivated because another item was
     * activated. Subclasses should remove their active styling/display logic
     * here.
     *
     * @param element the content element that was deactivated.
     * @param id the hash identifier of the deactivated item.
     * @param index the index of the deactivated item.
     */
    protected abstract void onDeactivated(Element element, String id, int index);

    /**
     * After the page loads, reads the current URL hash and activates the
     * corresponding item. If the hash does not match any registered item,
     * activates the first item.
     */
    @Override
    protected void onPageLoaded() {
        // With no items registered, nothing is activated and activeIndex stays -1.
        if (!this.itemIds.isEmpty()) {
            String hash = this.getPage().getHash();

            // Suppress outgoing hash update during initialization
            this.suppressHashUpdate = true;

            // An empty hash, or one matching no item, falls through to activating item 0.
            if (hash != null && !hash.isEmpty()) {
                // Find matching item by hash
                for (int i = 0; i < this.itemIds.size(); i++) {
                    if (hash.equals(this.itemIds.get(i))) {
                        this.activate(i);
                        // The flag is reset before returning so that later user activations push
                        // the hash again.
                        this.suppressHashUpdate = false;
                        return;
                    }
                }
            }
            // Default: activate first item
            this.activate(0);
            this.suppressHashUpdate = false;
        }
    }

    /**
     * Handles incoming hash change events from the browser (back/forward
     * navigation or programmatic hash updates).
     *
     * @param hash the new hash value from the URL (without the '#' prefix).
     */
    @Override
    protected void onHashChange(String hash) {
        // A non-empty hash matching no item leaves the current item active. Only an empty hash
        // returns to item 0.
        if (hash != null && !hash.isEmpty()) {
            for (int i = 0; i < this.itemIds.size(); i++) {
                if (hash.equals(this.itemIds.get(i))) {
                    this.suppressHashUpdate = true;
                    this.activate(i);
                    this.suppressHashUpdate = false;
                    return;
                }
            }
        } else {
            // Empty hash: activate first item
            this.suppressHashUpdate = true;
            this.activate(0);
            this.suppressHashUpdate = false;
        }
    }
}
