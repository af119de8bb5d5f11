package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command

import android.content.SharedPreferences
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl

/**
 * Remembers per remote control whether the user asked not to see its legal popup again.
 */
class ControlLegalRepository(private val sharedPrefDataSource: SharedPreferences) {

    fun isLegalPopupDisabled(remoteControl: RemoteControl): Boolean =
        sharedPrefDataSource.getBoolean(KEY_PREFIX + remoteControl.name, false)

    fun disableLegalPopup(remoteControl: RemoteControl) {
        sharedPrefDataSource.edit().putBoolean(KEY_PREFIX + remoteControl.name, true).apply()
    }

    companion object {
        private const val KEY_PREFIX = "REMOTE_CONTROL_LEGAL_POPUP_DISABLED_"
    }
}
