package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

/**
 * A role of the user in the company of a fleet.
 */
enum class CompanyRole {
    COMPANY_ADMIN,
    BUYER
}
