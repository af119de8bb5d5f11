/*
 * Implements PushDataStorage on a private shared-preferences file named by SETTINGS_NAME, which is
 * opened once when the storage is constructed.
 */
package com.ixtatia.mbappfamily.push.storage

import android.content.Context

/** PushDataStorage in the app's shared preferences. */
class PushDataPreferencesStorage(context: Context) : PushDataStorage {

    @Suppress("unused")
    private val preferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE)

    private companion object {
        const val SETTINGS_NAME = "mb.app.family.push.data"
    }
}
