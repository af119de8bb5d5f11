/*
 * Sends heart rate readings and tells whether any subscriber is listening.
 */
package com.ixtatia.mm.bluetooth.le.api.peripheral.heartrate

interface HeartRateService {
    val hasSubscribers: Boolean

    fun sendHeartRate(heartRateMeasurement: HeartRateMeasurement): Boolean
}
