/*
 * Groups length, width, height, weight and speed for one range bound.
 */
package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model

data class OvnParameters (
    val length: Dimension,
    val width: Dimension,
    val height: Dimension,
    val weight: Weight,
    val speed: Speed
)
