/*
 * Defines two tracking events for wearable discovery as MyStarEvent subclasses. One is built for
 * each discovered wearable and carries its display name and OS name. The other is a single object
 * for when none is found.
 */
package com.ixtatia.ris.enterprise.shared.tracking.wearable

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.wearables.WearableInfo

sealed class WearableEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String?> = emptyMap()
) : MyStarEvent(
    tag,
    isAction,
    values
) {
    /**
     * Both values are read once, when the event is constructed. displayName is passed as it is,
     * and nothing here trims it.
     */
    class ConnectedWearableDiscovered(connectedWearable: WearableInfo) :
        WearableEvent(
            EVENT_NAME_WEARABLE_DISCOVERED,
            isAction = false,
            values = mapOf(
                PARAM_NAME_WEARABLE_NAME to connectedWearable.displayName,
                PARAM_NAME_WEARABLE_OS to connectedWearable.os.name
            )
        )

    /**
     * As a data object this is one shared instance with an empty values map.
     */
    data object NoConnectedWearablesFound : WearableEvent(EVENT_NAME_NO_WEARABLES_FOUND, isAction = false)

    companion object {
        const val EVENT_NAME_WEARABLE_DISCOVERED = "wearable_discovered"
        const val EVENT_NAME_NO_WEARABLES_FOUND = "no_wearables_found"

        const val PARAM_NAME_WEARABLE_NAME = "wearable_name_trimmed"
        const val PARAM_NAME_WEARABLE_OS = "wearable_os"
    }
}
