package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

/**
 * A company fleet the user belongs to, with the roles of the user and the fleet vehicles.
 */
data class Fleet(
    val fleetId: Int,
    val fleetName: String = "",
    val fleetRoles: List<FleetRole> = emptyList(),
    val companyName: String = "",
    val companyAddress: CompanyAddress? = null,
    val companyRoles: List<CompanyRole> = emptyList(),
    val companyId: String = "",
    val vehicles: List<VehicleInfo> = emptyList()
)
