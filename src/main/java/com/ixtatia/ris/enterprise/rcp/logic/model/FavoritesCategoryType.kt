package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

/**
 * The category of a favourite, as the app's setting screens show it; the key is the one the settings API
 * uses for it.
 */
enum class FavoritesCategoryType(private val key: String) : KeyAwareEnum {
    CAR("CAR"),
    SETTINGS("SETTINGS"),
    NAVIGATION("NAVIGATION"),
    ENTERTAINMENT("ENTERTAINMENT"),
    PHONE("PHONE"),
    CONNECT("CONNECT");

    override fun getKey(): String = key
}
