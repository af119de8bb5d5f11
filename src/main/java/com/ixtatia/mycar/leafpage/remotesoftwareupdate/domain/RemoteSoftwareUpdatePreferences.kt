/*
 * Stores one boolean per package under a fixed prefix plus the package id, so packages never share
 * a flag; a package never written reads as false.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain

import android.content.SharedPreferences

/**
 * Remembers per update package whether its failure popup was shown.
 */
class RemoteSoftwareUpdatePreferences(private val prefs: SharedPreferences) {

    fun isUpdateFailureDisplayed(packageId: String): Boolean = prefs.getBoolean(KEY_FAILURE_DISPLAYED + packageId, false)

    fun setUpdateFailureDisplayed(packageId: String, displayed: Boolean) {
        // apply changes the in-memory value at once and writes to disk later, so a read right
        // after sees the new flag.
        prefs.edit().putBoolean(KEY_FAILURE_DISPLAYED + packageId, displayed).apply()
    }

    companion object {
        private const val KEY_FAILURE_DISPLAYED = "REMOTE_SOFTWARE_UPDATE_FAILURE_DISPLAYED_"
    }
}
