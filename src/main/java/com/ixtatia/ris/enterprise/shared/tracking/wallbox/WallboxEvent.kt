/*
 * Groups tracking events for the wallbox flow: scanning a wallbox QR code, starting the
 * connection, the connection's outcome, a free-form action and navigation inside the wallbox area.
 * The fixed events are data objects with preset maps, while ActionEvent and WallBoxNavigationEvent
 * take their varying part from the caller. Every subclass sends isAction true to MyStarEvent.
 */
package com.ixtatia.ris.enterprise.shared.tracking.wallbox

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * metaDataMap defaults to empty, which only ActionEvent relies on.
 */
sealed class WallboxEvent(name: String, isAction: Boolean, metaDataMap: Map<String, String> = emptyMap())
    : MyStarEvent(name, isAction, metaDataMap) {

    data object ScanQrCodeEvent : WallboxEvent(
        EVENT_NAME_ADD_WALLBOX,
        isAction = true,
        metaDataMap = mapOf(
            "link_name" to LINK_NAME_ADD_WALLBOX,
            "leaf_name" to LEAF_NAME_ADD_WALLBOX_GLOBAL
        )
    )

    data object ConnectWallboxEvent : WallboxEvent(
        EVENT_NAME_CONNECT_WALLBOX,
        isAction = true,
        metaDataMap = mapOf(
            "link_name" to LINK_NAME_CONNECT_WALLBOX,
            "leaf_name" to LEAF_NAME_ADD_WALLBOX_GLOBAL
        )
    )

    /**
     * Status events use a status key in place of link_name; success and failure share one event
     * name and differ only in that value.
     */
    data object ConnectWallBoxStatusSuccessEvent : WallboxEvent(
        EVENT_NAME_CONNECT_WALLBOX_STATUS,
        isAction = true,
        metaDataMap = mapOf(
            STATUS_PARAM_NAME to SUCCESSFUL,
            "leaf_name" to LEAF_NAME_ADD_WALLBOX_GLOBAL
        )
    )

    data object ConnectWallBoxStatusFailedEvent : WallboxEvent(
        EVENT_NAME_CONNECT_WALLBOX_STATUS,
        isAction = true,
        metaDataMap = mapOf(
            STATUS_PARAM_NAME to FAILED,
            "leaf_name" to LEAF_NAME_ADD_WALLBOX_GLOBAL
        )
    )

    /**
     * The caller's tag becomes the event name, and with the default empty map the event carries no
     * link_name or leaf_name.
     */
    class ActionEvent(tag: String) : WallboxEvent(tag, isAction = true)

    /**
     * leaf_name is a literal here rather than a companion constant. The destination becomes
     * link_name, so WallBoxNavigationEvent("settings") sends link_name settings under
     * wallbox_navigation.
     */
    class WallBoxNavigationEvent(
        destination: String
    ) : WallboxEvent(
        name = EVENT_NAME_WALLBOX_NAVIGATION,
        isAction = true,
        metaDataMap = mapOf(
            "leaf_name" to "wallbox_global",
            "link_name" to destination
        )
    )

    companion object {
        private const val EVENT_NAME_ADD_WALLBOX = "add_wallbox"
        private const val EVENT_NAME_CONNECT_WALLBOX = "connect_wallbox"
        private const val EVENT_NAME_CONNECT_WALLBOX_STATUS = "connect_wallbox_status"
        private const val LEAF_NAME_ADD_WALLBOX_GLOBAL = "wallboxAdd_global"
        private const val LINK_NAME_ADD_WALLBOX = "scanned_QR"
        private const val LINK_NAME_CONNECT_WALLBOX = "connect_wallbox"
        private const val STATUS_PARAM_NAME = "status"
        private const val SUCCESSFUL = "successful"
        private const val FAILED = "failed"
        /**
         * Public, unlike the constants above, so callers outside the class can match on the
         * navigation event name.
         */
        const val EVENT_NAME_WALLBOX_NAVIGATION = "wallbox_navigation"

        /**
         * Public names with a mystar_ prefix, kept in the companion beside the private flow
         * constants.
         */
        const val EVENT_NAME_WALLBOX_BUNDLE_CONNECT = "mystar_wallbox_bundle_connect"
        const val EVENT_NAME_WALLBOX_BUNDLE_FETCH = "mystar_wallbox_bundle_fetch"
        const val EVENT_NAME_WALLBOX_BUNDLE_DELETE = "mystar_wallbox_bundle_delete"
        const val EVENT_NAME_WALLBOX_CHARGING_START = "mystar_wallbox_charging_start"
        const val EVENT_NAME_WALLBOX_CHARGING_STOP = "mystar_wallbox_charging_stop"
        const val EVENT_NAME_WALLBOX_LAST_CHARGING_FETCH = "mystar_wallbox_last_charging_fetch"
        const val EVENT_NAME_WALLBOX_RESERVATION_ADD = "mystar_wallbox_reservation_add"
        const val EVENT_NAME_WALLBOX_RESERVATION_DELETE = "mystar_wallbox_reservation_delete"
        const val EVENT_NAME_WALLBOX_RESERVATION_UPDATE = "mystar_wallbox_reservation_update"
        const val EVENT_NAME_WALLBOX_HISTORY = "mystar_wallbox_history"

        const val LEAF_NAME_CHARGING_TRANSACTION = "charging_transactions"
    }
}
