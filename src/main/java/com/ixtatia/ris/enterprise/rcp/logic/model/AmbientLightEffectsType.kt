package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

/**
 * An effect of the ambient light, as the app's setting screens show it; the key is the one the settings API
 * uses for it.
 */
enum class AmbientLightEffectsType(private val key: String) : KeyAwareEnum {
    WELCOME("welcome"),
    CLIMATE("climate"),
    VOICE_INPUT("voiceinput"),
    CHARGING("charging"),
    GET_OF_WARNING("getoffwarning"),
    BLIND_SPOT_ASSIST("blindspotassist"),
    LAN_KEEPING_ASSIST("lanekeepingassist"),
    BRAKE_ASSIST("brakeassist"),
    HAF_TAKE_OVER("haftakeover"),
    DRIVE_MODE("drivemode"),
    TRAFFIC_SIGN_ASSIST("trafficsignassist");

    override fun getKey(): String = key
}
