/*
 * Builds overview view states from domain highlights, using localized strings and per-feature seen
 * flags kept in OverviewWhatIsNewSeenVisibility. A card shows as new while its id is not marked
 * seen. Clicking a card records it as seen and passes its highlightKey to the caller.
 * updateBadgeState re-reads those flags later to clear badges without rebuilding the list.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.overview

import android.content.Context
import android.os.Bundle
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.leafpage.featurehighlights.domain.FeatureHighlight
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewoverview.preferences.OverviewWhatIsNewSeenVisibility

class FeatureHighlightsOverviewViewService(
    private val whatIsNewSeenVisibility: OverviewWhatIsNewSeenVisibility,
    private val context: Context
) {

    fun getViewState(
        featureHighlights: List<FeatureHighlight>,
        onFeatureClicked: (highlightKey: String) -> Unit
    ): FeatureHighlightsOverviewViewState.Content {
        return FeatureHighlightsOverviewViewState.Content(
            context.getString(R.string.mystar_leafpage_feature_hint_list_header_title),
            context.getString(R.string.mystar_leafpage_feature_hint_list_header_subtitle),
            featureHighlights.map {
                // Seen flags are stored by id, but navigation uses highlightKey, so the two fields
                // can differ.
                FeatureViewState(
                    it.id,
                    it.title,
                    it.description,
                    it.imageUrl,
                    !whatIsNewSeenVisibility.isWhatIsNewFeatureSeen(it.id)
                ) {
                    // The feature is marked seen before the caller's callback runs, so any badge
                    // refresh inside the callback sees it as seen.
                    whatIsNewSeenVisibility.setWhatIsNewFeatureSeen(true, it.id)
                    onFeatureClicked(it.highlightKey)
                }
            }
        )
    }

    fun updateBadgeState(state: FeatureHighlightsOverviewViewState.Content?): FeatureHighlightsOverviewViewState.Content? {
        // A null input gives null. Only isNew is recomputed; titles, images and click handlers are
        // copied over unchanged.
        return state?.copy(
            features = state.features.map {
                it.copy(isNew = !whatIsNewSeenVisibility.isWhatIsNewFeatureSeen(it.id))
            }
        )
    }

    fun getErrorViewState(): FeatureHighlightsOverviewViewState.Error {
        return FeatureHighlightsOverviewViewState.Error(context.getString(R.string.mystar_leafpage_feature_highlights_loading_error_text))
    }

    /**
     * A new Bundle is created for each call and holds only the highlightKey under a fixed argument
     * name.
     */
    fun getDetailsPageBundle(highlightKey: String) = Bundle().apply {
        putString("ARG_FEATURE_HIGHLIGHT_ID", highlightKey)
    }
}
