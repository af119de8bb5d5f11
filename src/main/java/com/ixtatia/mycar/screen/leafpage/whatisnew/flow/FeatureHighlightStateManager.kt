/*
 * Exposes a stream of feature highlight changes for collectors to observe.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.flow

import kotlinx.coroutines.flow.Flow

interface FeatureHighlightStateManager {

    val featureHighlightChangeFlow: Flow<FeatureHighlightStateChange>
}
