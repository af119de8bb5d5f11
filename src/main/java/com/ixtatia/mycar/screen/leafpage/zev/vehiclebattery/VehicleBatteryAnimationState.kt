/*
 * Pushes the animation state into the dialog's battery animation view, so callers must pass a
 * non-null state.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.batteryview.MBBatteryAnimationState

internal suspend fun VehicleBatteryDialog.applyAnimationState(animationState: MBBatteryAnimationState?) {
    viewBinding.batteryAnimationView.setAnimationState(animationState!!)
}
