/*
 * Defines the analytics events for the energizing coach screen; each subclass fixes the tag,
 * action flag and key-value payload it passes to MyStarEvent.
 */
package com.ixtatia.mycar.leafpage.energizingcoach

import com.ixtatia.mycar.leafpage.urbanguard.tracking.TrackingUtils
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class EnergizingCoachEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String> = emptyMap()
) :
    MyStarEvent(tag, isAction, values) {

    /**
     * Non-action screen view whose area, type and module are fixed; hasCta defaults to false and
     * is turned into a string by TrackingUtils.
     */
    class EnergizingCoachScreenTracking(screenName: String, hasCta: Boolean = false) :
        EnergizingCoachEvent(
            EVENT_SCREEN_VIEW, false,
            values = mapOf(
                "screen_name" to screenName,
                "screen_area" to "widgets",
                "screen_type" to "leaf",
                "screen_has_cta" to TrackingUtils.mapToBooleanString(hasCta),
                "module_identifier" to "mystar"
            )
        )

    companion object {
        private const val EVENT_SCREEN_VIEW = "screen_view"
        const val SCREEN_NAME_ENERGIZING_COACH = "energizing_coach"
    }
}
