package com.bellatia.messaging.events.client;

import com.bellatia.html.Element;
import com.bellatia.messaging.events.Event;

/**
 * Base class for all events that originate from the browser client. Source and target stay null
 * until set, which the request handler does before dispatching.
 *
 * @param <T> is the type of listener that is expected to handle this event when dispatched
 */
public abstract class ClientEvent<T extends ClientEventListener> extends Event<T> {
  private Element source;
  private Element target;

  @Override
  public abstract void dispatchTo(T listener);

  public Element getSource() {
    return source;
  }

  public void setSource(Element source) {
    this.source = source;
  }

  public Element getTarget() {
    return target;
  }

  public void setTarget(Element target) {
    this.target = target;
  }
}
