/*
 * Gives the localized title, message and close-button text for the popup shown when the engine was
 * started manually and cannot be stopped remotely.
 */
package com.ixtatia.mycar.screen.leafpage.engine.popup

import android.content.Context

import com.ixtatia.mycar.R

class EnginePopupResourceViewMapper(private val context: Context) {
    /**
     * Each getter calls getString on every read, so nothing is cached and each read uses the
     * context's current resources.
     */
    val title: String
        get() = context.getString(R.string.mystar_remote_controls_engine_started_manually_command_popup_title)

    val message: String
        get() = context.getString(R.string.mystar_remote_controls_engine_started_manually_command_popup_text)

    val positiveButton: String
        get() = context.getString(R.string.mystar_popup_legal_info_close_button)
}
