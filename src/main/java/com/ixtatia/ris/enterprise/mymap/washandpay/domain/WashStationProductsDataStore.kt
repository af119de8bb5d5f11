package com.ixtatia.ris.enterprise.mymap.washandpay.domain

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.washStationProductsDataStore: DataStore<Preferences> by preferencesDataStore(name = "wash_station_products")

/**
 * The app-wide preferences store that keeps the user's wash tickets.
 */
internal fun Context.getDataStore(): DataStore<Preferences> = washStationProductsDataStore
