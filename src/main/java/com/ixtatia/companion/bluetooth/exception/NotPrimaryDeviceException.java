/*
 * Unchecked exception with a message only; no method must declare it.
 */
package com.ixtatia.companion.bluetooth.exception;

public class NotPrimaryDeviceException extends RuntimeException {
    public NotPrimaryDeviceException(String message) {
        super(message);
    }
}
