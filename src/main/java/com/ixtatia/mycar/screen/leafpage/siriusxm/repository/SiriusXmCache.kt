package com.ixtatia.mycar.screen.leafpage.siriusxm.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.CalculateTimeUtils
import kotlinx.coroutines.flow.Flow

private val Context.siriusXmDataStore: DataStore<Preferences> by preferencesDataStore(name = "SIRIUS_XM")

/**
 * The accounts fetched per VIN (in memory, for this process) and, in a preferences store, when the user last answered
 * the home tab card's popup per user and VIN.
 */
class SiriusXmCache(context: Context, val calculateTimeUtils: CalculateTimeUtils) {

    private val dataStore = context.applicationContext.siriusXmDataStore
    private val accounts = mutableMapOf<String, Accounts>()

    val preferences: Flow<Preferences> get() = dataStore.data

    fun saveAccounts(vin: String, accounts: Accounts) {
        this.accounts[vin] = accounts
    }

    fun getAccounts(vin: String): MBResult<Accounts> =
        accounts[vin]?.let { MBResult.Success(it) } ?: MBResult.Error(NoSuchElementException("No accounts cached for $vin"))

    suspend fun updateDataStore(ciamId: String, vin: String, time: Long) {
        dataStore.edit { it.updateSiriusXmEntry(ciamId, vin, time) }
    }
}
