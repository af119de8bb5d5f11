/*
 * Defines action tracking events for the engine start response, one subtype per pressed button,
 * with the button label sent under link_name.
 */
package com.ixtatia.ris.enterprise.shared.tracking.engine

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class TrackResponseEvent(button: String): MyStarEvent(
    tag = TAG_START_PRECOND,
    isAction = true,
    values = mapOf(
        "link_name" to button,
        "leaf_name" to "engine"
    )
) {
    companion object {
        /**
         * This constant shares its name with the one in TrackPrecondCheckEvent but holds a
         * different tag, so refer to it through this class.
         */
        const val TAG_START_PRECOND = "start_engine_response"
        const val BUTTON_DISMISS = "dismiss"
        const val BUTTON_GO_TO_HOMEPAGE = "go to homepage"
    }

    data object DismissPressed: TrackResponseEvent(BUTTON_DISMISS)
    data object GoToHomepagePressed: TrackResponseEvent(BUTTON_GO_TO_HOMEPAGE)
}
