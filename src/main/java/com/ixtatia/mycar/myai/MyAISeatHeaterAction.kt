package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * Seat heater action.
 * @property seatPosition Seat position of the car.
 * @property mode Mode of the Seat.
 * @property level Level of the seat.
 * @property steeringWheelHeater Indicates if the steering wheel is heated or not.
 */
@Serializable
data class MyAISeatHeaterAction(
    val seatPosition: MyAISeatPosition? = null,
    val mode: MyAISeatClimateMode? = null,
    val level: MyAISeatClimateLevel? = null,
    val steeringWheelHeater: Boolean? = null
)
