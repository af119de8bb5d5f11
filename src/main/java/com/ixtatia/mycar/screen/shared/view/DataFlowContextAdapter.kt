package com.ixtatia.mycar.screen.shared.view

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager

/**
 * The app-wide data flows that screens and helpers read from one place: the selected car's status,
 * the vehicles and the active feature flags.
 */
class DataFlowContextAdapter(
    val carStatusManager: CarStatusManager,
    val vehicleInfoManager: VehicleInfoManager,
    val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
)
