/*
 * Defines action tracking events for the engine start precondition check, where each subtype
 * passes a fixed button status to MyStarEvent with a leaf_name of engine.
 */
package com.ixtatia.ris.enterprise.shared.tracking.engine

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class TrackPrecondCheckEvent(status: String): MyStarEvent(
    tag = TAG_START_PRECOND,
    values = mapOf(
        BUTTON_STATUS to status,
        "leaf_name" to "engine"
    ),
    isAction = true
) {
    companion object {
        const val TAG_START_PRECOND = "engine_start_precond_check"
        const val BUTTON_STATUS = "button_status"
    }

    /**
     * Active sends status "1" and inactive sends "0" under button_status.
     */
    data object StartIsActive : TrackPrecondCheckEvent("1")
    data object StartIsInactive : TrackPrecondCheckEvent("0")

}
