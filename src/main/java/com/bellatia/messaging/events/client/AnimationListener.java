/*
 * Declares one onEvent overload per animation event type, so each concrete event's dispatchTo
 * selects its handler at compile time.
 */
package com.bellatia.messaging.events.client;

public interface AnimationListener extends ClientEventListener {
  void onEvent(AnimationStartEvent clientEvent);
  void onEvent(AnimationEndEvent clientEvent);
  void onEvent(AnimationIterationEvent clientEvent);
  void onEvent(AnimationCancelEvent clientEvent);
}
