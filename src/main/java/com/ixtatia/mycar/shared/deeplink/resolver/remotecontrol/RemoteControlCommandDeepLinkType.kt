package com.ixtatia.mycar.shared.deeplink.resolver.remotecontrol

/** The remote controls that a deep link can open or run. */
enum class RemoteControlCommandDeepLinkType {
    ENGINE,
    PRECOND,
    AUXHEAT,
    SUNROOF,
    DOOR_LOCK,
    WINDOWS,
    HORN_COMMAND,
    FLASH_COMMAND,
}
