/*
 * Immutable event record: which feature key changed, its new boolean state, and when.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.flow

import java.time.Instant

data class FeatureHighlightStateChange(
    val newState: Boolean,
    val featureKey: String,
    val instant: Instant
)
