package com.ixtatia.mycar.carstatus.domain.vehicle.map.windows

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.WindowsOverallStatus
import com.ixtatia.ris.enterprise.shared.extension.getLatestWindowsUpdateTime

/**
 * Maps the vehicle's windows. The overall state is taken from the four side windows when the
 * vehicle reported a valid overall state: a moving window makes it RUNNING, all open COMPLETELY_OPEN,
 * one open OPEN, one in ventilation position AIRING; otherwise the vehicle's open or closed.
 */
class VehicleWindowsFactory {

    fun create(vehicleStatus: VehicleStatus): MappedWindows = with(vehicleStatus.windows) {
        val sides = listOf(frontLeft, frontRight, rearLeft, rearRight).map { it.mapToWindowState() }
        val flip = flipWindowStatus.value?.takeIf { flipWindowStatus.isValid }
        MappedWindows(
            frontLeftWindowState = sides[0],
            frontRightWindowState = sides[1],
            rearLeftWindowState = sides[2],
            rearRightWindowState = sides[3],
            windowsOverallState = when {
                overallState.isNoValue -> WindowsOverallState.NO_VALUE
                !overallState.isValid -> WindowsOverallState.INVALID
                WindowState.RUNNING in sides -> WindowsOverallState.RUNNING
                sides.all { it == WindowState.OPENED } -> WindowsOverallState.COMPLETELY_OPEN
                WindowState.OPENED in sides -> WindowsOverallState.OPEN
                WindowState.VENTILATE in sides -> WindowsOverallState.AIRING
                overallState.value == WindowsOverallStatus.OPEN -> WindowsOverallState.OPEN
                overallState.value == WindowsOverallStatus.CLOSED -> WindowsOverallState.CLOSED
                else -> WindowsOverallState.INVALID
            },
            hasFlipWindow = flip != null,
            flipWindowStatus = flip,
            latestWindowsUpdateTime = vehicleStatus.getLatestWindowsUpdateTime()
        )
    }
}
