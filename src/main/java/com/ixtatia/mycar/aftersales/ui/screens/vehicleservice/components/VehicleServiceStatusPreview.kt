/*
 * Supplies a preview composable that shows VehicleServiceStatus with the shared sample status
 * items and a remembered no-op ServiceStatusItem callback.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.ServiceStatusItem

internal val vehicleServiceStatusPreview: @Composable () -> Unit = {
    VehicleServiceStatus(
        PreviewData.serviceStatusItems,
        remember<(ServiceStatusItem) -> Unit> { {} },
    )
}
