package com.ixtatia.mycar.aftersales.data.domain.cache

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.ixtatia.mycar.aftersales.data.domain.cache.model.TyreChangePersistenceEntity
import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChangeSeason
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Class which provides an abstraction to store and retrieve [TyreChangePersistenceEntity].
 * Dependency on [DataStore] is used internally. It can be easily replaced by another data access.
 * @param context The application context, required by [DataStore].
 * @param dataStore The [DataStore] instance to be used for data access.
 */
class TyreChangePersistenceCacheRepository(
    context: Context,
    private val dataStore: DataStore<Preferences> = getAfterSaleDataStore(context)
) : TyreChangePersistenceCache {

    companion object {
        /**
         * Prefixes of the storage keys; renaming one orphans values already saved under the old
         * prefix.
         */
        const val TYRE_CHANGE_CIAM_ID = "ciamId"
        const val TYRE_CHANGE_VIN = "vin"
        const val TYRE_CHANGE_SEASON = "season"
        const val TYRE_CHANGE_YEAR = "year"
    }

    override suspend fun getTyreChange(ciamId: String, vin: String): Flow<TyreChangePersistenceEntity?> {
        // Maps every DataStore emission, so this flow emits again on any preference change,
        // including other ciamId/VIN pairs.
        return dataStore.data.map { preferences ->
            val ciamIdOut = preferences[getCiamIdKey(ciamId, vin)] ?: ""
            // Once an entry exists, ciamIdOut and vinOut equal ciamId and vin, so these keys match
            // those written by updateTyreChange.
            val vinOut = preferences[getVinKey(ciamIdOut, vin)] ?: ""
            val seasonOut = preferences[getSeasonKey(ciamIdOut, vinOut )] ?: ""
            val yearOut = preferences[getYearKey(ciamIdOut, vinOut)] ?: ""

            // An entity failing isValid is emitted as null instead of as a partial record.
            TyreChangePersistenceEntity(
                ciamId = ciamIdOut,
                season = TyreChangeSeason.from(seasonOut),
                vin = vinOut,
                year = yearOut
            ).takeIf { it.isValid() }
        }
    }

    override suspend fun updateTyreChange(tyreChangeEntity: TyreChangePersistenceEntity?) {
        // All four keys are written in one edit, so readers never see half an entry; a null entity
        // leaves storage unchanged.
        dataStore.edit { preferences ->
            tyreChangeEntity?.apply {
                // Each data type respectively CiamId, VIN, Season and Year is stored under a key made unique with combination of CiamID and VIN
                preferences[getCiamIdKey(ciamId, vin)] = ciamId
                preferences[getVinKey(ciamId, vin)] = vin
                // Stored as the enum constant's name and read back through TyreChangeSeason.from.
                preferences[getSeasonKey(ciamId, vin)] = season.name
                preferences[getYearKey(ciamId, vin)] = year
            }
        }
    }

    override suspend fun removeTyreChange(ciamId: String, vin: String) {
        dataStore.edit { preferences ->
            preferences.remove(getCiamIdKey(ciamId, vin))
            preferences.remove(getVinKey(ciamId, vin))
            preferences.remove(getSeasonKey(ciamId, vin))
            preferences.remove(getYearKey(ciamId, vin))
        }
    }

    // Each data type respectively CiamId, VIN, Season and Year is stored under a key made unique with combination of CiamID and VIN
    internal fun getCiamIdKey(ciamId: String, vin: String): Preferences.Key<String> =
        stringPreferencesKey("$TYRE_CHANGE_CIAM_ID$ciamId$vin")
    /**
     * Key is the prefix, ciamId and VIN joined directly, e.g. ciamId "A1" and VIN "V9" give
     * "vinA1V9".
     */
    internal fun getVinKey(ciamId: String, vin: String): Preferences.Key<String> =
        stringPreferencesKey("$TYRE_CHANGE_VIN$ciamId$vin")
    internal fun getSeasonKey(ciamId: String, vin: String): Preferences.Key<String> =
        stringPreferencesKey("$TYRE_CHANGE_SEASON$ciamId$vin")
    internal fun getYearKey(ciamId: String, vin: String): Preferences.Key<String> =
        stringPreferencesKey("$TYRE_CHANGE_YEAR$ciamId$vin")

}
