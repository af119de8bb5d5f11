/*
 * Resolves the localized label for the manual-entry control from resources on each access.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.qrscan

import android.content.Context
import com.ixtatia.mycar.R

class AddWallBoxQrScanViewMapper(private val context: Context) {

    val enterManualText: String
        get() = context.getString(R.string.mystar_leafpage_global_wallbox_add_qr_enter_manually)
}
