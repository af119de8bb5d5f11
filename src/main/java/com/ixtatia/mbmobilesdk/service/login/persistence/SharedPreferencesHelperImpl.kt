/*
 * Finds the login preferences file named SETTINGS_NAME in every app of the shared user id. This
 * app's file is taken as the first entry of that list.
 */
package com.ixtatia.mbmobilesdk.service.login.persistence

import android.content.Context
import android.content.SharedPreferences
import com.ixtatia.mbmobilesdk.utils.preferencesForSharedUserId

internal class SharedPreferencesHelperImpl(
    private val context: Context,
    private val sharedUserId: String,
) : SharedPreferencesHelper {

    /**
     * first() throws if the list is empty.
     */
    override fun getPreferences(): SharedPreferences = getAllPreferences().first()

    override fun getAllPreferences(): List<SharedPreferences> =
        context.preferencesForSharedUserId(SETTINGS_NAME, sharedUserId)

    companion object {
        // hasStoredRefreshToken also opens this name directly.
        const val SETTINGS_NAME = "mb.ingress.sso.login"
    }
}
