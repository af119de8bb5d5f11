package com.ixtatia.ris.enterprise.mymap.features.charging

/**
 * The ways a user can authenticate at a charging station.
 */
enum class ChargingStationAuthenticationType {
    Direct,
    IntelligentFinder,
    Iso15118,
    NoAuthentication,
    ParkNChange,
    RemoteQROnly,
    RemoteStart,
    RemoteStartStop,
    Reservable,
    Rfid,
    TeslaApp
}
