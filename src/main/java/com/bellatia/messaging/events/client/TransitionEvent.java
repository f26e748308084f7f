/*
 * Holds the data common to transition events (property name, elapsed time, pseudo-element), fixed
 * in the constructor and exposed only through getters.
 */
package com.bellatia.messaging.events.client;

/**
 * Base class for all transition event types originating from the DOM
 */
public abstract class TransitionEvent extends ClientEvent<TransitionListener> {
  private String propertyName;
  private float elapsedTime;
  private String pseudoElement;

  /**
   * No argument is checked, so a null property name or pseudo-element is stored and returned as
   * given.
   */
  public TransitionEvent(String propertyName, float elapsedTime, String pseudoElement) {
    this.propertyName = propertyName;
    this.elapsedTime = elapsedTime;
    this.pseudoElement = pseudoElement;
  }

  public String getPropertyName() {
    return propertyName;
  }

  public float getElapsedTime() {
    return elapsedTime;
  }

  public String getPseudoElement() {
    return pseudoElement;
  }
}
