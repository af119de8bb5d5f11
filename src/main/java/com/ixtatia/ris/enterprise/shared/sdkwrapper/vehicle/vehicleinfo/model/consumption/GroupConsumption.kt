/*
 * Holds nullable avg, min and max values, each null unless given.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.consumption

data class GroupConsumption(
    val avg: Double? = null,
    val min: Double? = null,
    val max: Double? = null
)
