package com.ixtatia.mycar.screen.leafpage.wallbox.global.buyonline

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * A wallbox redirect button (pre-check, buy online): whether it shows and the page it opens in the
 * browser (nothing opens without a link).
 */
open class ButtonConfig(
    val isVisible: Boolean,
    val redirectUrl: String? = null
) {
    fun openRedirectUrl(context: Context) {
        val url = redirectUrl?.takeIf { it.isNotBlank() } ?: return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No browser on the device: the button does nothing.
        }
    }
}
