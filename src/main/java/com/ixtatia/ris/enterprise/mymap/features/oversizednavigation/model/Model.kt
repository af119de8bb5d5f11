package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model

/**
 * The kind of vehicle oversized navigation plans for (the "type" of the vehicle settings): an
 * oversized vehicle or a passenger car.
 */
enum class Model {
    OVERSIZED,
    PASSCAR
}
