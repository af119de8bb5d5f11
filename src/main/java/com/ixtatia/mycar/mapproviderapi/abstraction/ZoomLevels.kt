package com.ixtatia.mycar.mapproviderapi.abstraction

/**
 * Zoom levels of the map, from far to near; each map maps them to its own values.
 */
enum class ZoomLevels {
    CITY,
    STREET,
    BUILDING,
    DEFAULT
}
