/*
 * Holds one nullable avg value, null unless given, with no min or max.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.consumption

data class IndividualConsumption(
    val avg: Double? = null
)
