/*
 * Carries the names of files chosen on the client, copied into a list of its own and exposed only
 * as a read-only view.
 */
package com.bellatia.messaging.events.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ClientFileSelectEvent extends ClientFileEvent {
  private List<String> fileNames;

  public ClientFileSelectEvent(String[] fileNames) {
    this.fileNames = new ArrayList<String>();
    // A null array yields an empty list instead of failing.
    if (fileNames != null) {
      this.fileNames.addAll(Arrays.asList(fileNames));
    }
  }

  /**
   * This constructor has no null check, unlike the array form; addAll on a null list throws
   * NullPointerException.
   */
  public ClientFileSelectEvent(List<String> fileNames) {
    this.fileNames = new ArrayList<String>();
    this.fileNames.addAll(fileNames);
  }

  public List<String> getFileNames() { return Collections.unmodifiableList(fileNames); }

  @Override
  public void dispatchTo(ClientFileListener listener) {
    listener.onEvent(this);
  }
}
