package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

/**
 * A zone of the ambient light brightness, as the app's setting screens show it; the key is the one the settings API
 * uses for it.
 */
enum class AmbLightBrightnessZoneType(private val key: String) : KeyAwareEnum {
    ALL("all"),
    ACCENT("accent"),
    AMBIENT("ambient"),
    DISPLAY("display"),
    FRONT("front"),
    INTERIOR("interior"),
    NOZZLE("nozzle"),
    REAR("rear"),
    ROOF("roof"),
    VENTS("vents"),
    SILHOUETTE("silhouette"),
    FOCUS("focus"),
    IMPRESSION("impression"),
    EMPHASIS("emphasis"),
    LIGHT_BAND("light-band"),
    DIRECT("direct"),
    INDIRECT("indirect");

    override fun getKey(): String = key
}
