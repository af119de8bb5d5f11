/*
 * One heart rate reading: beats per minute, optional energy, RR intervals, sensor contact status
 * and its time.
 */
package com.ixtatia.mm.bluetooth.le.api.peripheral.heartrate

import java.util.Calendar

interface HeartRateMeasurement {
    val heartRateInBpm: Int
    val energyExpendedInKj: Int?
    val rrIntervalInMs: List<Int>
    val heartRateSensorContactStatus: HeartRateSensorContactStatus
    val dateTime: Calendar
}
