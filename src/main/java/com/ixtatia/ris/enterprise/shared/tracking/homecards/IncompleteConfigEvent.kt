/*
 * Tracks the home screen's incomplete-configuration card with two singleton events, one for
 * showing it and one for tapping it. Both pass the same tag and screen to MyStarEvent and differ
 * only in their link-name entry.
 */
package com.ixtatia.ris.enterprise.shared.tracking.homecards

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class IncompleteConfigEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String> = mapOf(),
) : MyStarEvent(tag, isAction, values) {

    companion object {
        /**
         * These constants are private, so callers can only send the two objects below and cannot
         * build other values from them.
         */
        private const val EVENT_NAME = "incomplete_configuration_card"
        private const val LINK_NAME_VALUE_DISPLAY = "display"
        private const val LINK_NAME_VALUE_CLICKED = "complete_configuration"
        private const val SCREEN_VALUE = "home"
    }

    data object CardDisplayed :
        IncompleteConfigEvent(
            tag = EVENT_NAME, isAction = true, values = mapOf(
                Pair(EVENT_LINK_NAME, LINK_NAME_VALUE_DISPLAY),
                Pair(EVENT_SCREEN, SCREEN_VALUE)
            )
        )

    data object CardClicked :
        IncompleteConfigEvent(
            tag = EVENT_NAME, isAction = true, values = mapOf(
                Pair(EVENT_LINK_NAME, LINK_NAME_VALUE_CLICKED),
                Pair(EVENT_SCREEN, SCREEN_VALUE)
            )
        )
}
