package com.ixtatia.payment.berthapaysdk.poi.model

/**
 * A service a station offers, as the backend names it: the map lists them as the [Service] of the same name. Any
 * other name is read as [UNDEFINED] (the Moshi enum adapter's fallback in the SDK's network module).
 */
enum class ApiService {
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
    UNDEFINED
}
