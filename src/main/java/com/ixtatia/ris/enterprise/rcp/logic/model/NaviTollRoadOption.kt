package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

/**
 * A toll road option of the navigation, as the app's setting screens show it; the key is the one the settings API
 * uses for it.
 */
enum class NaviTollRoadOption(private val key: String) : KeyAwareEnum {
    USE_CASH("useCash"),
    USE_CREDIT_CARD("useCreditCard"),
    USE_TRANSPONDER("useTransponder");

    override fun getKey(): String = key
}
