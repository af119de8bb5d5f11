/* Stand-in: androidx.health.connect:connect-client is not served, and Health Connect is a service of the device
   that is not rebuilt here. getOrCreate fails as it does on a device without Health Connect, so the app's
   energizing coach runs its "no client" path. Only the members the app calls. */
package androidx.health.connect.client

import android.content.Context
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ReadRecordsResponse

/** Reads health records of the user. */
interface HealthConnectClient {
    suspend fun <T : Record> readRecords(request: ReadRecordsRequest<T>): ReadRecordsResponse<T>

    companion object {
        /** Throws: Health Connect is not available on this machine. */
        fun getOrCreate(context: Context): HealthConnectClient =
            throw IllegalStateException("Health Connect is not available")
    }
}
