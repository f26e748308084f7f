package com.bellatia.messaging.events;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Generalized way to route 'events' to listeners.
 */
public class EventDispatcher {

  /** maps listeners to event types */
  private EventRegistry listenerMap;

  /** if we're already in a dispatch, enqueue additional events to be delivered in sequence */
  private ConcurrentLinkedQueue<Event> eventQueue;

  /** indicates we're currently in a dispatch routine (for ensuring events are dispatched in order) */
  private boolean dispatchInProgress;

  public EventDispatcher() {
    listenerMap = new EventRegistry();
    eventQueue = new ConcurrentLinkedQueue<Event>();
    dispatchInProgress = false;
  }

  /**
   * Indicates that the listener is waiting for these events
   */
  public synchronized void registerListener(EventListener listener, Class<? extends Event>... eventTypes) {
    for (Class eventType : eventTypes) {
      listenerMap.addListener(listener, eventType);
    }
  }

  /**
   * Removes all listeners associated with a given registrant
   * 
   * @param listener removes all events that this listener was asociated with.
   */
  public synchronized void unregisterListener(EventListener listener) {
    listenerMap.removeListener(listener);
  }

  /**
   * Synchronized, so other threads wait. Only a listener dispatching from inside a dispatch
   * reaches the queue, and its event runs after the current one finishes.
   */
  public synchronized void dispatchEvent(Event event) {
    if (dispatchInProgress) {
      eventQueue.add(event);
    } else {
      dispatchInProgress = true;
      try {
        // dispatch the current event
        dispatchToListeners(event);
  
        // check for more
        while(!eventQueue.isEmpty()) {
          dispatchToListeners(eventQueue.poll());
        }
      } finally {
        dispatchInProgress = false;
      }
    }
  }

  @SuppressWarnings("unchecked")
  private void dispatchToListeners(Event event) {
    // Lookup uses the exact runtime class, so listeners registered for a superclass get nothing.
    // Listeners must not register for this type mid-dispatch.
    List<EventListener> listeners = listenerMap.getListeners(event.getClass());
    for (EventListener listener : new ArrayList<EventListener>(listeners)) {
      event.dispatchTo(listener);
    }
  }
}
