package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.shared

/**
 * What the user picked in a command selection popup (windows, sunroof).
 */
enum class ControlCommandSelectionEvent {
    OPEN,
    VENTILATE,
    CLOSE,
    CANCEL
}
