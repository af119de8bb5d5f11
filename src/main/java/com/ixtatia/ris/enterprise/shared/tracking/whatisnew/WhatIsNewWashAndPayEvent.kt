/*
 * Creates wash-and-pay tap events for the highlights card. The button event turns an activation
 * flag into one of two link names, and the list event uses a fixed name. Both pass the shared tag
 * and isAction true to MyStarEvent.
 */
package com.ixtatia.ris.enterprise.shared.tracking.whatisnew

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class WhatIsNewWashAndPayEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String> = emptyMap(),
) : MyStarEvent(
    tag = tag,
    isAction = isAction,
    values = values
) {

    /**
     * For example, true sends "open_wash_and_pay_stations" and false sends
     * "activate_wash_and_pay_service", each with leaf_name "highlights".
     */
    class WashAndPayCallToActionClicked(isServiceActivated: Boolean) : WhatIsNewWashAndPayEvent(
        tag = WHAT_IS_NEW_CARD_EVENT,
        isAction = true,
        values = mapOf(
            "link_name" to if (isServiceActivated) EVENT_CTA_USE_LINK_NAME else EVENT_CTA_ACTIVATE_LINK_NAME,
            "leaf_name" to "highlights",
        )
    )

    /**
     * Its map never changes, so repeated list taps produce equal events.
     */
    data object WashAndPayListEntryClicked : WhatIsNewWashAndPayEvent(
        tag = WHAT_IS_NEW_CARD_EVENT,
        isAction = true,
        values = mapOf(
            "link_name" to EVENT_LINK_NAME,
            "leaf_name" to "mercedesMeAppHighlights",
        )
    )

    companion object {
        private const val WHAT_IS_NEW_CARD_EVENT = "mercedes_me_highlights"
        private const val EVENT_CTA_USE_LINK_NAME = "open_wash_and_pay_stations"
        private const val EVENT_CTA_ACTIVATE_LINK_NAME = "activate_wash_and_pay_service"
        private const val EVENT_LINK_NAME = "wash_and_pay"
    }
}
