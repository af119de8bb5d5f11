@file:JvmName("ParkingBookingPrerequisiteResultKt")

package com.ixtatia.ris.enterprise.mymap.domain.parking

import com.ixtatia.mmparkinglib.offstreet.network.response.CheckBookingPrerequisitesResponse

/**
 * Mapper to convert Parking checkBookingPrerequisite Response into its domain class
 */
fun CheckBookingPrerequisitesResponse.convertTo(): ParkingBookingPrerequisiteResult {
    // Names differ on each side: linkToC maps to c2BRequestedUrl, restrictionDays to
    // maxReservationDays, and isAvpEnabled to isInFlightCheckRequired.
    return ParkingBookingPrerequisiteResult(
        c2BRequestedUrl = this.linkToC,
        prerequisiteCheckProvider = this.provider,
        maxReservationDays = this.restrictionDays,
        restrictionText = this.restrictionText,
        prerequisiteCheckValue = this.result,
        isInFlightCheckRequired = this.isAvpEnabled
    )
}
