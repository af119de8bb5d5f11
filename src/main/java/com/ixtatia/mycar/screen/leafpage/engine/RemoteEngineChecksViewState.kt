/*
 * Groups eight optional check view configurations into one value, each null unless the caller
 * supplies it.
 */
package com.ixtatia.mycar.screen.leafpage.engine

/**
 * Only vehicleLockStatus and sunroofOrRooftopStatus are var and can change after construction,
 * while the generated equals and copy cover all eight fields.
 */
data class RemoteEngineChecksViewState(
    var vehicleLockStatus: RemoteEngineCheckViewConfig? = null,
    val doorsAndWindowsStatus: RemoteEngineCheckViewConfig? = null,
    var sunroofOrRooftopStatus: RemoteEngineCheckViewConfig? = null,
    val hoodAndTrunkStatus: RemoteEngineCheckViewConfig? = null,
    val tankStatus: RemoteEngineCheckViewConfig? = null,
    val starterBatteryStatus: RemoteEngineCheckViewConfig? = null,
    val ignitionStatus: RemoteEngineCheckViewConfig? = null,
    val alarmStatus: RemoteEngineCheckViewConfig? = null
)
