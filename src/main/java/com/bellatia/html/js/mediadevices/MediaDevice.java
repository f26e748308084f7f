/*
 * Immutable value holding one device's id, group id, kind and label, with predicates that test the
 * kind against fixed lowercase strings.
 */
package com.bellatia.html.js.mediadevices;

/**
 * Represents a media device (camera, microphone, speaker).
 */
public class MediaDevice {

    private final String deviceId;
    private final String groupId;
    private final String kind;  // audioinput, audiooutput, videoinput
    private final String label;

    public MediaDevice(String deviceId, String groupId, String kind, String label) {
        this.deviceId = deviceId;
        this.groupId = groupId;
        this.kind = kind;
        this.label = label;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getKind() {
        return kind;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The literal comes first, so a null kind returns false instead of throwing, and any other
     * kind makes all three predicates false.
     */
    public boolean isAudioInput() {
        return "audioinput".equals(kind);
    }

    public boolean isAudioOutput() {
        return "audiooutput".equals(kind);
    }

    public boolean isVideoInput() {
        return "videoinput".equals(kind);
    }

    @Override
    public String toString() {
        // The group id is not included in this text.
        return String.format("MediaDevice[deviceId=%s, kind=%s, label=%s]",
                deviceId, kind, label);
    }
}
