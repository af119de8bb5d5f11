package com.ixtatia.mycar.leafpage.featurehighlights.overview

/**
 * The overview of the highlights: loading, an error text, or the header texts and the highlights.
 */
sealed class FeatureHighlightsOverviewViewState {
    data object Loading : FeatureHighlightsOverviewViewState()

    class Error(val errorText: String) : FeatureHighlightsOverviewViewState()

    data class Content(
        val title: String,
        val description: String,
        val features: List<FeatureViewState>
    ) : FeatureHighlightsOverviewViewState()
}
