/*
 * Persists one boolean in the given SharedPreferences that records whether the data tracking
 * first-time dialog was shown. Reads return false until a value is stored, and writes go through
 * edit, which applies asynchronously.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository

import android.content.SharedPreferences
import androidx.core.content.edit

class NewsFlashSettingsRepository(private val prefs: SharedPreferences) {

    fun isDataTrackingFirstTimeDialogShowed(): Boolean {
        return prefs.getBoolean(DATA_TRACKING_ALLOWANCE_DIALOG_KEY, false)
    }

    fun showedDataTrackingFirstTimeDialog(isShowed: Boolean) {
        prefs.edit {
            putBoolean(DATA_TRACKING_ALLOWANCE_DIALOG_KEY, isShowed)
        }
    }

    companion object {
        const val DATA_TRACKING_ALLOWANCE_DIALOG_KEY = "data_tracking_allowance_dialog_key"
    }
}
