package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging

/**
 * Starts or stops the pairing with the charging station.
 */
enum class ActionEvsePairing {
    NO_ACTION_EVSE_PAIRING_SELECTED,
    ACTION_EVSE_PAIRING_START,
    ACTION_EVSE_PAIRING_STOP
}
