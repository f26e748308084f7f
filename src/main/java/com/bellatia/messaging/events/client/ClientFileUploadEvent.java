/*
 * Carries an upload id and a copy of the uploaded ClientFile list to file listeners.
 */
package com.bellatia.messaging.events.client;

import com.bellatia.html.multipartrequest.ClientFile;

import java.util.ArrayList;
import java.util.List;

public class ClientFileUploadEvent extends ClientFileEvent {
  private Integer id;
  private ArrayList<ClientFile> files;

  public ClientFileUploadEvent(Integer id, List<ClientFile> files) {
    this.files = new ArrayList<ClientFile>();
    this.id = id;

    this.files.addAll(files);
  }

  /**
   * Unboxes the Integer id, so a null id throws NullPointerException here.
   */
  public int getId() {
    return id;
  }

  /**
   * Returns the internal list itself, so a listener that changes it affects what later listeners
   * see.
   */
  public ArrayList<ClientFile> getFiles() {
    return files;
  }

  @Override
  public void dispatchTo(ClientFileListener listener) {
    listener.onEvent(this);
  }
}
