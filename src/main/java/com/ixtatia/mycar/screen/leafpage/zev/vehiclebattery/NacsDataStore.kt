package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.nacsDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "NACS_ADAPTER_CACHE"
)

/** The preferences of the NACS adapter popup (the users who chose not to see it again). */
internal fun getDataStore(context: Context): DataStore<Preferences> =
    context.applicationContext.nacsDataStore
