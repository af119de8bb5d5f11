@file:JvmName("ParkingBookingPrerequisiteResultKt")

package com.ixtatia.ris.enterprise.mymap.domain.parking

import com.ixtatia.mmparkinglib.offstreet.network.response.CheckBookingPrerequisitesResponse

/**
 * Mapper to convert Parking checkBookingPrerequisite Response into its domain class
 */
fun CheckBookingPrerequisitesResponse.convertTo(): ParkingBookingPrerequisiteResult {
    // The response carries no legal texts and no reason why booking isn't supported.
    return ParkingBookingPrerequisiteResult(
        linkToC = this.linkToC,
        provider = this.provider,
        restrictionDays = this.restrictionDays,
        restrictionText = this.restrictionText,
        result = this.result,
        isAvpSupported = this.isAvpEnabled,
        legalIpp = null,
        unSupportedReason = null
    )
}
