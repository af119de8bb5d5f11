/*
 * Supplies sample states for Compose previews of the feature highlights overview screen, one
 * preview per element of the values sequence, in order: loading, error, then content. The states
 * are fixed values, so the previews render without loading any data.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ixtatia.mycar.leafpage.featurehighlights.overview.FeatureHighlightsOverviewViewState
import com.ixtatia.mycar.leafpage.featurehighlights.overview.FeatureViewState
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

internal class FeatureHighlightsOverviewScreenProvider : PreviewParameterProvider<FeatureHighlightsOverviewViewState> {
    /**
     * Both features use the id "id", empty image URLs and an empty trailing click lambda. They
     * differ in isNew, true and then false, and in description length: the second description is
     * joined from two sentences.
     */
    override val values: Sequence<FeatureHighlightsOverviewViewState> = sequenceOf(
        FeatureHighlightsOverviewViewState.Loading,
        FeatureHighlightsOverviewViewState.Error(errorText = "An error occurred while loading the highlights. Please try again later."),
        FeatureHighlightsOverviewViewState.Content(
            title = "Mercedes me Highlights",
            description = "Key features and enhancements to provide you with the best control fo your vehicle via the app",
            features =
                listOf(
                    FeatureViewState(
                        id = "id",
                        title = "Mercedes me Widgets",
                        description = "Real-time vehicle updates & access to your preferred remote functions.",
                        imageUrl = "",
                        isNew = true) {},
                    FeatureViewState(
                        id = "id",
                        title = "GUARD 360",
                        description = "Experience ultimate peace of mind with our comprehensive security services. " +
                            "Protect your vehicle in case of collision, theft or lost key.",
                        imageUrl = "",
                        isNew = false) {},
                ),
        ),
    )
}
