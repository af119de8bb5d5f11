/*
 * Defines the what-is-new list entry click for home screen widgets. It uses a private card tag and
 * a fixed link_name, and the leaf_name is "mercedesMeAppHighlights".
 */
package com.ixtatia.ris.enterprise.shared.tracking.whatisnew

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class WhatIsNewHomeScreenWidgetEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String?> = emptyMap()
) : MyStarEvent(
    tag,
    isAction,
    values
) {
    /**
     * This class has no call-to-action variant, so this single shared instance is its only event.
     */
    data object HomeScreenWidgetListEntryClicked : WhatIsNewHomeScreenWidgetEvent(
        WHAT_IS_NEW_CARD_EVENT,
        isAction = true,
        values = mapOf(
            "link_name" to EVENT_LINK_NAME,
            "leaf_name" to "mercedesMeAppHighlights"
        )
    )

    companion object {
        private const val WHAT_IS_NEW_CARD_EVENT = "mercedes_me_highlights"
        private const val EVENT_LINK_NAME = "homescreen_widgets"
    }
}
