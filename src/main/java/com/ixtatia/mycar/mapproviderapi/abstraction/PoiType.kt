package com.ixtatia.mycar.mapproviderapi.abstraction

/**
 * What a place of interest stands for on the map.
 */
enum class PoiType {
    DEVICE,
    VEHICLE,
    SELECTED,
    OTHER
}
