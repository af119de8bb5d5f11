/*
 * Builds tracking events for the send-to-car flow on the map screen, passing MyStarEvent a fixed
 * name, the flag true and a map of string parameters. The flow event records a user action
 * together with its stop count. The result event records the outcome, the selection type and the
 * origin, and adds an error entry only when a code is given.
 */
package com.ixtatia.ris.enterprise.shared.tracking.map

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * Sealed class collecting send to car events.
 */
sealed class SendToCarEvent constructor(tag: String, value: Boolean, map: Map<String, String> = emptyMap()) :
    MyStarEvent(tag, value, map) {

    /**
     * The stop count is turned into text, so 3 becomes "3". The origin defaults to
     * OriginTypes.MME_APP when the caller leaves it out.
     */
    class SendToCarFlowEvent(action: String, stops: Int, originType: OriginTypes = OriginTypes.MME_APP) : SendToCarEvent(
        EVENT_NAME_SEND_TO_CAR,
        true,
        mapOf(
            "screen" to "map",
            PARAM_ORIGIN to originType.parameter,
            PARAM_TOTAL_STOPS to stops.toString(),
            "link_name" to action
        )
    )

    class SendToCarResult(status: Status, selectionType: SelectionTypes, errorCode: String?, originType: OriginTypes = OriginTypes.MME_APP) : SendToCarEvent(
        EVENT_NAME_SEND_TO_CAR_RESULT,
        true,
        mutableMapOf(
            "screen" to "map",
            "status" to status.parameter,
            PARAM_SELECTION_TYPE to selectionType.parameter,
            PARAM_ORIGIN to originType.parameter
        ).apply {
            /**
             * The error key is added only for a non-null code, which is why the map is built as
             * mutable. A null code leaves four entries.
             */
            errorCode?.let { this["error"] = it }
        }
    )

    companion object {
        const val PARAM_SEND = "send"
        const val PARAM_ENTRANCE = "entrance"
        const val PARAM_CANCEL = "cancel"
        const val PARAM_CONTINUE = "continue"

        // send_to_car
        private const val EVENT_NAME_SEND_TO_CAR = "send_to_car"
        private const val PARAM_TOTAL_STOPS = "total_stops"
        private const val PARAM_ORIGIN = "origin"

        // send_to_car_result
        private const val EVENT_NAME_SEND_TO_CAR_RESULT = "send_to_car_result"
        private const val PARAM_SELECTION_TYPE = "selection_type"
    }
}
