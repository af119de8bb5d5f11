/*
 * Models the detail screen as loading, an error with display text, or content whose header image,
 * topics and action may each be absent.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.detail

sealed class FeatureHighlightsDetailViewState {
    data object Loading : FeatureHighlightsDetailViewState()

    class Error(
        val errorText: String,
    ) : FeatureHighlightsDetailViewState()

    class Content(
        val title: String,
        val description: String,
        val headerImageUrl: String?,
        val featureTopics: List<FeatureTopicViewState>?,
        val featureActionViewState: FeatureActionViewState?,
    ) : FeatureHighlightsDetailViewState()
}
