/*
 * Re-applies the battery animation state whenever the dialog's lifecycle reaches STARTED, and
 * suspends the caller until that lifecycle is destroyed.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.batteryview.MBBatteryAnimationState

internal suspend fun VehicleBatteryDialog.collectAnimationState(animationState: MBBatteryAnimationState?) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        applyAnimationState(animationState)
    }
}
