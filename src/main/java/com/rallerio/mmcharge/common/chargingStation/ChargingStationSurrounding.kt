/*
 * The constants are in alphabetical order. Unlike most enums here, there is no Unknown constant,
 * so every value has to be one of these twenty.
 */
package com.rallerio.mmcharge.common.chargingStation

/**
 * What is near a charging station.
 */
enum class ChargingStationSurrounding {
    Airport,
    BusStop,
    Cafe,
    CarpoolParking,
    Cinema,
    ConvenienceStore,
    FuelStation,
    Hotel,
    Mall,
    Museum,
    Nature,
    Park,
    RecreationArea,
    Restaurant,
    Sport,
    Supermarket,
    TaxiStand,
    Toilet,
    TrainStation,
    Wifi
}
