package com.ixtatia.companion.bluetooth.models;

/**
 * The head unit placed, or did not place, a requested call.
 */
public class CallResponse {
    public final int request;
    public final Status status;

    public CallResponse(int request, Status status) {
        this.request = request;
        this.status = status;
    }

    public enum Status {
        TRUE, FALSE;

        public String getResult() {
            return name();
        }
    }
}
