/*
 * Backs one boolean setting, uniform window control, with SharedPreferences, reading and writing
 * it on every property access.
 */
package com.ixtatia.mycar.screen.leafpage.window

import android.content.SharedPreferences

class WindowPreferences(private val prefs: SharedPreferences) {
    /**
     * Writes use apply, so persisting to disk happens asynchronously.
     */
    var controlWindowsUniformly: Boolean
        get () = prefs.getBoolean(CONTROL_WINDOWS_UNIFORMLY, true) // defaults to uniform control
        set(shouldControlWindowsUniformly) = prefs.edit().putBoolean(CONTROL_WINDOWS_UNIFORMLY, shouldControlWindowsUniformly).apply()

    companion object {
        const val CONTROL_WINDOWS_UNIFORMLY = "pref.control.windows.uniformly"
    }
}
