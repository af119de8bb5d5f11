package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

/**
 * A heated panel, as the app's setting screens show it; the key is the one the settings API
 * uses for it.
 */
enum class PanelHeatingType(private val key: String) : KeyAwareEnum {
    FRONT_LEFT("FrontLeft"),
    FRONT_RIGHT("FrontRight"),
    REAR_LEFT("RearLeft"),
    REAR_RIGHT("RearRight");

    override fun getKey(): String = key
}
