/*
 * Defines the tracking events for the feature highlights pages as a closed set of subclasses. Each
 * subclass fixes its tag, its action flag and its key-value payload, then hands them to
 * MyStarEvent. A CTA click is an action: it records the caller's screen name under both
 * screen_name and screen, and its CTA flag is always "TRUE". A screen view is not an action, and
 * its CTA flag comes from the caller through TrackingUtils.
 */
package com.ixtatia.mycar.leafpage.featurehighlights

import com.ixtatia.mycar.leafpage.urbanguard.tracking.TrackingUtils
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class FeatureHighlightsEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String> = emptyMap(),
) : MyStarEvent(tag, isAction, values) {

    class FeatureHighlightDetailActionClicked(
        screenName: String,
        text: String,
        action: String,
    ) : FeatureHighlightsEvent(
        tag = CTA_CLICK_EVENT,
        isAction = true,
        values = mapOf(
            "screen_name" to screenName,
            "screen" to screenName,
            "text" to text,
            "action" to action,
            "screen_area" to "widgets",
            "screen_type" to "leaf",
            "screen_has_cta" to "TRUE",
            "module_identifier" to "mystar",
        )
    )

    class FeatureHighlightsScreenTracking(
        screenName: String,
        hasCta: Boolean,
    ) : FeatureHighlightsEvent(
        tag = EVENT_SCREEN_VIEW,
        isAction = false,
        values = mapOf(
            "screen_name" to screenName,
            "screen_area" to "widgets",
            "screen_type" to "leaf",
            "screen_has_cta" to TrackingUtils.mapToBooleanString(hasCta),
            "module_identifier" to "mystar",
        )
    )

    companion object {
        /**
         * Prefix for detail screen names; the overview page uses the fixed name below instead.
         */
        const val SCREEN_NAME_HIGHLIGHTS_DETAIL_PREFIX = "highlights."
        const val SCREEN_NAME_HIGHLIGHTS_OVERVIEW = "highlights.overview"

        private const val EVENT_SCREEN_VIEW = "screen_view"

        private const val CTA_CLICK_EVENT = "cta_click"
    }
}
