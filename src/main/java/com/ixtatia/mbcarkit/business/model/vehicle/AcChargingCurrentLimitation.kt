package com.ixtatia.mbcarkit.business.model.vehicle

/**
 * The AC charging current limitation of a charging program, of the older car kit (not in the tree; the mobile SDK
 * carries the program's maximum charging current as a plain number). The charging programs page reads only the
 * unknown value, its default while the vehicle reports none.
 */
enum class AcChargingCurrentLimitation {
    UNKNOWN
}
