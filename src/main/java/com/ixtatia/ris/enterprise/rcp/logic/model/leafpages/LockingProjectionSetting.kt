package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

/**
 * The projection on locking as the vehicle settings give it: the selected projection and the ones the vehicle offers.
 */
data class LockingProjectionSetting(
    val selectedProjection: LockingProjection,
    val availableProjections: List<LockingProjection>,
)
