/*
 * Defines network-error analytics events. Error always sends the fixed error event name as an
 * action, with whatever values the caller passes.
 */
package com.ixtatia.ris.enterprise.shared.tracking.network

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class NetworkEvent(
    tag: String, isAction: Boolean, values: Map<String, String> = emptyMap(),
) : MyStarEvent(tag, isAction, values) {
    class Error(values: Map<String, String> = emptyMap()) :
        NetworkEvent(EVENT_NAME_ERROR_NETWORK, true, values = values)

    companion object {
        // Event Names
        private const val EVENT_NAME_ERROR_NETWORK = "mystar_error_network"

        // Parameter Keys
        const val PARAM_ERROR_NETWORK = "error_message"
    }
}
