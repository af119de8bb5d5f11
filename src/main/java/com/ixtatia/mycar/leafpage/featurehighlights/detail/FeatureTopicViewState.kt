package com.ixtatia.mycar.leafpage.featurehighlights.detail

/**
 * A topic on the detail page of a highlight.
 */
data class FeatureTopicViewState(
    val title: String?,
    val description: String,
    val logoUrl: String?
)
