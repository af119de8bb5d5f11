/*
 * Keeps each package's snack bar flag under a fixed prefix plus the package id.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository

import android.content.SharedPreferences

/**
 * [NotificationRepository] in the shared preferences.
 */
class SharedPrefNotificationRepository(private val prefs: SharedPreferences) : NotificationRepository {

    override fun alreadyDisplayedSnackBar(packageId: String): Boolean = prefs.getBoolean(KEY + packageId, false)

    override fun markSnackBarAsDisplayed(packageId: String) {
        prefs.edit().putBoolean(KEY + packageId, true).apply()
    }

    override fun markSnackBarAsNotDisplayed(packageId: String) {
        // Removing the key makes alreadyDisplayedSnackBar fall back to its default false, the same
        // read as writing false.
        prefs.edit().remove(KEY + packageId).apply()
    }

    companion object {
        private const val KEY = "REMOTE_SOFTWARE_UPDATE_SNACK_BAR_DISPLAYED_"
    }
}
