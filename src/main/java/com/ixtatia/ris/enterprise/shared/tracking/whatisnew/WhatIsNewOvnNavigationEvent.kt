/*
 * Describes the two ovn navigation tap events, a button whose link name follows activation state
 * and a fixed list entry. Both send the shared card tag with isAction true through MyStarEvent.
 */
package com.ixtatia.ris.enterprise.shared.tracking.whatisnew

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class WhatIsNewOvnNavigationEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String> = emptyMap(),
) : MyStarEvent(tag = tag, isAction = isAction, values = values) {

    /**
     * isServiceActivated true yields "try_ovn_service", and false yields "activate_ovn_service".
     */
    class OvnNavigationCallToActionClicked(isServiceActivated: Boolean) :
        WhatIsNewOvnNavigationEvent(
            tag = WHAT_IS_NEW_CARD_EVENT,
            isAction = true,
            values = mapOf(
                "link_name" to if (isServiceActivated) EVENT_CTA_USE_LINK_NAME else EVENT_CTA_ACTIVATE_LINK_NAME,
                "leaf_name" to "highlights",
            )
        )

    /**
     * Because this is a data object, equality and toString come from the single instance and need
     * no fields.
     */
    data object OvnNavigationListEntryClicked : WhatIsNewOvnNavigationEvent(
        tag = WHAT_IS_NEW_CARD_EVENT,
        isAction = true,
        values = mapOf(
            "link_name" to EVENT_LINK_NAME,
            "leaf_name" to "mercedesMeAppHighlights",
        )
    )

    /**
     * The constants are private to this class, so the other highlight event classes repeat the tag
     * value instead of sharing it.
     */
    companion object {
        private const val WHAT_IS_NEW_CARD_EVENT = "mercedes_me_highlights"
        private const val EVENT_CTA_USE_LINK_NAME = "try_ovn_service"
        private const val EVENT_CTA_ACTIVATE_LINK_NAME = "activate_ovn_service"
        private const val EVENT_LINK_NAME = "oversized_vehicle_navigation"
    }
}
