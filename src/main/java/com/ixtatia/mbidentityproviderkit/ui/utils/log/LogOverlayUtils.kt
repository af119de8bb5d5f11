/*
 * Lets a debuggable build open the log overlay chooser, newest entries first, by long-pressing a
 * view.
 */
package com.ixtatia.mbidentityproviderkit.ui.utils.log

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.View
import com.ixtatia.mbloggerkit.shake.LogOverlay

fun View.showLogOverlayOnLongClickIfAllowed() {
    if (context.isDebuggable()) {
        setOnLongClickListener {
            (context as? Activity)?.showLogOverlay()
            // Returning false leaves the long click unconsumed.
            false
        }
    }
}

fun Activity.showLogOverlay() {
    LogOverlay.showChooser(this, LogOverlay.Order.CHRONOLOGICAL_DESCENDING)
}

fun Context.isDebuggable(): Boolean {
    return applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
