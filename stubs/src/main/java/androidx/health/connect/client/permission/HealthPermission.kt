/* Stand-in for Health Connect (see HealthConnectClient): the names of its read permissions. */
package androidx.health.connect.client.permission

import androidx.health.connect.client.records.Record
import kotlin.reflect.KClass

/** Permissions to read health records. */
object HealthPermission {
    /** "android.permission.health.READ_" and the record's name, e.g. READ_HEART_RATE for HeartRateRecord. */
    fun getReadPermission(recordType: KClass<out Record>): String {
        val name = recordType.simpleName.orEmpty().removeSuffix("Record")
        return "android.permission.health.READ_" + name.replace(Regex("(?<=[a-z])(?=[A-Z])"), "_").uppercase()
    }
}
