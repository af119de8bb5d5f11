package com.ixtatia.mycar.leafpage.featurehighlights.domain

/**
 * A topic of a highlight.
 */
data class FeatureTopic(
    val title: String?,
    val description: String,
    val logoUrl: String?
)
