package com.ixtatia.ris.enterprise.mymap.features.charging

/**
 * The charging station near by type values that the code names.
 */
enum class ChargingStationNearByType {
    AIRPORT,
    BUSSTOP,
    CAFE,
    CARPOOLPARKING,
    CINEMA,
    CONVENIENCESTORE,
    FUELSTATION,
    HOTEL,
    MALL,
    MUSEUM,
    NATURE,
    NONE,
    PARK,
    RECREATIONAREA,
    RESTAURANT,
    SPORT,
    SUPERMARKET,
    TAXI,
    TOILET,
    TRAINSTATION,
    WIFI
}
