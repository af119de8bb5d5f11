/*
 * Defines action tracking events for the user pressing start or stop on the engine, sending the
 * pressed label as link_name with leaf_name engine.
 */
package com.ixtatia.ris.enterprise.shared.tracking.engine

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class TrackStartActionEvent(buttonStatus: String): MyStarEvent(
    tag = TAG_START_STEPS,
    isAction = true,
    values = mapOf("link_name" to buttonStatus, "leaf_name" to "engine")
){
    companion object {
        const val TAG_START_STEPS = "start_engine"
        const val STOP = "stop"
        const val START = "start"
    }
    /**
     * Each object reuses one companion label, so changing a constant changes the value that is
     * tracked.
     */
    data object UserClickedStop: TrackStartActionEvent(STOP)
    data object UserClickedStart: TrackStartActionEvent(START)
}
