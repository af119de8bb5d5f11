package com.ixtatia.mycar.aftersales.data.domain.cache

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.afterSaleDataStore: DataStore<Preferences> by preferencesDataStore(name = "AFTERSALES_CACHE")

/**
 * The one preferences store of the aftersales data that outlives the process.
 */
@JvmName("afterSaleDataStoreOf")
internal fun getAfterSaleDataStore(context: Context): DataStore<Preferences> =
    context.applicationContext.afterSaleDataStore
