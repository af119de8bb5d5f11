/*
 * Persists a single app-wide flag for the remote key deactivation legal popup.
 */
package com.ixtatia.mycar.data.local

import android.content.SharedPreferences

class RemoteKeyDeactivationLocalDataSource(private val prefs: SharedPreferences) {

    private val shouldNotShowLegalPopup = "REMOTE_KEY_DEACTIVATION_DO_NOT_SHOW_LEGAL_POPUP"

    /**
     * The setter and this getter share one key, so this returns whatever was last passed to
     * setShowLegalPopup, or true if nothing was ever saved.
     */
    fun shouldShowLegalPopup() = prefs.getBoolean(shouldNotShowLegalPopup, true)

    fun setShowLegalPopup(shouldNotShow: Boolean) {
        prefs.edit().putBoolean(shouldNotShowLegalPopup, shouldNotShow).apply()
    }
}
