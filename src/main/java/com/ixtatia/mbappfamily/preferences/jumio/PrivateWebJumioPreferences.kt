/*
 * Gives BaseJumioPreferences a private SharedPreferences file of its own, so these Jumio settings
 * are stored apart from other preference files.
 */
package com.ixtatia.mbappfamily.preferences.jumio

import android.content.Context
import android.content.SharedPreferences

internal class PrivateWebJumioPreferences(context: Context) : BaseJumioPreferences() {

    private companion object {
        private const val SETTINGS_JUMIO = "mb.app.family.settings.jumio.private.web"
    }

    override val prefs: SharedPreferences =
        context.getSharedPreferences(SETTINGS_JUMIO, Context.MODE_PRIVATE)

}
