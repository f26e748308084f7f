package com.bellatia.messaging.events;

/**
 * Generic event class
 * 
 * @param <T> is the type of listener that is expected to handle this event when dispatched
 */
public abstract class Event<T extends EventListener> {
  /**
   * Defaults to true; only the protected constructor taking a flag can turn bubbling off.
   */
  private boolean bubbles = true;

  protected Event() { }

  protected Event(boolean bubbles) {
    this.bubbles = bubbles;
  }

  /**
   * Connects the event to the listener and delivers it to that listener
   */
  public abstract void dispatchTo(T listener);

  public boolean bubbles() { return bubbles; }
}
