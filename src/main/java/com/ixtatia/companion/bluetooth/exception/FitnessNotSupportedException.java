/*
 * Unchecked exception carrying only a message; throwers need not declare it.
 */
package com.ixtatia.companion.bluetooth.exception;

public class FitnessNotSupportedException extends RuntimeException {
    public FitnessNotSupportedException(String message) {
        super(message);
    }
}
