/*
 * Supplies sample states for Compose previews of the feature highlights detail screen. The preview
 * tooling reads the values sequence and renders one preview per element, in order, so one
 * annotated preview function shows the loading, error and content states without a view model or
 * network. Every value is built once, when the class is created.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ixtatia.mycar.leafpage.featurehighlights.detail.FeatureActionViewState
import com.ixtatia.mycar.leafpage.featurehighlights.detail.FeatureHighlightsDetailViewState
import com.ixtatia.mycar.leafpage.featurehighlights.detail.FeatureTopicViewState
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

/**
 * The preview tooling creates providers by reflection, so this class keeps a no-argument
 * constructor.
 */
internal class FeatureHighlightsDetailScreenProvider : PreviewParameterProvider<FeatureHighlightsDetailViewState> {
    val description = "Key features and enhancements to provide you with the best control fo your vehicle via the app"

    val description2 = "text\t\n" +
        "앱에서 원격 기능(도어 잠금/잠금 해제 기능 등)에 더 빠르게 액세스하려면 중간 크기의 위젯을 선택하십시오."

    /**
     * Content passes empty header and logo URLs and a no-op action, so nothing is fetched and
     * tapping the button does nothing. Its three topics cover a plain entry, a description that
     * starts with a tab and a line break before a long non-Latin line, and a null title.
     */
    override val values: Sequence<FeatureHighlightsDetailViewState> = sequenceOf(
        FeatureHighlightsDetailViewState.Loading,
        FeatureHighlightsDetailViewState.Error(errorText = "An error occurred while loading the highlights. Please try again later."),
        FeatureHighlightsDetailViewState.Content(
            title = "Mercedes me Highlights",
            description = "Key features and enhancements to provide you with the best control fo your vehicle via the app",
            headerImageUrl = "",
            featureTopics =
                listOf(
                    FeatureTopicViewState(
                        title = "One test",
                        description = "Key features and enhancements to provide you with the best control fo your vehicle via the app",
                        logoUrl = "",
                    ),
                    FeatureTopicViewState(
                        title = "Two test",
                        description = "text	\n" +
                            "앱에서 원격 기능(도어 잠금/잠금 해제 기능 등)에 더 빠르게 액세스하려면 중간 크기의 위젯을 선택하십시오.",
                        logoUrl = "",
                    ),
                    FeatureTopicViewState(
                        title = null,
                        description = "Key features and enhancements to provide you with the best control fo your vehicle via the app",
                        logoUrl = "",
                    ),
                ),
            featureActionViewState = FeatureActionViewState(buttonText = "Go To Highlights") {},
        ),
    )
}
