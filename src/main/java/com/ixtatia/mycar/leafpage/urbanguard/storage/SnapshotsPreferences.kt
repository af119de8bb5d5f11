/*
 * Keeps one boolean flag in SharedPreferences for whether the mirror-unfold popup is shown. The
 * flag is true until it is set explicitly.
 */
package com.ixtatia.mycar.leafpage.urbanguard.storage

import android.content.SharedPreferences

class SnapshotsPreferences(private val prefs: SharedPreferences) {

    fun shouldShowMirrorUnfoldPopup() =
        prefs.getBoolean(SHOW_MIRROR_UNFOLD_POPUP, true)

    fun setShowMirrorUnfoldPopup(shouldShow: Boolean) {
        // apply() writes to disk asynchronously, but later reads see the new value at once.
        prefs.edit().putBoolean(SHOW_MIRROR_UNFOLD_POPUP, shouldShow).apply()
    }

    companion object {
        private const val SHOW_MIRROR_UNFOLD_POPUP = "EXTERIOR_SNAPSHOT_MIRROR_UNFOLD_CONFIRMATION"
    }
}
