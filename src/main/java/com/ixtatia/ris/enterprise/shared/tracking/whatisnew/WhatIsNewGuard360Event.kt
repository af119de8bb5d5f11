/*
 * Defines what-is-new card events for Guard 360 under one private card tag. There is a
 * call-to-action click, a highlight click whose link_name comes from WhatIsNewGuard360LinkNames,
 * and a list entry click.
 */
package com.ixtatia.ris.enterprise.shared.tracking.whatisnew

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class WhatIsNewGuard360Event(
    tag: String,
    isAction: Boolean,
    values: Map<String, String?> = emptyMap()
) : MyStarEvent(
    tag,
    isAction,
    values
) {
    /**
     * isServiceActivated selects link_name: true gives "try_guard_360_service" and false gives
     * "activate_guard_360_service".
     */
    class Guard360CallToActionClicked(
        isServiceActivated: Boolean
    ) : WhatIsNewGuard360Event(
        WHAT_IS_NEW_CARD_EVENT,
        isAction = true,
        values = mapOf(
            "link_name" to if (isServiceActivated) EVENT_CTA_USE_LINK_NAME else EVENT_CTA_ACTIVATE_LINK_NAME,
            "leaf_name" to "highlights"
        )
    )

    /**
     * link_name is the enum's linkName string, not its constant name. For example,
     * COLLISION_DETECTION sends "collisionDetection" with leaf_name "highlights".
     */
    class Guard360HighlightClicked(
        linkName: WhatIsNewGuard360LinkNames
    ) : WhatIsNewGuard360Event(
        WHAT_IS_NEW_CARD_EVENT,
        isAction = true,
        values = mapOf(
            "link_name" to linkName.linkName,
            "leaf_name" to "highlights"
        )
    )

    data object Guard360ListEntryClicked : WhatIsNewGuard360Event(
        WHAT_IS_NEW_CARD_EVENT,
        isAction = true,
        values = mapOf(
            "link_name" to EVENT_LINK_NAME,
            "leaf_name" to "mercedesMeAppHighlights"
        )
    )

    /**
     * These private values are visible only inside this class. The card tag matches the tag in the
     * other what-is-new files but is declared again here.
     */
    companion object {
        private const val WHAT_IS_NEW_CARD_EVENT = "mercedes_me_highlights"
        private const val EVENT_LINK_NAME = "guard_360_navigation"
        private const val EVENT_CTA_USE_LINK_NAME = "try_guard_360_service"
        private const val EVENT_CTA_ACTIVATE_LINK_NAME = "activate_guard_360_service"
    }
}
