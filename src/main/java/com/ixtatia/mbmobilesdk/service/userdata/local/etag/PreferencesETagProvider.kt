/*
 * Keeps ETags in a private shared preferences file, with one string per key.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local.etag

import android.content.Context

internal class PreferencesETagProvider(context: Context) : ETagProvider {

    private val prefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun getETag(key: String): String? = prefs.getString(key, null)

    override fun setETag(key: String, eTag: String?) {
        // A null ETag removes the key instead of storing a value, so a later getETag returns null;
        // apply() writes without blocking the caller.
        prefs.edit().apply { if (eTag == null) remove(key) else putString(key, eTag) }.apply()
    }

    override fun clearAll() {
        // Removes every stored ETag, not only the ones for the profile picture.
        prefs.edit().clear().apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "mb.mobile.sdk.etags"
    }
}
