package com.ixtatia.mycar.leafpage.featurehighlights.domain

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.featureHighlightsDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "FEATURE_HIGHLIGHTS"
)

/**
 * The app's one preferences store of the feature highlights (the application context's, so every caller shares it).
 */
internal fun getDataStore(context: Context): DataStore<Preferences> =
    context.applicationContext.featureHighlightsDataStore
