package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

/**
 * The use of carpool lanes by the navigation, as the app's setting screens show it; the key is the one the settings API
 * uses for it.
 */
enum class NaviLaneOption(private val key: String) : KeyAwareEnum {
    OFF("OFF"),
    AVOID("AVOID"),
    ONE_OCCUPANT("ONE_OCCUPANT"),
    TWO_OCCUPANTS("TWO_OCCUPANTS"),
    THREE_OR_MORE("THREE_OR_MORE"),
    ON_REQUEST("ON_REQUEST");

    override fun getKey(): String = key
}
