/* Stand-in for Health Connect (see HealthConnectClient): the record types the app reads, with the fields it
   reads. */
package androidx.health.connect.client.records

import java.time.Instant
import java.time.ZoneOffset

/** A night's sleep and its stages. */
class SleepSessionRecord(
    val startTime: Instant,
    val endTime: Instant,
    val stages: List<Stage> = emptyList(),
) : Record {
    /** One stage of the sleep, one of the STAGE_TYPE_ constants. */
    class Stage(val startTime: Instant, val endTime: Instant, val stage: Int)

    companion object {
        const val STAGE_TYPE_UNKNOWN = 0
        const val STAGE_TYPE_AWAKE = 1
        const val STAGE_TYPE_SLEEPING = 2
        const val STAGE_TYPE_OUT_OF_BED = 3
        const val STAGE_TYPE_LIGHT = 4
        const val STAGE_TYPE_DEEP = 5
        const val STAGE_TYPE_REM = 6
    }
}

/** Heart rate measured over a time span. */
class HeartRateRecord(val samples: List<Sample>) : Record {
    /** One measurement. */
    class Sample(val time: Instant, val beatsPerMinute: Long)
}

/** The resting heart rate at a time. */
class RestingHeartRateRecord(val time: Instant, val beatsPerMinute: Long) : Record

/** Steps counted over a time span. */
class StepsRecord(
    val startTime: Instant,
    val endTime: Instant,
    val count: Long,
    val endZoneOffset: ZoneOffset? = null,
) : Record

/** A workout. */
class ExerciseSessionRecord(val startTime: Instant, val endTime: Instant) : Record
