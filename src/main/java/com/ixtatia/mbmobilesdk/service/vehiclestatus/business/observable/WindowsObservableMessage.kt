/*
 * Decides whether window, sunroof or blind state changed between two vehicle status snapshots.
 * hasChanged treats a null previous status as a change. Otherwise windowsChanged compares four
 * side windows, the sunroof through sunroofChanged, the overall state, the flip window status and
 * three rear blinds. All checks are joined with non-short-circuit `or`, so each one runs and any
 * difference gives true.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Sunroof
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Windows

internal class WindowsObservableMessage(windows: Windows) : VehicleObservableMessage<Windows>(windows) {

    override fun hasChanged(oldVehicleStatus: VehicleStatus?, updatedVehicleStatus: VehicleStatus) =
        oldVehicleStatus == null || windowsChanged(oldVehicleStatus.windows, updatedVehicleStatus.windows)

    private fun windowsChanged(oldWindows: Windows, updatedWindows: Windows) =
        (oldWindows.frontLeft != updatedWindows.frontLeft) or
            (oldWindows.frontRight != updatedWindows.frontRight) or
            (oldWindows.rearLeft != updatedWindows.rearLeft) or
            (oldWindows.rearRight != updatedWindows.rearRight) or
            sunroofChanged(oldWindows.sunroof, updatedWindows.sunroof) or
            (oldWindows.overallState != updatedWindows.overallState) or
            (oldWindows.flipWindowStatus != updatedWindows.flipWindowStatus) or
            (oldWindows.blindRear != updatedWindows.blindRear) or
            (oldWindows.blindRearLeft != updatedWindows.blindRearLeft) or
            (oldWindows.blindRearRight != updatedWindows.blindRearRight)

    /**
     * Either sunroof may be null, and ?. then yields null for all five fields. Two missing
     * sunroofs compare equal. A missing sunroof against a present one counts as changed only if at
     * least one of the present one's five fields is non-null.
     */
    private fun sunroofChanged(oldSunroof: Sunroof?, updatedSunroof: Sunroof?) =
        (oldSunroof?.status != updatedSunroof?.status) or
            (oldSunroof?.event != updatedSunroof?.event) or
            (oldSunroof?.isEventActive != updatedSunroof?.isEventActive) or
            (oldSunroof?.blindFront != updatedSunroof?.blindFront) or
            (oldSunroof?.blindRear != updatedSunroof?.blindRear)
}
