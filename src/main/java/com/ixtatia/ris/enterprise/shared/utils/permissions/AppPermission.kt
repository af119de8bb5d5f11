/*
 * Describes the permission groups the app asks for. Each group carries prompt text resources, a
 * request code, and the Android or Health Connect permission strings it covers. The companion
 * lookups go the other way, from permission strings back to entries. They scan entries in
 * declaration order and take the first match. WRITE_STORAGE and WRITE_IMAGE_MEDIA list the same
 * single string, and WRITE_STORAGE is declared first, so neither lookup ever yields
 * WRITE_IMAGE_MEDIA.
 */
package com.ixtatia.ris.enterprise.shared.utils.permissions

import android.Manifest
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.RestingHeartRateRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import com.ixtatia.ris.enterprise.shared.R

/**
 * headlineRes and descriptionRes are string resource ids for the prompt text. requestCode comes
 * from the constants in AppPermissionKt. systemPermission lists every platform string the entry
 * stands for.
 */
enum class AppPermission(
    val headlineRes: Int,
    val descriptionRes: Int,
    val requestCode: Int,
    val systemPermission: Array<String>
) {
    BLUETOOTH(
        headlineRes = R.string.mystar_android_permission_prompt_nearby_title,
        descriptionRes = R.string.mystar_android_permission_prompt_nearby_description,
        requestCode = REQUEST_CODE_BLUETOOTH,
        systemPermission = arrayOf(Manifest.permission.BLUETOOTH_CONNECT)
    ),
    /**
     * Both location strings belong to this one entry, so either string alone maps back to LOCATION
     * in fromSystemPermissions.
     */
    LOCATION(
        headlineRes = R.string.mystar_android_permission_prompt_location_title,
        descriptionRes = R.string.mystar_android_permission_prompt_location_description,
        requestCode = REQUEST_CODE_LOCATION,
        systemPermission = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    ),
    CAMERA(
        headlineRes = R.string.mystar_android_permission_prompt_camera_title,
        descriptionRes = R.string.mystar_android_permission_prompt_camera_description,
        requestCode = REQUEST_CODE_CAMERA,
        systemPermission = arrayOf(Manifest.permission.CAMERA)
    ),
    READ_CALENDAR(
        headlineRes = R.string.mystar_android_permission_prompt_calendar_title,
        descriptionRes = R.string.mystar_android_permission_prompt_calendar_description,
        requestCode = REQUEST_CODE_READ_CALENDAR,
        systemPermission = arrayOf(Manifest.permission.READ_CALENDAR)
    ),
    WRITE_STORAGE(
        headlineRes = R.string.mystar_android_permission_prompt_storage_title,
        descriptionRes = R.string.mystar_android_permission_prompt_storage_description,
        requestCode = REQUEST_CODE_WRITE_STORAGE,
        systemPermission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    ),
    WRITE_IMAGE_MEDIA(
        headlineRes = R.string.mystar_leafpage_urban_guard_car_monitoring_photo_access_permission_popup_title,
        descriptionRes = R.string.mystar_leafpage_urban_guard_car_monitoring_photo_access_permission_popup_message,
        requestCode = REQUEST_CODE_WRITE_IMAGE_MEDIA,
        systemPermission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    ),
    /**
     * Read permissions for five Health Connect record types, produced by
     * HealthPermission.getReadPermission rather than Manifest constants.
     */
    HEALTH_DATA(
        headlineRes = R.string.mystar_leafpage_health_data_permission_popup_title,
        descriptionRes = R.string.mystar_leafpage_health_data_permission_popup_message,
        requestCode = REQUEST_CODE_HEALTH_DATA,
        systemPermission = arrayOf(
            HealthPermission.getReadPermission(HeartRateRecord::class),
            HealthPermission.getReadPermission(RestingHeartRateRecord::class),
            HealthPermission.getReadPermission(StepsRecord::class),
            HealthPermission.getReadPermission(SleepSessionRecord::class),
            HealthPermission.getReadPermission(ExerciseSessionRecord::class)
        )
    );

    companion object {
        /**
         * Needs an exact array match, order included: arrayOf(ACCESS_FINE_LOCATION,
         * ACCESS_COARSE_LOCATION) gives LOCATION, while the reversed order, or FINE alone, gives
         * null.
         */
        fun fromSystemPermission(systemPermission: Array<String>): AppPermission? =
            entries.find { it.systemPermission.contentEquals(systemPermission) }

        /**
         * Maps each requested string on its own to the first entry that contains it, so a partial
         * group still resolves; an empty input gives an empty array.
         */
        fun fromSystemPermissions(requestedSystemPermissions: Array<String>): Array<AppPermission> {
            val appPermissions = mutableListOf<AppPermission?>()
            for (systemPermission in requestedSystemPermissions) {
                // A string that no entry lists adds null here, and that null is dropped below.
                appPermissions.add(entries.find { it.systemPermission.contains(systemPermission) })
            }
            // distinct collapses repeats and keeps first-seen order, so FINE followed by COARSE
            // yields a single LOCATION.
            return appPermissions.filterNotNull().distinct().toTypedArray()
        }
    }
}
