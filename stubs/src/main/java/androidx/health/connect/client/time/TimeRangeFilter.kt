/* Stand-in for Health Connect (see HealthConnectClient): a time range of a request. */
package androidx.health.connect.client.time

import java.time.Instant

/** From [startTime] to [endTime]. */
class TimeRangeFilter private constructor(val startTime: Instant, val endTime: Instant) {
    companion object {
        fun between(startTime: Instant, endTime: Instant): TimeRangeFilter = TimeRangeFilter(startTime, endTime)
    }
}
