package com.ixtatia.companion.bluetooth.models.fitness;

import java.util.Calendar;

/**
 * A heart rate in beats per minute, measured at the given time.
 */
public class HeartRateMessage {
    private final String deviceId;
    private final int heartRate;
    private final Calendar timestamp;

    public HeartRateMessage(String deviceId, int heartRate, Calendar timestamp) {
        this.deviceId = deviceId;
        this.heartRate = heartRate;
        this.timestamp = timestamp;
    }

    public String getDeviceId() { return deviceId; }
    public int getHeartRate() { return heartRate; }
    public Calendar getTimestamp() { return timestamp; }
}
