package com.ixtatia.mycar.usfeature.history.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServiceScreenViewModel
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.components.VehicleServiceCarHealth
import org.koin.compose.viewmodel.koinViewModel

/**
 * The diagnostics tab of the US vehicle service page: the vehicle's car health (fluids, tyres,
 * brake linings, ...), as the vehicle service page builds it from the car status.
 */
@Composable
internal fun VehicleServiceDiagnosticsTabView(
    model: VehicleServiceScreenViewModel = koinViewModel(),
) {
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        VehicleServiceCarHealth(additionalControlConfigs = model.state.additionalControlConfigs) { }
    }
}
