package com.ixtatia.mycar.carstatus.domain.vehicle.map.windows

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OpenStatus

/**
 * The side windows and the flip window of the vehicle status; [flipWindowStatus] is null when the
 * vehicle reported no valid one.
 */
data class MappedWindows(
    val frontLeftWindowState: WindowState,
    val frontRightWindowState: WindowState,
    val rearLeftWindowState: WindowState,
    val rearRightWindowState: WindowState,
    val windowsOverallState: WindowsOverallState,
    val hasFlipWindow: Boolean,
    val flipWindowStatus: OpenStatus?,
    private val latestWindowsUpdateTime: Long?
) {
    /** When the windows (or the lock and blinds that go with them) last changed; null if never. */
    fun getLatestWindowsUpdateTime(): Long? = latestWindowsUpdateTime
}
