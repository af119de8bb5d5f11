package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

/**
 * What moves for easy entry and exit, as the app's setting screens show it; the key is the one the settings API
 * uses for it.
 */
enum class EasyEntryExitType(private val key: String) : KeyAwareEnum {
    OFF("Off"),
    SEAT("Seat"),
    STEERING_WHEEL("SteeringWheel"),
    STEERING_AND_SEAT("SteeringAndSeat");

    override fun getKey(): String = key
}
