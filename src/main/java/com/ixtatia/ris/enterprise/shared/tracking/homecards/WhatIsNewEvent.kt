/*
 * Defines the single tracking event for opening the feature hint card on the home screen. It is
 * sent as an action with the link name open, and the screen value is written inline rather than
 * kept as a constant.
 */
package com.ixtatia.ris.enterprise.shared.tracking.homecards

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class WhatIsNewEvent(tag: String, isAction: Boolean, values: Map<String, String> = mapOf()) : MyStarEvent(tag, isAction, values) {

    companion object {
        private const val WHAT_IS_NEW_CARD_OPEN_EVENT = "feature_hint_card"
        private const val EVENT_LINK_OPEN = "open"
    }

    data object WhatIsNewCardClicked :
        WhatIsNewEvent(WHAT_IS_NEW_CARD_OPEN_EVENT, true,
            mapOf(
                Pair(EVENT_LINK_NAME, EVENT_LINK_OPEN),
                Pair(EVENT_SCREEN, "home")
            ))
}
