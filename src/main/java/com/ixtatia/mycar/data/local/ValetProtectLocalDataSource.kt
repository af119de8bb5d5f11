/*
 * Keeps the Valet Protect item per VIN as Gson JSON in SharedPreferences, and stores a global
 * privacy-popup flag. Both saving and reading an item push it into a LiveData, so observers see
 * the item most recently saved or loaded for any VIN.
 */
package com.ixtatia.mycar.data.local

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model.ValetProtectItem
import com.google.gson.Gson

class ValetProtectLocalDataSource(private val prefs: SharedPreferences) {

    /**
     * Holds only the latest item touched by save or get, not one per VIN.
     */
    private val innerValetProtectItemLiveData = MutableLiveData<ValetProtectItem?>()
    val valetProtectItemLiveData: LiveData<ValetProtectItem?> = innerValetProtectItemLiveData

    val valetProtectItemDataPrefix = "VALET_PROTECT_"
    val valetProtectPrivacyPopup = "VALET_PROTECT_PRIVACY_POPUP"

    fun saveValetProtectItem(vin:String, item: ValetProtectItem?) {
        prefs.edit().putString(valetProtectItemDataPrefix + vin, Gson().toJson(item)).apply()
        // Posting only on a change avoids redundant observer updates. Because postValue is
        // asynchronous, value may still show the old item right after this call.
        if(innerValetProtectItemLiveData.value != item) {
            innerValetProtectItemLiveData.postValue(item)
        }
    }

    fun getValetProtectItem(vin: String): ValetProtectItem? {
        val valetProtectItem = prefs.getString(valetProtectItemDataPrefix + vin, null)
        // A missing key gives null. Malformed JSON is not caught and throws to the caller.
        val convertedItem = Gson().fromJson(valetProtectItem, ValetProtectItem::class.java)
        if(innerValetProtectItemLiveData.value != convertedItem) {
            innerValetProtectItemLiveData.postValue(convertedItem)
        }
        return convertedItem
    }

    fun setShowPrivacyPopup(showPrivacyPopup: Boolean) {
        prefs.edit().putBoolean(valetProtectPrivacyPopup, showPrivacyPopup).apply()
    }

    /**
     * Returns true until the flag is explicitly set to false.
     */
    fun shouldShowPrivacyPopup() = prefs.getBoolean(valetProtectPrivacyPopup, true)
}
