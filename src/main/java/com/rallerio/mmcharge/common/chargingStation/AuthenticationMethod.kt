package com.rallerio.mmcharge.common.chargingStation

/**
 * How a user authenticates at a charging station.
 */
enum class AuthenticationMethod {
    Rfid,
    RemoteStartStop,
    RemoteStart,
    Iso15118,
    ParkNChange,
    Direct,
    NoAuthentication,
    RemoteQROnly
}
