package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

/**
 * A climate zone, as the app's setting screens show it; the key is the one the settings API
 * uses for it.
 */
enum class TemperatureZoneType(private val key: String) : KeyAwareEnum {
    FRONT_LEFT("frontLeft"),
    FRONT_RIGHT("frontRight"),
    FRONT_CENTER("frontCenter"),
    REAR_LEFT("rearLeft"),
    REAR_RIGHT("rearRight"),
    REAR_CENTER("rearCenter"),
    REAR_2_LEFT("rear2left"),
    REAR_2_RIGHT("rear2right"),
    REAR_2_CENTER("rear2center");

    override fun getKey(): String = key
}
