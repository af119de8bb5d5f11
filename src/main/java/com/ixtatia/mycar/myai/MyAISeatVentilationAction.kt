/*
 * Describes a seat ventilation request by seat, mode and level, each read through its own
 * serializer and left null when missing.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAISeatVentilationAction(
    @Serializable(MyAISeatPositionSerializer::class)
    val seatPosition: MyAISeatPosition? = null,
    @Serializable(MyAISeatClimateModeSerializer::class)
    val mode: MyAISeatClimateMode? = null,
    @Serializable(MyAISeatClimateLevelSerializer::class)
    val level: MyAISeatClimateLevel? = null
)
