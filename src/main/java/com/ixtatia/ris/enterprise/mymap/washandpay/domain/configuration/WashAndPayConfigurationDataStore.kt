package com.ixtatia.ris.enterprise.mymap.washandpay.domain.configuration

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app-wide preferences store that keeps the wash and pay configuration.
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "wash_and_pay_configuration")
