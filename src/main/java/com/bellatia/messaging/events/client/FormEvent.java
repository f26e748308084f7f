/*
 * Carries form parameters to a FormListener. The constructor builds a Parameters object of its own
 * from the one passed in, and the two add methods and getParameters all work on that same
 * instance.
 */
package com.bellatia.messaging.events.client;

import com.bellatia.Parameters;

public class FormEvent extends ClientEvent<FormListener> {

  private Parameters parameters;

  public FormEvent(Parameters parameters) {
    this.parameters = new Parameters(parameters);
  }

  public void addParameter(String name, String value) { parameters.addParameterValue(name, value); }
  public void addParameters(String name, String[] values) { parameters.addParameter(name, values); }
  public Parameters getParameters() { return parameters; }

  @Override
  public void dispatchTo(FormListener listener) {
    listener.onEvent(this);
  }
}
