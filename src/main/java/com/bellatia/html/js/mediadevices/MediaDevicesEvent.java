/*
 * Event carrying a list of media devices that can be filtered by kind. It is delivered to a
 * MediaDevicesListener through dispatchTo, where the static type of this event selects the
 * matching onEvent overload.
 */
package com.bellatia.html.js.mediadevices;

import com.bellatia.messaging.events.client.ClientEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents the result of enumerating media devices.
 */
public class MediaDevicesEvent extends ClientEvent<MediaDevicesListener> {

    private final List<MediaDevice> devices;

    public MediaDevicesEvent(List<MediaDevice> devices) {
        // The list is copied, so later changes the caller makes to its own list do not reach this
        // event. A null argument throws NullPointerException here.
        this.devices = new ArrayList<MediaDevice>(devices);
    }

    public List<MediaDevice> getDevices() {
        // The returned view is read-only, but the elements are the same device objects, not
        // copies.
        return Collections.unmodifiableList(devices);
    }

    /**
     * Get only audio input devices (microphones).
     */
    public List<MediaDevice> getAudioInputDevices() {
        // Each filter builds a new mutable list in the original order. For example, kinds
        // [audioinput, videoinput, audioinput] give two entries here, and an empty event gives an
        // empty list.
        List<MediaDevice> result = new ArrayList<MediaDevice>();
        for (MediaDevice device : devices) {
            if (device.isAudioInput()) {
                result.add(device);
            }
        }
        return result;
    }

    /**
     * Get only audio output devices (speakers).
     */
    public List<MediaDevice> getAudioOutputDevices() {
        List<MediaDevice> result = new ArrayList<MediaDevice>();
        for (MediaDevice device : devices) {
            if (device.isAudioOutput()) {
                result.add(device);
            }
        }
        return result;
    }

    /**
     * Get only video input devices (cameras).
     */
    public List<MediaDevice> getVideoInputDevices() {
        List<MediaDevice> result = new ArrayList<MediaDevice>();
        for (MediaDevice device : devices) {
            if (device.isVideoInput()) {
                result.add(device);
            }
        }
        return result;
    }

    public int getDeviceCount() {
        return devices.size();
    }

    @Override
    public void dispatchTo(MediaDevicesListener handler) {
        handler.onEvent(this);
    }

    @Override
    public String toString() {
        return String.format("MediaDevicesEvent[deviceCount=%d]", devices.size());
    }
}
