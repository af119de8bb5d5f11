package com.ixtatia.companion.bluetooth.models;

/**
 * The head of a received frame: its start marker as hex text (such as "0xFF05") and its data length.
 */
public class MessageFrameModel {
    private final String incomingStartOfFrame;
    private final int incomingDatalen;

    public MessageFrameModel(String incomingStartOfFrame, int incomingDatalen) {
        this.incomingStartOfFrame = incomingStartOfFrame;
        this.incomingDatalen = incomingDatalen;
    }

    public String getIncomingStartOfFrame() {
        return incomingStartOfFrame;
    }

    public int getIncomingDatalen() {
        return incomingDatalen;
    }
}
