package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

/**
 * A date format of the vehicle displays, as the app's setting screens show it; the key is the one the settings API
 * uses for it.
 */
enum class DateFormatType(private val key: String) : KeyAwareEnum {
    DD_MM_YYYY_DOT("DD.MM.YYYY"),
    DD_MM_YYYY_SLASH("DD/MM/YYYY"),
    MM_DD_YYYY_SLASH("MM/DD/YYYY"),
    YYYY_MM_DD_SLASH("YYYY/MM/DD"),
    YYYY_MM_DD_DASH("YYYY-MM-DD");

    override fun getKey(): String = key
}
