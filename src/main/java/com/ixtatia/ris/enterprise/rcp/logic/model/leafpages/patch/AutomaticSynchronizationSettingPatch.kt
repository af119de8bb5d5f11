package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch

/**
 * Whether the vehicle settings synchronize with the vehicle by themselves.
 */
data class AutomaticSynchronizationSettingPatch(val active: Boolean)
