/*
 * Keeps a per-user list of wash station products as JSON in a Preferences DataStore and exposes it
 * as a hot StateFlow, with every operation gated on a feature flag. getProductsFlow builds the
 * flow once under a mutex and then hands back that same instance. saveProducts writes JSON that
 * the flow decodes on its next emission. clear wipes the store in the background. With the flag
 * off, reads get an empty flow and writes and clears do nothing.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.ixtatia.ris.enterprise.shared.utils.time.OffsetDateTimeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class WashStationProductsPreferenceStorageImpl(
    context: Context,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val appPreferences: AppPreferences,
    private val dataStore: DataStore<Preferences> = context.getDataStore(),
    internal val gson: Gson = GsonBuilder()
        .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeAdapter())
        .create(),
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) : WashStationProductsPreferenceStorage {

    /**
     * The key is rebuilt on each access from the constant plus the stored user preference, so
     * reads and writes follow whichever user is current at that moment.
     */
    private val washStationProductsPrefKey: Preferences.Key<String>
        get() = stringPreferencesKey(WASH_STATION_PRODUCTS + appPreferences.getUserCiamPreference())

    /**
     * Stays null until the first call made with the flag on. After that it is reused even if the
     * flag or the user changes.
     */
    private var productsFlow: StateFlow<List<WashStationProduct>>? = null
    private val productsFlowMutex = Mutex()

    @Suppress("TooGenericExceptionCaught")
    override suspend fun getProductsFlow(): StateFlow<List<WashStationProduct>> = if (isFeatureOn()) {
        // The lock ensures concurrent first callers share a single stateIn subscription instead of
        // each creating one.
        productsFlowMutex.withLock {
            productsFlow ?: dataStore.data
            .map {
                // A missing key, or JSON that cannot be decoded, yields an empty list, so a bad
                // entry never terminates the flow.
                try {
                    val type: Type = object : TypeToken<List<WashStationProduct>?>() {}.type
                    it[this.washStationProductsPrefKey]?.let { jsonToken ->
                        gson.fromJson<List<WashStationProduct>>(jsonToken, type)
                    }
                } catch (ex: Exception) {
                    null
                } ?: emptyList()
            }
            .stateIn(coroutineScope)
            .also { productsFlow = it }
        }
    } else {
        // A fresh, uncached flow that will only ever hold an empty list.
        MutableStateFlow(emptyList())
    }

    override suspend fun saveProducts(products: List<WashStationProduct>) {
        if (isFeatureOn()) {
            // The edit suspends until the write completes, after which the cached flow emits the
            // decoded list.
            dataStore.edit {
                it[washStationProductsPrefKey] = gson.toJson(products)
            }
        }
    }

    override fun clear() {
        if (isFeatureOn()) {
            // clear is not suspending, so it launches in the owned scope and returns before the
            // data is removed.
            coroutineScope.launch {
                // This removes every key in this DataStore, not only the current user's products
                // key.
                dataStore.edit { it.clear() }
            }
        }
    }

    /**
     * The flag is read from the flow's current value on every call, so gating reflects the flag at
     * call time.
     */
    private fun isFeatureOn() = activeFeatureFlagsManager.activeFeatureFlagsFlow.value
        .contains("ris-mystar-washing-car-tickets-burger-menu")

    companion object {
        private const val WASH_STATION_PRODUCTS = "wash_stations_products"
    }
}
