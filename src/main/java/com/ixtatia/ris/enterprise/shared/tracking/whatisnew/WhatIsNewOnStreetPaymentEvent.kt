/*
 * Defines the on-street payment events for the same highlights card, passing the tag, action flag
 * and values map to MyStarEvent. Only the call-to-action variant takes input, a Boolean that picks
 * between two link names.
 */
package com.ixtatia.ris.enterprise.shared.tracking.whatisnew

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * values defaults to an empty map, but both subclasses below pass their own two entries.
 */
sealed class WhatIsNewOnStreetPaymentEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String> = emptyMap(),
) : MyStarEvent(
    tag = tag,
    isAction = isAction,
    values = values
) {

    /**
     * For example, OnStreetPaymentCallToActionClicked(false) sends link_name
     * "activate_on_street_payment_service" with leaf_name "highlights".
     */
    class OnStreetPaymentCallToActionClicked(isServiceActivated: Boolean) : WhatIsNewOnStreetPaymentEvent(
        tag = WHAT_IS_NEW_CARD_EVENT,
        isAction = true,
        values = mapOf(
            "link_name" to if (isServiceActivated) EVENT_CTA_USE_LINK_NAME else EVENT_CTA_ACTIVATE_LINK_NAME,
            "leaf_name" to "highlights",
        )
    )

    /**
     * The leaf_name here differs from the call-to-action's "highlights", which separates list taps
     * from button taps under the same tag.
     */
    data object OnStreetPaymentListEntryClicked : WhatIsNewOnStreetPaymentEvent(
        tag = WHAT_IS_NEW_CARD_EVENT,
        isAction = true,
        values = mapOf(
            "link_name" to EVENT_LINK_NAME,
            "leaf_name" to "mercedesMeAppHighlights",
        )
    )

    companion object {
        private const val WHAT_IS_NEW_CARD_EVENT = "mercedes_me_highlights"
        private const val EVENT_CTA_USE_LINK_NAME = "open_on_street_payment"
        private const val EVENT_CTA_ACTIVATE_LINK_NAME = "activate_on_street_payment_service"
        private const val EVENT_LINK_NAME = "on_street_payment"
    }
}
