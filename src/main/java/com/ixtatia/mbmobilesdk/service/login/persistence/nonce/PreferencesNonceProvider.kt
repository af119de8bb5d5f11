/*
 * Keeps the login nonce under one key in its own private preferences file.
 */
package com.ixtatia.mbmobilesdk.service.login.persistence.nonce

import android.content.Context

internal class PreferencesNonceProvider(context: Context) : NonceProvider {

    private val prefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun getNonce(): String? = prefs.getString(KEY_NONCE, null)

    override fun saveNonce(nonce: String) {
        // apply writes to disk in the background, but getNonce sees the new value at once.
        prefs.edit().putString(KEY_NONCE, nonce).apply()
    }

    override fun clearAll() {
        // clear wipes the whole file, not just the nonce key.
        prefs.edit().clear().apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "mb.mobile.sdk.login.nonce"
        const val KEY_NONCE = "login_nonce"
    }
}
