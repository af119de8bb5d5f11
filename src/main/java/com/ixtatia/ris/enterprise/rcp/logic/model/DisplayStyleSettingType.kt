package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

/**
 * A style of the vehicle displays, as the app's setting screens show it; the key is the one the settings API
 * uses for it.
 */
enum class DisplayStyleSettingType(private val key: String) : KeyAwareEnum {
    CLASSIC("Classic"),
    PROGRESSIVE("Progressive"),
    RESPONSIBLE("Responsible"),
    SPORT("Sport"),
    SUPER_SPORT("SuperSport");

    override fun getKey(): String = key
}
