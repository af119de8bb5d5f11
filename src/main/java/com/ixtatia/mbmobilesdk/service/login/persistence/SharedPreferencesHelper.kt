package com.ixtatia.mbmobilesdk.service.login.persistence

import android.content.SharedPreferences

/**
 * The login preferences shared by the apps of one shared user id.
 */
interface SharedPreferencesHelper {
    /**
     * This app's shared login preferences.
     */
    fun getPreferences(): SharedPreferences

    /**
     * The shared login preferences of every app of the shared user id, this app's first.
     */
    fun getAllPreferences(): List<SharedPreferences>
}
