package com.ixtatia.mycar.energizingcoach.cache

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.healthDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "ENERGIZING_COACH_HEALTH_DATA"
)

/** The preferences that keep the last health data of the energizing coach. */
internal fun getDataStore(context: Context): DataStore<Preferences> =
    context.applicationContext.healthDataStore
