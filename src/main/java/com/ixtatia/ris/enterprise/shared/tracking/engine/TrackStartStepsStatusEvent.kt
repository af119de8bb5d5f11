/*
 * Defines action tracking events that report engine start and stop progress, sending one of three
 * status strings under the status key with leaf_name engine.
 */
package com.ixtatia.ris.enterprise.shared.tracking.engine

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class TrackStartStepsStatusEvent(status: String): MyStarEvent(
    tag = TAG_START_STEPS,
    isAction = true,
    values = mapOf("status" to status, "leaf_name" to "engine")
) {
    companion object {
        /**
         * This tag differs from TrackStartActionEvent's start_engine, so progress events and
         * button presses carry different tags.
         */
        const val TAG_START_STEPS = "start_engine_steps"
        const val STOPPING = "engine_stopping"
        const val STARTING = "engine_starting"
        const val RUNNING = "engine_running"
    }

    data object Starting: TrackStartStepsStatusEvent(STARTING)
    data object Stopping: TrackStartStepsStatusEvent(STOPPING)
    data object Running: TrackStartStepsStatusEvent(RUNNING)
}
