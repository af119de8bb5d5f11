/* Stand-in: androidx.health.connect:connect-client is not served, and Health Connect is a service of the device
   that is not rebuilt here. getOrCreate hands the device's Health Connect (part of the platform since Android 14):
   it holds the records given to it (insertRecords, as an app that writes health data does) and reads them back
   for an app that holds the record type's read permission, as the service checks it. Only the members the app
   calls, and insertRecords. */
package androidx.health.connect.client

import android.content.Context
import android.content.pm.PackageManager
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.RestingHeartRateRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ReadRecordsResponse
import java.time.Instant

/** Reads health records of the user. */
interface HealthConnectClient {
    suspend fun <T : Record> readRecords(request: ReadRecordsRequest<T>): ReadRecordsResponse<T>

    /** Writes [records] to the device's store. */
    suspend fun insertRecords(records: List<Record>)

    companion object {
        /** The device's Health Connect, for the app of [context]. */
        fun getOrCreate(context: Context): HealthConnectClient = DeviceHealthConnect(context.applicationContext)
    }
}

/** The records written to the device's Health Connect. */
private val stored = mutableListOf<Record>()

private class DeviceHealthConnect(private val context: Context) : HealthConnectClient {
    override suspend fun <T : Record> readRecords(request: ReadRecordsRequest<T>): ReadRecordsResponse<T> {
        val permission = HealthPermission.getReadPermission(request.recordType)
        if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            throw SecurityException("Caller doesn't have $permission")
        }
        val range = request.timeRangeFilter
        val found = synchronized(stored) { stored.toList() }.filter { request.recordType.isInstance(it) }
            .filter { timeOf(it).let { time -> time == null || (!time.isBefore(range.startTime) && time.isBefore(range.endTime)) } }
        @Suppress("UNCHECKED_CAST")
        return ReadRecordsResponse(found as List<T>)
    }

    override suspend fun insertRecords(records: List<Record>) {
        synchronized(stored) { stored.addAll(records) }
    }

    /** When [record] began (a measurement's time), by which a time range finds it. */
    private fun timeOf(record: Record): Instant? = when (record) {
        is SleepSessionRecord -> record.startTime
        is StepsRecord -> record.startTime
        is ExerciseSessionRecord -> record.startTime
        is RestingHeartRateRecord -> record.time
        is HeartRateRecord -> record.samples.firstOrNull()?.time
        else -> null
    }
}
