/*
 * Contract for caching highlights and their ETag per vehicle identifier, and for exposing the
 * cached list as a nullable state flow.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.domain

import kotlinx.coroutines.flow.StateFlow

interface FeatureHighlightsPreferenceStorage {
    val featureHighlightsFlow: StateFlow<List<FeatureHighlight>?>

    fun clear()

    suspend fun getETag(finOrVin: String): String?

    suspend fun saveETag(finOrVin: String, eTag: String?)

    suspend fun saveFeatureHighlights(finOrVin: String, featureHighlights: List<FeatureHighlight>)
}
