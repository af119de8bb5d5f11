/*
 * Holds a radius value and its unit, both kept as strings.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model

data class Radius(
    val value: String,
    val unit: String
)
