package com.ixtatia.mycar.charging_experience.domain.model.vehicle

/**
 * A number the backend reports with its unit; value is null when the vehicle sent none.
 */
data class ChargingDouble(
    val value: Double?,
    val unit: String?
)
