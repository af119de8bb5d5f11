package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging

/**
 * The action of a charging configure command.
 */
enum class Action {
    NO_ACTION_SELECTED,
    START,
    PAUSE,
    RESUME,
    STOP
}
