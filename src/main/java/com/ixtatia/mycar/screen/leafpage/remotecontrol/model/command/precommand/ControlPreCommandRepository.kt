package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.precommand

import android.content.SharedPreferences

/**
 * Remembers whether the user has confirmed the hint shown before the first remote command.
 */
class ControlPreCommandRepository(private val sharedPreferencesHelper: SharedPreferences) {

    fun isPreCommandHintConfirmed(): Boolean = sharedPreferencesHelper.getBoolean(KEY, false)

    fun confirmPreCommandHint() {
        sharedPreferencesHelper.edit().putBoolean(KEY, true).apply()
    }

    companion object {
        private const val KEY = "REMOTE_CONTROL_PRE_COMMAND_HINT_CONFIRMED"
    }
}
