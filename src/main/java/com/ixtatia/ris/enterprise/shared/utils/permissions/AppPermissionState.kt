/*
 * Tracks, for each AppPermission, whether the system prompt should still be shown and where the
 * request stands, backed by per-permission flags in AppPreferences. mapFromSystemPermission
 * resolves requested strings through AppPermission.fromSystemPermissions and seeds each state from
 * the stored flag. setShouldShowSystemPermissionPrompt writes a flag back. WRITE_STORAGE,
 * WRITE_IMAGE_MEDIA and BLUETOOTH all read and write the one write-storage preference, so changing
 * it for one changes it for all three.
 */
package com.ixtatia.ris.enterprise.shared.utils.permissions

import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

/**
 * shouldShowPrompt and state are mutable, so equals and hashCode of an instance change whenever
 * either is updated.
 */
data class AppPermissionState(
    val permission: AppPermission,
    var shouldShowPrompt: Boolean = false,
    var state: PermissionState = PermissionState.INITIAL
) {
    /**
     * True while state is neither GRANTED nor DENIED, for example INITIAL.
     */
    val isDone get() = state != PermissionState.GRANTED && state != PermissionState.DENIED
    val isGranted get() = state == PermissionState.GRANTED

    companion object {
        /**
         * Seeds both fields from the stored flag. false gives shouldShowPrompt false and state
         * DENIED; true gives shouldShowPrompt true and state INITIAL. Strings that match no entry
         * produce no element.
         */
        fun mapFromSystemPermission(
            systemPermission: Array<String>,
            appPrefs: AppPreferences
        ): Array<AppPermissionState> =
            AppPermission.fromSystemPermissions(systemPermission).map { permission ->
                shouldShowSystemPermissionPrompt(appPrefs, permission).let { the ->
                    AppPermissionState(
                        permission = permission,
                        shouldShowPrompt = the,
                        state = when (the) {
                            false -> PermissionState.DENIED
                            true -> PermissionState.INITIAL
                        }
                    )
                }
            }.toTypedArray()

        /**
         * The when must cover every enum entry, so a new AppPermission will not compile until it
         * gets a branch here and in shouldShowSystemPermissionPrompt.
         */
        fun setShouldShowSystemPermissionPrompt(
            status: Boolean,
            appPrefs: AppPreferences,
            appPermission: AppPermission
        ) =
            when (appPermission) {
                AppPermission.LOCATION -> appPrefs.setShouldShowSystemLocationPermissionPrompt(
                    status
                )

                AppPermission.CAMERA -> appPrefs.setShouldShowSystemCameraPermissionPrompt(status)
                AppPermission.READ_CALENDAR -> appPrefs.setShouldShowSystemCalendarReadPermissionPrompt(
                    status
                )

                AppPermission.WRITE_STORAGE, AppPermission.WRITE_IMAGE_MEDIA -> appPrefs.setShouldShowSystemWriteStoragePermissionPrompt(
                    status
                )

                // Bluetooth has no flag of its own here and uses the write-storage preference.
                AppPermission.BLUETOOTH -> appPrefs.setShouldShowSystemWriteStoragePermissionPrompt(
                    status
                )

                AppPermission.HEALTH_DATA -> appPrefs.setShouldShowHealthDataPermissionPrompt(status)
            }

        /**
         * Mirrors the setter's mapping, so each entry reads the same preference it writes.
         */
        private fun shouldShowSystemPermissionPrompt(
            appPrefs: AppPreferences,
            appPermission: AppPermission
        ) =
            when (appPermission) {
                AppPermission.LOCATION -> appPrefs.shouldShowSystemLocationPermissionPrompt()
                AppPermission.CAMERA -> appPrefs.shouldShowSystemCameraPermissionPrompt()
                AppPermission.READ_CALENDAR -> appPrefs.shouldShowSystemCalendarReadPermissionPrompt()
                AppPermission.WRITE_STORAGE, AppPermission.WRITE_IMAGE_MEDIA -> appPrefs.shouldShowSystemWriteStoragePermissionPrompt()
                AppPermission.BLUETOOTH -> appPrefs.shouldShowSystemWriteStoragePermissionPrompt()
                AppPermission.HEALTH_DATA -> appPrefs.shouldShowHealthDataPermissionPrompt()
            }
    }
}
