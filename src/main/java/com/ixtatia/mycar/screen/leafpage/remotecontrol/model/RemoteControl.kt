package com.ixtatia.mycar.screen.leafpage.remotecontrol.model

/**
 * The remote controls of the vehicle.
 */
enum class RemoteControl {
    DOOR_LOCK,
    WINDOWS,
    SUNROOF,
    ENGINE,
    AUXHEAT,
    PRECOND,
    HORN,
    FLASH,
}
