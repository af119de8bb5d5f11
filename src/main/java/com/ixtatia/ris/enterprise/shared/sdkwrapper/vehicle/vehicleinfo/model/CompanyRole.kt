package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

/**
 * The user's role in the company that owns a fleet.
 */
enum class CompanyRole {
    COMPANY_ADMIN,
    BUYER
}
