package com.bellatia.messaging.events.client;

/**
 * The event that is triggered when an 'input' on the client has changed.
 */
public class InputChangeEvent extends InputEvent {

  /** If provided by the input element, this is the current value in the input element */
  private String value;

  /** State is a string that can be used to provide an overall 'state' for the input. */
  private String state;

  /**
   * With no arguments both value and state stay null, and their getters return null.
   */
  public InputChangeEvent() {
    super();
  }

  public InputChangeEvent(String value) {
    super();
    this.value = value;
  }

  /**
   * State is set independently of value; either may be null.
   */
  public InputChangeEvent(String value, String state) {
    super();
    this.value = value;
    this.state = state;
  }

  public String getValue() {
    return value;
  }

  public String getState() {
    return state;
  }

  @Override
  public void dispatchTo(InputListener listener) {
    listener.onEvent(this);
  }

}
