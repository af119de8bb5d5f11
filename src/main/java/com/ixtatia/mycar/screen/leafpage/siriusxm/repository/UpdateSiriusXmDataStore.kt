/*
 * Writes one vehicle's timestamp into the per-account "vin;time" list that
 * ShowSiriusXmEntryCardCollector reads, replacing the pair for a matching vin or adding a new one.
 */
package com.ixtatia.mycar.screen.leafpage.siriusxm.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.ixtatia.ris.enterprise.shared.extension.add

internal fun MutablePreferences.updateSiriusXmEntry(ciamId: String, vin: String, time: Long) {
    var configFound = false
    val configForVin = this[stringPreferencesKey("sirius_xm$ciamId")]?.split("|")?.map { perVinConfig ->
        val splitted = perVinConfig.split(";")
        if (splitted.first() == vin) {
            configFound = true
            if (splitted.last().toLong() == time) {
                // The return is non-local because map is inline, so an unchanged timestamp exits
                // without writing to the preferences.
                return
            }
            "$vin;$time"
        } else {
            perVinConfig
        }
    }
    this[stringPreferencesKey("sirius_xm$ciamId")] = when {
        configForVin.isNullOrEmpty() -> "$vin;$time"
        configFound -> configForVin.joinToString("|")
        else -> configForVin.add("$vin;$time").joinToString("|")
    }
}
