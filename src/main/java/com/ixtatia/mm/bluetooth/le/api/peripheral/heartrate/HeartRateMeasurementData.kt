package com.ixtatia.mm.bluetooth.le.api.peripheral.heartrate

import java.util.Calendar

/**
 * Default class containing heart rate measured data.
 *
 * @property heartRateInBpm The current heart rate, in beats per minute
 * @property energyExpendedInKj The current energy expended in kJ
 * @property rrIntervalInMs Measured RR-intervals
 * @property heartRateSensorContactStatus The status of the heart rate contact status
 * @property dateTime The date and time of the sample, by default the time of creation
 */
internal data class HeartRateMeasurementData(
    override val heartRateInBpm: Int,
    override val energyExpendedInKj: Int? = null,
    override val rrIntervalInMs: List<Int> = emptyList(),
    override val heartRateSensorContactStatus: HeartRateSensorContactStatus = HeartRateSensorContactStatus.NOT_SUPPORTED,
    override val dateTime: Calendar = Calendar.getInstance()
) : HeartRateMeasurement
