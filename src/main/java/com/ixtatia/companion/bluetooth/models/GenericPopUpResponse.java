package com.ixtatia.companion.bluetooth.models;

/**
 * What the user did with a pop-up on the head unit, by pop-up id.
 */
public class GenericPopUpResponse {
    private final String id;
    private final String result;

    public GenericPopUpResponse(String id, String result) {
        this.id = id;
        this.result = result;
    }

    public String getId() { return id; }
    public String getResult() { return result; }
}
