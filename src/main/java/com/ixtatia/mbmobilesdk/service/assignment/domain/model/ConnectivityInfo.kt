package com.ixtatia.mbmobilesdk.service.assignment.domain.model

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleConnectivity

/** How a vehicle that was just assigned by VIN can be reached, and whether it can show a VAC. */
data class ConnectivityInfo(
    val vehicleConnectivity: VehicleConnectivity,
    val canReceiveVAC: Boolean,
    val isRifSupportedForVAC: Boolean? = null,
    val isPushNotificationSupportedForVAC: Boolean? = null,
    val canCarReceiveVACs: Boolean? = null
)
