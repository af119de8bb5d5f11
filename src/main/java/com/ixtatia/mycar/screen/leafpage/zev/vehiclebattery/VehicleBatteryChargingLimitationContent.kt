/*
 * Renders the charging-power control for the given charging limitation config inside AppTheme,
 * which supplies the theme values the control reads from the composition.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import androidx.compose.runtime.Composable

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.charginglimitation.compose.AdditionalControlViewChargingPower
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.VehicleBatteryChargingLimitationConfig

@Composable
internal fun VehicleBatteryChargingLimitationContent(
    config: VehicleBatteryChargingLimitationConfig,
) {
    AppTheme {
        AdditionalControlViewChargingPower(
            config,
        )
    }
}
