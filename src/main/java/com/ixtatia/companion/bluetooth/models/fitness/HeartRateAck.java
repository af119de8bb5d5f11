package com.ixtatia.companion.bluetooth.models.fitness;

/**
 * Whether the head unit took a heart rate.
 */
public class HeartRateAck {
    private final boolean successful;

    public HeartRateAck(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() { return successful; }
}
