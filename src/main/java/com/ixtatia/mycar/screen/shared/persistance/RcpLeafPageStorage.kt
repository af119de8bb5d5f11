package com.ixtatia.mycar.screen.shared.persistance

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPage
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPageGroup

/**
 * Keeps, per vehicle, the RCP leaf pages the vehicle offers by group (as JSON in [prefs]), so that
 * the shortcuts can be shown before the next fetch.
 */
class RcpLeafPageStorage(private val prefs: SharedPreferences) {

    fun saveRcpAvailableSettings(vin: String, settings: Map<LeafPageGroup, List<LeafPage>>) {
        prefs.edit().putString(KEY_PREFIX + vin, Gson().toJson(settings)).apply()
    }

    /** The groups stored for [vin]; empty when none are stored. */
    fun getRcpAvailableSettings(vin: String): Map<LeafPageGroup, List<LeafPage>> =
        prefs.getString(KEY_PREFIX + vin, null)
            ?.let { Gson().fromJson<Map<LeafPageGroup, List<LeafPage>>>(it, object : TypeToken<Map<LeafPageGroup, List<LeafPage>>>() {}.type) }
            .orEmpty()

    private companion object {
        const val KEY_PREFIX = "RCP_AVAILABLE_LEAF_PAGES_"
    }
}
