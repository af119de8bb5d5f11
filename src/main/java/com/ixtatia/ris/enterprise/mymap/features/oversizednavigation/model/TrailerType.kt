package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model

/**
 * The trailer type values that the code names.
 */
enum class TrailerType {
    BIKE_RACK,
    LARGE_TRAILER,
    SMALL_TRAILER
}
