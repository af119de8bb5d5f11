package com.ixtatia.mycar.leafpage.featurehighlights.domain

/**
 * Representation for a single feature.
 */
data class FeatureHighlight(
    val id: String,
    val highlightKey: String,
    val title: String,
    val description: String,
    val topics: List<FeatureTopic>?,
    val imageUrl: String? = null,
    val serviceId: String? = null,
    val callToActions: List<FeatureAction>? = null,
)
