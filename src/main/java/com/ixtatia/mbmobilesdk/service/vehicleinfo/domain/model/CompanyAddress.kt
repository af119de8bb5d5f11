package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

/**
 * Postal address of the company of a fleet.
 */
data class CompanyAddress(
    val countryCode: String? = null,
    val street: String? = null,
    val houseNo: String? = null,
    val zipCode: String? = null,
    val city: String? = null
)
