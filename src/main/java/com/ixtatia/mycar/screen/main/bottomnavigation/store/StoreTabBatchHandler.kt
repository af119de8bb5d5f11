/*
 * Keeps one persisted boolean that records whether the store tab has been selected, and mirrors it
 * into a StateFlow. On construction, a collector launched in the given scope maps each DataStore
 * snapshot to the flag (a missing key counts as false) and emits it into the state flow.
 * setStoreTabSelected only writes true, so nothing here sets the flag back to false.
 */
package com.ixtatia.mycar.screen.main.bottomnavigation.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class StoreTabBatchHandler(
    context: Context,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {

    companion object {
        private val Context.storeBatchDataStore: DataStore<Preferences> by preferencesDataStore(
            name = "STORE_BATCH_DATA_STORE_PREF",
        )

        private val PREF_STORE_TAB_SELECTED = booleanPreferencesKey("prefStoreTabSelected")
    }

    private val dataStore = context.storeBatchDataStore

    /**
     * Starts false and stays false until the first DataStore read arrives, so a reader right after
     * construction sees false even if true is stored.
     */
    private val mutableStateFlow = MutableStateFlow(false)
    val storeTabSelectedFlow: StateFlow<Boolean> = mutableStateFlow

    init {
        dataStore.data.map { preferences ->
            preferences[PREF_STORE_TAB_SELECTED] ?: false
        }.onEach {
            mutableStateFlow.emit(it)
        }.launchIn(
            coroutineScope
        )
    }

    suspend fun setStoreTabSelected() {
        dataStore.edit {
            it[PREF_STORE_TAB_SELECTED] = true
        }
    }

}
