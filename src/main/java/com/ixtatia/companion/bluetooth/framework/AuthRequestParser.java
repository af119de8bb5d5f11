/*
 * Parses the message once, in the constructor, copying the first auth-request element's attributes
 * into an AuthRequest.
 */
package com.ixtatia.companion.bluetooth.framework;

import com.ixtatia.companion.bluetooth.models.AuthRequest;
import com.ixtatia.companion.bluetooth.parser.MessageElements;

/**
 * Reads {@code <auth-request phase="..." rca-id="..." hu-identifier="..." challenge="..." version="..."
 * carline="..." vline="..." bstyle="..." telematics="..." />}.
 */
public class AuthRequestParser {
    private final AuthRequest authRequest;

    public AuthRequestParser(String message) {
        MessageElements.Element e = MessageElements.first(message, "auth-request");
        // Without an auth-request element getAuthRequest returns null; the attributes go in by
        // position, so their order must match AuthRequest's constructor.
        authRequest = e == null ? null : new AuthRequest(e.get("phase"), e.get("rca-id"), e.get("hu-identifier"),
                e.get("challenge"), e.get("version"), e.get("carline"), e.get("vline"), e.get("bstyle"));
    }

    public AuthRequest getAuthRequest() {
        return authRequest;
    }
}
