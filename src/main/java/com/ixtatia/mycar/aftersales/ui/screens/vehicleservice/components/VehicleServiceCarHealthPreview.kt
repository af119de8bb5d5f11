/*
 * Supplies a preview composable that draws VehicleServiceCarHealth with the shared preview control
 * configs and a remembered no-op layout-coordinates callback.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.LayoutCoordinates

internal object VehicleServiceCarHealthPreview {
    val carHealth: @Composable () -> Unit = {
        VehicleServiceCarHealth(
            PreviewData.additionalControlConfigs,
            remember<(LayoutCoordinates) -> Unit> { {} },
        )
    }
}
