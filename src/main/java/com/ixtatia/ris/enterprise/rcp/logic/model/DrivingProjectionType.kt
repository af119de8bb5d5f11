package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

/**
 * A projection of the digital lights while driving, as the app's setting screens show it; the key is the one the settings API
 * uses for it.
 */
enum class DrivingProjectionType(private val key: String) : KeyAwareEnum {
    SPOT_LIGHT("spotlight"),
    WARNINGS("warnings"),
    INDICATIONS("indications"),
    SUPPORTING_PROJECTIONS("supportingprojections");

    override fun getKey(): String = key
}
