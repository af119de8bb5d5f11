/*
 * Defines analytics events for snapshot creation as a sealed hierarchy over MyStarEvent. Each
 * subclass fixes its event tag, action flag and string payload when it is constructed.
 * CreateSnapshotEvent records the call-to-action tap as an action. ExecutionTimeEvent records how
 * long creation took as a non-action event. Both carry the same screen context values from
 * TrackingUtils, so editing a constant there changes both payloads.
 */
package com.ixtatia.mycar.leafpage.urbanguard.tracking

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * Passes the payload to MyStarEvent unchanged; the empty default map applies only if a subclass
 * omits values, which neither subclass here does.
 */
internal sealed class SnapshotsEvent(
    eventTag: String,
    isAction: Boolean,
    values: Map<String, String> = mapOf()
) : MyStarEvent(eventTag, isAction, values) {

    /**
     * Companion constants are compile-time strings, so subclasses can use them in their superclass
     * constructor arguments.
     */
    companion object {
        /* Event tag values */
        const val EVENT_TAG_CALL_TO_ACTION = "cta_click"
        const val EVENT_TAG_POP_UP_CLICK = "pop-up_click"
        /**
         * Used by ExecutionTimeEvent, which stores the duration under PARAM_TIMING_MS as a decimal
         * string, so 1250L is sent as "1250".
         */
        const val EVENT_TAG_TIMING_EVENT = "timing_event"
        const val EVENT_TAG_FILE_DOWNLOAD = "file_download"

        /* values */
        const val VALUE_ACTION_CREATE_SNAPSHOT = "create_snapshot"

        /*** Params keys ***/
        const val PARAM_TIMING_MS = "timing_ms"

        /* text */
        const val VALUE_TEXT_INSIDE = "inside"

        const val VALUE_TEXT_OUTSIDE = "outside"
    }

    /**
     * This class is to track a cta click event when taking a snapshot.
     */
    internal class CreateSnapshotEvent(
        text: String,
        localText: String,
    ) : SnapshotsEvent(
        eventTag = EVENT_TAG_CALL_TO_ACTION,
        isAction = true,
        values = mapOf(
            "text" to text,
            "text_local" to localText,
            "action" to VALUE_ACTION_CREATE_SNAPSHOT,
            "screen_area" to TrackingUtils.VALUE_SCREEN_AREA_WIDGETS,
            "screen_type" to TrackingUtils.VALUE_SCREEN_TYPE_LEAF,
            "screen_has_cta" to TrackingUtils.VALUE_TRUE,
            "screen" to TrackingUtils.VALUE_SCREEN_SNAPSHOTS,
            "module_identifier" to TrackingUtils.VALUE_MODULE_IDENTIFIER_MYSTAR
        )
    )

    /**
     * This class is to track a timing event after creating a snapshot.
     */
    internal class ExecutionTimeEvent(
        text: String,
        localText: String,
        timeMillis: Long,
    ) : SnapshotsEvent(
        eventTag = EVENT_TAG_TIMING_EVENT,
        isAction = false,
        values = mapOf(
            "text" to text,
            "text_local" to localText,
            "action" to VALUE_ACTION_CREATE_SNAPSHOT,
            PARAM_TIMING_MS to timeMillis.toString(),
            "screen_area" to TrackingUtils.VALUE_SCREEN_AREA_WIDGETS,
            "screen_type" to TrackingUtils.VALUE_SCREEN_TYPE_LEAF,
            "screen_has_cta" to TrackingUtils.VALUE_TRUE,
            "screen" to TrackingUtils.VALUE_SCREEN_SNAPSHOTS,
            "module_identifier" to TrackingUtils.VALUE_MODULE_IDENTIFIER_MYSTAR
        )
    )

}
