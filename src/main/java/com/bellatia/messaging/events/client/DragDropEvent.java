package com.bellatia.messaging.events.client;

/**
 * Base class for all drag and drop event types originating from the DOM
 */
abstract class DragDropEvent extends ClientEvent<DragDropListener> {

  /**
   * The class is package-private, so new drag event types must live here.
   */
  protected DragDropEvent() { }
}
