/*
 * Stores each vehicle's feature highlight list and ETag in a preferences DataStore, with lists
 * kept as Gson JSON under a key made of a prefix plus the vehicle's identifier. At construction it
 * combines the current vehicle info with the stored preferences and publishes that vehicle's
 * decoded list on a state flow. The feature flag is checked at the moment of each call, and it
 * gates saving highlights, clearing and publishing; ETag reads and writes ignore it.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.domain

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.ris.enterprise.shared.utils.time.OffsetDateTimeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn

class FeatureHighlightsPreferenceStorageImpl(
    context: Context,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    vehicleInfoManager: VehicleInfoManager,
    private val dataStore: DataStore<Preferences> = getDataStore(
        context = context,
    ),
    internal val gson: Gson = GsonBuilder()
        .registerTypeAdapter(
            OffsetDateTime::class.java,
            OffsetDateTimeAdapter(),
        ).create(),
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    private val mutableFeatureHighlightsFlow: MutableStateFlow<List<FeatureHighlight>?> = MutableStateFlow(
        emptyList(),
    ),
) : FeatureHighlightsPreferenceStorage {

    /**
     * The init collector below only ever assigns non-null lists, so null can appear here only
     * through a caller-supplied initial flow.
     */
    override val featureHighlightsFlow: StateFlow<List<FeatureHighlight>?> = mutableFeatureHighlightsFlow

    override suspend fun saveFeatureHighlights(finOrVin: String, featureHighlights: List<FeatureHighlight>) {
        // With the flag off, the call returns without writing and any list already stored stays
        // unchanged.
        if (isFeatureOn()) {
            // The write makes dataStore.data emit again, so the init combine republishes when this
            // identifier matches the current vehicle.
            dataStore.edit { preferences: MutablePreferences ->
                preferences[stringPreferencesKey("$FEATURE_HIGHLIGHTS_KEY$finOrVin")] = gson.toJson(featureHighlights)
            }
        }
    }

    override suspend fun saveETag(finOrVin: String, eTag: String?) {
        // A null ETag is saved through orEmpty, so getETag cannot tell it apart from a missing
        // one.
        dataStore.edit { preferences: MutablePreferences ->
            preferences[stringPreferencesKey("$FEATURE_HIGHLIGHTS_KEY_E_TAG$finOrVin")] = eTag.orEmpty()
        }
    }

    override suspend fun getETag(finOrVin: String): String {
        // Only the first snapshot is read; a missing key gives an empty result.
        return dataStore.data.firstOrNull()?.get(stringPreferencesKey("$FEATURE_HIGHLIGHTS_KEY_E_TAG$finOrVin")).orEmpty()
    }

    override fun clear() {
        if (isFeatureOn()) {
            // The edit runs on the class scope and may finish after clear returns. It removes
            // every key, ETags included.
            coroutineScope.launch {
                dataStore.edit { preferences: MutablePreferences ->
                    preferences.clear()
                }
            }
        }
    }

    /**
     * Flag changes alone do not re-run the combine below, so the published list updates only when
     * the vehicle or the preferences change next.
     */
    private fun isFeatureOn(): Boolean =
        activeFeatureFlagsManager.activeFeatureFlagsFlow.value.contains("ris-mystar-backend-highlights-entry-point")

    init {
        vehicleInfoManager
            .vehicleInfoFlow
            .combine(dataStore.data) { vehicleInfo, preferences ->
                mutableFeatureHighlightsFlow.value = if (isFeatureOn() && vehicleInfo != null) {
                    try {
                        preferences[stringPreferencesKey("$FEATURE_HIGHLIGHTS_KEY${vehicleInfo.finOrVin}")]
                            ?.let {
                                gson.fromJson<List<FeatureHighlight>>(
                                    it,
                                    object : TypeToken<List<FeatureHighlight>>() {}.type,
                                )
                            }
                    } catch (exception: Exception) {
                        null
                    }.orEmpty()
                } else {
                    // Covers both a missing vehicle and the flag being off.
                    emptyList()
                }
            }
            .launchIn(coroutineScope)
    }

    companion object {
        /**
         * Both prefixes are joined to the identifier with no separator.
         */
        const val FEATURE_HIGHLIGHTS_KEY = "feature_highlights"
        const val FEATURE_HIGHLIGHTS_KEY_E_TAG = "eTag"
    }
}
