/*
 * Defines what-is-new card events for fuel and pay. Both events share one private card tag and
 * differ in their link_name and leaf_name values.
 */
package com.ixtatia.ris.enterprise.shared.tracking.whatisnew

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class WhatIsNewFuelAndPayEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String?> = emptyMap()
) : MyStarEvent(
    tag,
    isAction,
    values
) {
    /**
     * isServiceActivated selects link_name: true gives "use_fuel_and_pay" and false gives
     * "activate_fuel_and_pay". leaf_name is always "highlights".
     */
    class FuelAndPayCallToActionClicked(
        isServiceActivated: Boolean
    ) : WhatIsNewFuelAndPayEvent(
        WHAT_IS_NEW_CARD_EVENT,
        isAction = true,
        values = mapOf(
            "link_name" to if (isServiceActivated) EVENT_CTA_USE_LINK_NAME else EVENT_CTA_ACTIVATE_LINK_NAME,
            "leaf_name" to "highlights"
        )
    )

    /**
     * This is a single shared instance. Its leaf_name is "mercedesMeAppHighlights" rather than
     * "highlights", which marks a list click.
     */
    data object FuelAndPayListListEntryClicked : WhatIsNewFuelAndPayEvent(
        WHAT_IS_NEW_CARD_EVENT,
        isAction = true,
        values = mapOf(
            "link_name" to EVENT_LINK_NAME,
            "leaf_name" to "mercedesMeAppHighlights"
        )
    )

    companion object {
        private const val WHAT_IS_NEW_CARD_EVENT = "mercedes_me_highlights"
        private const val EVENT_LINK_NAME = "fuel_and_pay"
        private const val EVENT_CTA_USE_LINK_NAME = "use_fuel_and_pay"
        private const val EVENT_CTA_ACTIVATE_LINK_NAME = "activate_fuel_and_pay"
    }
}
