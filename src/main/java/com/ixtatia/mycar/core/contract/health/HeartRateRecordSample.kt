/*
 * Holds one heart rate reading: its timestamp and beats per minute.
 */
package com.ixtatia.mycar.core.contract.health

import java.time.Instant

data class HeartRateRecordSample(val time: Instant, val beatsPerMinute: Long)
