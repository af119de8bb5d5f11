/* Stand-in for Health Connect (see HealthConnectClient): a request for records of one type in a time range. */
package androidx.health.connect.client.request

import androidx.health.connect.client.records.Record
import androidx.health.connect.client.time.TimeRangeFilter
import kotlin.reflect.KClass

/** Asks for the records of [recordType] within [timeRangeFilter]. */
class ReadRecordsRequest<T : Record>(
    val recordType: KClass<T>,
    val timeRangeFilter: TimeRangeFilter,
)
