/*
 * Collects constant string keys shared across the charging feature. One group keys values such as
 * wallbox, station and flow identifiers. The other names events and the detail fields that go with
 * them.
 */
package com.ixtatia.mycar.charging_experience.common

object Constants {
    const val IS_SUB_LEAF_PAGE = "isSubLeafPage"
    const val WALLBOX_ID = "wallboxId"
    const val MBCX_STATION_ID = "mbcxStationId"
    const val QR_SCANNER_CONFIG = "qrScannerConfig"
    const val WALLBOX_MODEL = "wallboxModel"
    const val WALLBOX_RFID_SUPPORTED = "wallboxRfidSupported"
    const val FLOW_ID = "flowId"
    //events
    const val EVENT_WALLBOX_LOCATION_CREATED = "wallboxLocationCreated"
    const val EVENT_WALLBOX_LOCATION_ASSIGNED = "wallboxLocationAssigned"
    const val EVENT_WALLBOX_ADDED = "wallboxAdded"
    /**
     * These detail keys hold field names rather than event names, so their values have no
     * event-style suffix.
     */
    const val EVENT_DETAIL_CHARGING_LOCATION = "chargingLocation"
    const val EVENT_DETAIL_CHARGING_LOCATION_NAME = "chargingLocationName"
}
