package com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity

/**
 * A stored fleet with the address of its company.
 */
data class Fleet(
    val fleetId: Int,
    val companyName: String,
    val companyId: String,
    val fleetName: String,
    val countryCode: String?,
    val street: String?,
    val houseNo: String?,
    val zipCode: String?,
    val city: String?
)
