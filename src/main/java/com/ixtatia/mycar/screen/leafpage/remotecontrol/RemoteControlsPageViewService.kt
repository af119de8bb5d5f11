/*
 * Resolves the explanation text shown after a single tap on a remote control from the given
 * Context's string resources.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol

import android.content.Context
import com.ixtatia.mycar.R

class RemoteControlsPageViewService(
    private val context: Context
) {

    fun getSnackBarText(): String {
        return context.getString(R.string.mystar_leafpage_customize_remote_controls_single_click_explanation)
    }
}
