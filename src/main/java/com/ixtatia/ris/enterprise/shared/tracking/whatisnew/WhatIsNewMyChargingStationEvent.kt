/*
 * Builds tap events for a charging-station highlights card. Each event passes a shared tag,
 * isAction true and a link_name/leaf_name map to the MyStarEvent constructor. The call-to-action
 * link depends on activation state; the list-entry link is fixed.
 */
package com.ixtatia.ris.enterprise.shared.tracking.whatisnew

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class WhatIsNewMyChargingStationEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String> = emptyMap(),
) : MyStarEvent(
    tag = tag,
    isAction = isAction,
    values = values
) {

    /**
     * Passing true gives link_name "open_my_charging_stations" and false gives
     * "activate_my_charging_stations"; a new instance is built on each call.
     */
    class MyChargingStationCallToActionClicked(isServiceActivated: Boolean) :
        WhatIsNewMyChargingStationEvent(
            tag = WHAT_IS_NEW_CARD_EVENT,
            isAction = true,
            values = mapOf(
                "link_name" to if (isServiceActivated) EVENT_CTA_USE_LINK_NAME else EVENT_CTA_ACTIVATE_LINK_NAME,
                "leaf_name" to "highlights",
            )
        )

    /**
     * A singleton with a constant map, so every list tap reports identical values.
     */
    data object MyChargingStationListEntryClicked : WhatIsNewMyChargingStationEvent(
        tag = WHAT_IS_NEW_CARD_EVENT,
        isAction = true,
        values = mapOf(
            "link_name" to EVENT_LINK_NAME,
            "leaf_name" to "mercedesMeAppHighlights",
        )
    )

    companion object {
        private const val WHAT_IS_NEW_CARD_EVENT = "mercedes_me_highlights"
        private const val EVENT_CTA_USE_LINK_NAME = "open_my_charging_stations"
        private const val EVENT_CTA_ACTIVATE_LINK_NAME = "activate_my_charging_stations"
        private const val EVENT_LINK_NAME = "my_charging_stations"
    }
}
