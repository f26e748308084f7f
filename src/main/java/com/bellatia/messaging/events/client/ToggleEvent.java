package com.bellatia.messaging.events.client;

/**
 * The old and new states are the raw texts the client reports, such as "open" and "closed".
 */
public class ToggleEvent extends ClientEvent<ToggleListener> {
  private String oldState;
  private String newState;

  public ToggleEvent(String oldState, String newState) {
    this.oldState = oldState;
    this.newState = newState;
  }

  public String getOldState() {
    return oldState;
  }

  public String getNewState() {
    return newState;
  }

  @Override
  public void dispatchTo(ToggleListener listener) {
    listener.onEvent(this);
  }
}
