package com.ixtatia.companion.bluetooth.models;

/**
 * Asks the head unit whether route guidance is active.
 */
public class NavigationStateRequest {
    public String writeXml() {
        return XmlMessage.element("navigation-state-request");
    }
}
