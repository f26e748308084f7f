/*
 * Holds the data shared by the animation events: the animation name, a float elapsed time and a
 * pseudo-element string. The constructor sets all three and there are no setters, so each event's
 * values stay fixed once it is created.
 */
package com.bellatia.messaging.events.client;

/**
 * Base class for all animation event types originating from the DOM
 */
public abstract class AnimationEvent extends ClientEvent<AnimationListener> {
  private String animationName;
  private float elapsedTime;
  private String pseudoElement;

  public AnimationEvent(String animationName, float elapsedTime, String pseudoElement) {
    this.animationName = animationName;
    this.elapsedTime = elapsedTime;
    this.pseudoElement = pseudoElement;
  }

  public String getAnimationName() {
    return animationName;
  }

  public float getElapsedTime() {
    return elapsedTime;
  }

  public String getPseudoElement() {
    return pseudoElement;
  }
}
