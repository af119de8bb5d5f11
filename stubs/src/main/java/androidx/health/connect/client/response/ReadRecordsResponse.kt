/* Stand-in for Health Connect (see HealthConnectClient): the records a request found. */
package androidx.health.connect.client.response

import androidx.health.connect.client.records.Record

/** The [records] found. */
class ReadRecordsResponse<T : Record>(val records: List<T>)
