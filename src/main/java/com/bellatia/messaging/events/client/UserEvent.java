package com.bellatia.messaging.events.client;

import com.bellatia.Parameters;

/**
 * A custom event raised by client code. It carries the request's non-control parameters, in the
 * order they were added.
 */
public class UserEvent extends ClientEvent<UserEventListener> {

  private Parameters parameters = new Parameters();

  public void addParameter(String name, String value) { parameters.addParameterValue(name, value); }
  public Parameters getParameters() { return parameters; }

  @Override
  public void dispatchTo(UserEventListener listener) {
    listener.onEvent(this);
  }
}
