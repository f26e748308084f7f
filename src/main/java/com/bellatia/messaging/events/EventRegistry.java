/*
 * Keeps, for each concrete event class, a list of listeners in registration order with no
 * duplicates. The dispatcher fills it through addListener, prunes it through removeListener and
 * reads it through getListeners. It has no locking of its own; the dispatcher calls it only from
 * its synchronized methods.
 */
package com.bellatia.messaging.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

class EventRegistry {
  private HashMap<Class<? extends Event>,ArrayList<EventListener>> listenerMap;

  public EventRegistry() {
    listenerMap = new HashMap<>();
  }

  public void addListener(EventListener listener, Class<? extends Event> eventType) {
    // Check to see if we already know about this 'kind' of listener
    if (listenerMap.containsKey(eventType)) {
      ArrayList<EventListener> listeners = listenerMap.get(eventType);
      // Registering the same listener twice for one type does nothing, so a listener gets each
      // event at most once.
      if (!listeners.contains(listener)) {
        listeners.add(listener);
      }
    } else {
      ArrayList<EventListener> listeners = new ArrayList<EventListener>();
      listenerMap.put(eventType, listeners);
      listeners.add(listener);
    }
  }

  public void removeListener(EventListener listener) {
    for (Class eventType : listenerMap.keySet()) {
      List<EventListener> listeners = listenerMap.get(eventType);
      if (listeners.contains(listener)) {
        listeners.remove(listener);
      }
    }
  }

  public List<EventListener> getListeners(Class<? extends Event> eventType) {
    if (listenerMap.containsKey(eventType)) {
      // Returns the live list, so a caller that iterates while listeners change must copy it
      // first, as the dispatcher does.
      return listenerMap.get(eventType);
    } else {
      return Collections.emptyList();
    }
  }
}
