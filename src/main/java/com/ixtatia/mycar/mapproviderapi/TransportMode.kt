package com.ixtatia.mycar.mapproviderapi

/**
 * How a route is travelled.
 */
enum class TransportMode {
    CAR,
    PEDESTRIAN
}
