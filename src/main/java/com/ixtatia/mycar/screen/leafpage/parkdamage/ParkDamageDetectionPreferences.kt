/*
 * Stores one per-vehicle flag recording whether the scan QR code dialog was shown, keyed by the
 * constant prefix plus the vehicle identifier.
 */
package com.ixtatia.mycar.screen.leafpage.parkdamage

import android.content.SharedPreferences

class ParkDamageDetectionPreferences(private val prefs: SharedPreferences) {

    companion object {
        const val SCAN_QR_CODE_DIALOG_SHOWED = "pref.scan.qr.code.dialog.showed"
    }

    /**
     * apply commits to memory at once and writes to disk asynchronously.
     */
    fun setScanQrCodeDialogShowed(finOrVin: String, dialogShowed: Boolean) {
        prefs.edit()
            .putBoolean(SCAN_QR_CODE_DIALOG_SHOWED + finOrVin, dialogShowed)
            .apply()
    }

    /**
     * Unknown vehicles default to false.
     */
    fun getScanQrCodeDialogShowed(finOrVin: String): Boolean {
        return prefs.getBoolean(SCAN_QR_CODE_DIALOG_SHOWED + finOrVin, false)
    }
}
