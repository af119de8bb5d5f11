package com.ixtatia.mycar.screen.leafpage.remotecontrol.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Keeps the order of the favourite and of the other remote controls per vehicle, in a preferences data store.
 */
class RemoteControlPreferenceRepositoryImpl(
    private val context: Context,
    private val carStatusManager: CarStatusManager,
    private val dataStore: DataStore<Preferences> = dataStoreOf(context)
) {

    /**
     * The favourites of a vehicle whose order was never stored.
     */
    val defaultOrderList = listOf(RemoteControl.DOOR_LOCK, RemoteControl.WINDOWS, RemoteControl.SUNROOF, RemoteControl.ENGINE)

    private val vehicleKey: String
        get() = carStatusManager.carStatusFlow.value?.vehicleInfo?.finOrVin.orEmpty()

    val favoritePrefKey: Preferences.Key<String>
        get() = stringPreferencesKey("FAVORITE_REMOTE_CONTROLS_$vehicleKey")

    val nonFavoritePrefKey: Preferences.Key<String>
        get() = stringPreferencesKey("NON_FAVORITE_REMOTE_CONTROLS_$vehicleKey")

    /**
     * The stored order of the selected vehicle, again on every change of the store.
     */
    val orderPreferencesFlow: Flow<RemoteControlOrderPreferences> = flow {
        dataStore.data.collect(OrderPreferencesCollector(this, this@RemoteControlPreferenceRepositoryImpl))
    }

    fun getFavoriteOrder(preferences: Preferences): List<RemoteControl>? = preferences[favoritePrefKey]?.toControls()

    fun getNoFavoriteOrder(preferences: Preferences): List<RemoteControl>? = preferences[nonFavoritePrefKey]?.toControls()

    suspend fun setFavoriteOrder(controls: List<RemoteControl>) {
        dataStore.edit { it[favoritePrefKey] = controls.joinToString(";") }
    }

    suspend fun setNonFavoriteOrder(controls: List<RemoteControl>) {
        dataStore.edit { it[nonFavoritePrefKey] = controls.joinToString(";") }
    }

    private fun String.toControls(): List<RemoteControl> =
        split(";").mapNotNull { name -> RemoteControl.entries.firstOrNull { it.name == name } }

    companion object {
        private var store: Pair<java.io.File, DataStore<Preferences>>? = null

        /**
         * One data store per process for the file, as the data store library requires (a host that starts the app again
         * in the same process, with another data folder, gets one for its file).
         */
        @Synchronized
        private fun dataStoreOf(context: Context): DataStore<Preferences> {
            val file = context.applicationContext.preferencesDataStoreFile("REMOTE_CONTROL_ORDER")
            return store?.takeIf { it.first == file }?.second
                ?: PreferenceDataStoreFactory.create(produceFile = { file }).also { store = file to it }
        }
    }
}
