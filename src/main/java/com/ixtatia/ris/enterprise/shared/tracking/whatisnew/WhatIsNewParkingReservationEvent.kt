/*
 * Produces parking-reservation tap events for the highlights card, each forwarding one tag,
 * isAction true and a two-key map to MyStarEvent. The call-to-action chooses its link name from
 * whether the service is active, and the list entry sends a constant one.
 */
package com.ixtatia.ris.enterprise.shared.tracking.whatisnew

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * A sealed base, so a when over these events can be exhaustive without an else branch.
 */
sealed class WhatIsNewParkingReservationEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String> = emptyMap(),
) : MyStarEvent(tag = tag, isAction = isAction, values = values) {

    /**
     * If the service is already active, link_name is "reserve_parking_space"; otherwise it is
     * "activate_parking_for_navigation".
     */
    class ParkingReservationCallToActionClicked(isServiceActivated: Boolean) :
        WhatIsNewParkingReservationEvent(
            tag = WHAT_IS_NEW_CARD_EVENT,
            isAction = true,
            values = mapOf(
                "link_name" to if (isServiceActivated) EVENT_CTA_USE_LINK_NAME else EVENT_CTA_ACTIVATE_LINK_NAME,
                "leaf_name" to "highlights",
            )
        )

    /**
     * It reports "off_street_parking_reservation" as its link name whatever the activation state.
     */
    data object ParkingReservationListEntryClicked : WhatIsNewParkingReservationEvent(
        tag = WHAT_IS_NEW_CARD_EVENT,
        isAction = true,
        values = mapOf(
            "link_name" to EVENT_LINK_NAME,
            "leaf_name" to "mercedesMeAppHighlights",
        )
    )

    companion object {
        private const val WHAT_IS_NEW_CARD_EVENT = "mercedes_me_highlights"
        private const val EVENT_CTA_USE_LINK_NAME = "reserve_parking_space"
        private const val EVENT_CTA_ACTIVATE_LINK_NAME = "activate_parking_for_navigation"
        private const val EVENT_LINK_NAME = "off_street_parking_reservation"
    }
}
