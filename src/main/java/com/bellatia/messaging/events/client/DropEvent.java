/*
 * Describes a drop as the dropped element, its old and new parent elements, and the child id lists
 * of both parents. Setters fill these in after the no-argument construction, and DropEvent routes
 * itself to the DropEvent overload of DragDropListener.
 */
package com.bellatia.messaging.events.client;

import com.bellatia.html.Element;

import java.util.ArrayList;

public class DropEvent extends DragDropEvent {
  private Element droppedElement;
  private Element oldParent;
  private Element newParent;
  /**
   * Both id lists start empty, so the getters return an empty list rather than null when no setter
   * has run.
   */
  private ArrayList<String> oldParentChildIds = new ArrayList<>();
  private ArrayList<String> newParentChildIds = new ArrayList<>();

  public void setDroppedElement(Element droppedElement) {
    this.droppedElement = droppedElement;
  }
  public void setOldParent(Element oldParent) {
    this.oldParent = oldParent;
  }
  public void setNewParent(Element newParent) {
    this.newParent = newParent;
  }
  /**
   * Stores the caller's list itself, so later changes to that list show through the getter, and
   * passing null makes the getter return null.
   */
  public void setOldParentChildIds(ArrayList<String> oldParentChildIds) {
    this.oldParentChildIds = oldParentChildIds;
  }
  public void setNewParentChildIds(ArrayList<String> newParentChildIds) {
    this.newParentChildIds = newParentChildIds;
  }

  public Element getDroppedElement() {
    return droppedElement;
  }
  public Element getOldParent() {
    return oldParent;
  }
  public Element getNewParent() {
    return newParent;
  }
  public ArrayList<String> getOldParentChildIds() {
    return oldParentChildIds;
  }
  public ArrayList<String> getNewParentChildIds() {
    return newParentChildIds;
  }

  @Override
  public void dispatchTo(DragDropListener listener) {
    listener.onEvent(this);
  }
}
