package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

/**
 * A climate zone of the vehicle; [value] is the zone name that the temperature points carry.
 */
enum class TemperatureZone(val value: String) {
    FRONT_LEFT("frontLeft"),
    FRONT_RIGHT("frontRight"),
    FRONT_CENTER("frontCenter"),
    REAR_LEFT("rearLeft"),
    REAR_RIGHT("rearRight"),
    REAR_CENTER("rearCenter"),
    REAR_2_LEFT("rear2Left"),
    REAR_2_RIGHT("rear2Right"),
    REAR_2_CENTER("rear2Center");

    companion object {
        fun fromValue(value: String?): TemperatureZone? = entries.firstOrNull { it.value == value }
    }
}
