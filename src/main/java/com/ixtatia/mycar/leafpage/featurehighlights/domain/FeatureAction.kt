package com.ixtatia.mycar.leafpage.featurehighlights.domain

/**
 * A call to action of a highlight.
 */
data class FeatureAction(
    val actionType: ActionType,
    val displayName: String,
    val link: String
)
