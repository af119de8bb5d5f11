package com.ixtatia.payment.berthapaysdk.poi.model

/**
 * A service a filling station offers besides fuel, as the map lists them in a station's details.
 */
enum class Service {
    PARKING,
    SHOP,
    RESTAURANT,
    TOILET,
    WIFI,
    TIRE_PRESSURE,
    CAR_WASH,
    SNACK_BAR,
    ATM,
    RENTAL,
    REPAIR,
    BABY_ROOM,
    CHEMICAL_DISPOSAL,
    HOTEL,
    LAUNDRY,
    SHOWER,
}
