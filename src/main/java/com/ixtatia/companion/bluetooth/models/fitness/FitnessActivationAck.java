package com.ixtatia.companion.bluetooth.models.fitness;

/**
 * Whether the head unit activated its fitness functions.
 */
public class FitnessActivationAck {
    private final boolean successful;

    public FitnessActivationAck(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() { return successful; }
}
