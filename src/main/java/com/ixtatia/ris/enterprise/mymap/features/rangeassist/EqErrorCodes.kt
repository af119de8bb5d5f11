package com.ixtatia.ris.enterprise.mymap.features.rangeassist

/**
 * The eq error codes values that the code names.
 */
enum class EqErrorCodes {
    ENERGY_INSUFFICIENT,
    MAX_CS_LIMIT_EXCEEDED,
    MAX_ROUTE_LENGTH_EXCEEDED,
    NO_ROUTE_FOUND,
    UNKNOWN
}
