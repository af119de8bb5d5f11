package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

/**
 * A road kind the navigation avoids, as the app's setting screens show it; the key is the one the settings API
 * uses for it.
 */
enum class NaviAvoidOption(private val key: String) : KeyAwareEnum {
    AVOID_AUTO_TRAINS("avoidAutoTrains"),
    AVOID_FERRIES("avoidFerries"),
    AVOID_TUNNELS("avoidTunnels"),
    AVOID_HIGHWAYS("avoidHighways"),
    AVOID_UNPAVED_ROADS("avoidUnpavedRoads"),
    AVOID_TOLL_ROADS("avoidTollRoads"),
    AVOID_RESTRICTED_AREAS("avoidRestrictedAreas");

    override fun getKey(): String = key
}
