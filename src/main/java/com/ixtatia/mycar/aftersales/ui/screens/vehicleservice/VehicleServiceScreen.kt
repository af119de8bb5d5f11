package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Preview using the default screen state and zero padding inside the app theme.
 */
@MyStarPreview
@Composable
internal fun VehicleScreenComposeContentPreview() {
    AppTheme {
        VehicleServiceScreenComposeContent(
            vehicleServiceScreenState = VehicleServiceScreenState(),
            paddings = PaddingValues(0.dp)
        )
    }
}
