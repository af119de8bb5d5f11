/*
 * Declares feature highlights as a state flow plus a suspending refresh that returns an MBResult.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.domain

import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.flow.StateFlow

interface FeatureHighlightsRepository {
    val featureHighlightFlow: StateFlow<List<FeatureHighlight>?>

    suspend fun updateFeatureHighlights(): MBResult<List<FeatureHighlight>>
}
