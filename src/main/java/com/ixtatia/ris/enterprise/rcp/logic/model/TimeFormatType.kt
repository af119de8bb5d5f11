package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

/**
 * A time format of the vehicle displays, as the app's setting screens show it; the key is the one the settings API
 * uses for it.
 */
enum class TimeFormatType(private val key: String) : KeyAwareEnum {
    FORMAT_12("FORMAT_12"),
    FORMAT_24("FORMAT_24");

    override fun getKey(): String = key
}
