package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

/**
 * The projection of the digital lights on locking, as the app's setting screens show it; the key is the one the settings API
 * uses for it.
 */
enum class LockingProjectionType(private val key: String) : KeyAwareEnum {
    INACTIVE("inactive"),
    SCENARIO_1("scenario1"),
    SCENARIO_2("scenario2"),
    SCENARIO_CUSTOM("scenariocustom");

    override fun getKey(): String = key
}
