package com.ixtatia.mycar.leafpage.featurehighlights.overview

/**
 * A highlight in the overview; [isNew] shows the badge of a highlight not opened yet.
 */
data class FeatureViewState(
    val id: String,
    val title: String,
    val description: String,
    val imageUrl: String?,
    val isNew: Boolean,
    val onClick: () -> Unit
)
