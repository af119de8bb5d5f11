/*
 * Holds only a list-entry tap event for send to car, with no call-to-action variant. It forwards
 * the shared tag, isAction true and a fixed two-entry map to MyStarEvent.
 */
package com.ixtatia.ris.enterprise.shared.tracking.whatisnew

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class WhatIsNewSendToCarEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String> = emptyMap(),
) : MyStarEvent(
    tag = tag,
    isAction = isAction,
    values = values
) {

    /**
     * With no parameters, this one instance always sends link_name "send_to_car".
     */
    data object SendToCarListEntryClicked : WhatIsNewSendToCarEvent(
        tag = WHAT_IS_NEW_CARD_EVENT,
        isAction = true,
        values = mapOf(
            "link_name" to EVENT_LINK_NAME,
            "leaf_name" to "mercedesMeAppHighlights",
        )
    )

    companion object {
        private const val WHAT_IS_NEW_CARD_EVENT = "mercedes_me_highlights"
        private const val EVENT_LINK_NAME = "send_to_car"
    }
}
