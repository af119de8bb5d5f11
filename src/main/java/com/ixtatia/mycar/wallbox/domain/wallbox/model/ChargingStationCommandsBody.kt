package com.ixtatia.mycar.wallbox.domain.wallbox.model

/**
 * A remote command to a wallbox: access protection on or off, or a hard reset. The backend
 * mappers read the fields as [accessProtection] and [hardReset].
 */
data class ChargingStationCommandsBody(
    val authenticationMode: Boolean? = null,
    val hardClean: Boolean? = null,
) {
    val accessProtection: Boolean? get() = authenticationMode
    val hardReset: Boolean? get() = hardClean
}
