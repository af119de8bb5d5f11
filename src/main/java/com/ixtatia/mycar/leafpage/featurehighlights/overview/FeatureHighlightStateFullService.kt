/*
 * Turns the repository's highlight flow into a flow of MBResult values. If the current value of
 * featureHighlightFlow already holds items, that flow is mapped straight to Success. Otherwise the
 * service first suspends on updateFeatureHighlights, then maps each emission and treats null or
 * empty as an Error.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.overview

import com.ixtatia.mycar.leafpage.featurehighlights.domain.FeatureHighlight
import com.ixtatia.mycar.leafpage.featurehighlights.domain.FeatureHighlightsRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FeatureHighlightStateFullService(
    private val featureHighlightsRepository: FeatureHighlightsRepository
) {

    suspend fun getFeatureHighlightsFlow(): Flow<MBResult<List<FeatureHighlight>>> {

        // Already loaded highlights are served without another update
        if (!featureHighlightsRepository.featureHighlightFlow.value.isNullOrEmpty()) {
            return featureHighlightsRepository
                .featureHighlightFlow
                .map { MBResult.Success(it.orEmpty()) }
        }

        // Reached only when the current value is null or empty, and the caller waits for this
        // update before getting the flow.
        featureHighlightsRepository.updateFeatureHighlights()

        // After an update an empty list means loading failed
        return featureHighlightsRepository
            .featureHighlightFlow
            .map {
                // The check runs on every emission, so any later empty value also turns into an
                // Error.
                if (it.isNullOrEmpty()) {
                    MBResult.Error(Exception("Failed to load"))
                } else {
                    MBResult.Success(it)
                }
            }
    }
}
