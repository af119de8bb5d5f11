package com.ixtatia.companion.bluetooth.models;

/**
 * The state of the phone call on the head unit.
 */
public class CallStatusResponse {
    private final String state;

    public CallStatusResponse(String state) {
        this.state = state;
    }

    public String getState() { return state; }
}
