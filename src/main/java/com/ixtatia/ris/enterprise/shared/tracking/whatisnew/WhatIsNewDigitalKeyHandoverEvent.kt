/*
 * Defines what-is-new card events for digital key handover. Both events share one private card tag
 * and differ in their link_name and leaf_name values.
 */
package com.ixtatia.ris.enterprise.shared.tracking.whatisnew

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class WhatIsNewDigitalKeyHandoverEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String?> = emptyMap()
) : MyStarEvent(
    tag,
    isAction,
    values
) {
    /**
     * isServiceActivated selects link_name: true gives "try_dkh_service" and false gives
     * "activate_dkh_service". leaf_name is always "highlights".
     */
    class DigitalKeyHandoverCallToActionClicked(
        isServiceActivated: Boolean
    ) : WhatIsNewDigitalKeyHandoverEvent(
        WHAT_IS_NEW_CARD_EVENT,
        isAction = true,
        values = mapOf(
            "link_name" to if (isServiceActivated) EVENT_CTA_USE_LINK_NAME else EVENT_CTA_ACTIVATE_LINK_NAME,
            "leaf_name" to "highlights"
        )
    )

    /**
     * Being a data object, this is a single instance. Its leaf_name is "mercedesMeAppHighlights",
     * which separates list clicks from call-to-action clicks.
     */
    data object DigitalKeyHandoverListEntryClicked : WhatIsNewDigitalKeyHandoverEvent(
        WHAT_IS_NEW_CARD_EVENT,
        isAction = true,
        values = mapOf(
            "link_name" to EVENT_LINK_NAME,
            "leaf_name" to "mercedesMeAppHighlights"
        )
    )

    /**
     * Because these constants are private, only this class's subclasses can read them.
     */
    companion object {
        private const val WHAT_IS_NEW_CARD_EVENT = "mercedes_me_highlights"
        private const val EVENT_LINK_NAME = "digital_key_handover"
        private const val EVENT_CTA_USE_LINK_NAME = "try_dkh_service"
        private const val EVENT_CTA_ACTIVATE_LINK_NAME = "activate_dkh_service"
    }
}
