package com.bellatia.messaging.events.client;

/**
 * Event that is triggered when a particular input has been completed.
 */
public class InputCompleteEvent extends InputEvent {

  /** If provided by the input element, this is the current value */
  private String value;

  /**
   * The no-argument form leaves value null, so getValue returns null.
   */
  public InputCompleteEvent() {
    super();
  }

  public InputCompleteEvent(String value) {
    super();
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public void dispatchTo(InputListener listener) {
    listener.onEvent(this);
  }

}
