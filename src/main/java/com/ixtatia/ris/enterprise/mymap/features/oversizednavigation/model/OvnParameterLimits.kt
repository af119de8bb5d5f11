/*
 * Holds separate MinMaxRange values for the vehicle and its trailer.
 */
package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model

data class OvnParameterLimits(
    val vehicle: MinMaxRange,
    val trailer: MinMaxRange
)
