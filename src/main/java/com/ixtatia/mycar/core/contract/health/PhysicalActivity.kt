/*
 * Describes an activity span whose end time can be reassigned and whose heart rate samples can be
 * added to the list.
 */
package com.ixtatia.mycar.core.contract.health

import java.time.Instant

data class PhysicalActivity(
    val startTime: Instant,
    var endTime: Instant,
    val heartRateSamples: MutableList<HeartRateRecordSample> = mutableListOf()
)
