/*
 * Lists the Health Connect read permissions the app needs and reports, in that same order, which
 * of them the given context holds.
 */
package com.ixtatia.mycar.energizingcoach

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.RestingHeartRateRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import com.ixtatia.mycar.core.contract.health.HealthDataPermissionHelper

class HealthDataPermissionHelperImpl(
    private val context: Context
) :
    HealthDataPermissionHelper {

    /**
     * Five read permissions: heart rate, resting heart rate, steps, sleep sessions and exercise
     * sessions; their array order drives the cascade below.
     */
    override fun getRequiredPermissions() = arrayOf(
        HealthPermission.getReadPermission(HeartRateRecord::class),
        HealthPermission.getReadPermission(RestingHeartRateRecord::class),
        HealthPermission.getReadPermission(StepsRecord::class),
        HealthPermission.getReadPermission(SleepSessionRecord::class),
        HealthPermission.getReadPermission(ExerciseSessionRecord::class)
    )

    override fun getPermissionStateOfEach(): Map<String, Boolean> {
        // Once a permission is missing, it and every later one are reported as not granted.
        var allAreGranted = true
        // associateWith keeps the array order, and each entry takes allAreGranted after it is
        // updated. For example, if only steps is denied, heart rate and resting heart rate map to
        // true while steps, sleep and exercise map to false.
        return getRequiredPermissions().associateWith {
            allAreGranted = if (ContextCompat.checkSelfPermission(
                    context,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                false
            } else {
                allAreGranted
            };allAreGranted
        }
    }
}
