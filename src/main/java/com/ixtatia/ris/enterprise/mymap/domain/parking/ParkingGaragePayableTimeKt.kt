@file:JvmName("ParkingGaragePayableTimeKt")

package com.ixtatia.ris.enterprise.mymap.domain.parking

import com.ixtatia.mmparkinglib.onstreet.network.response.PayableGarageInformation

/**
 * Mapper to convert parking payable information component into its domain class
 */
fun PayableGarageInformation.convertTo(): ParkingGaragePayableTime {
    // locationId maps to parkingId and payableNow to parkingFinishPayable, so renaming either side
    // needs this mapping updated.
    return ParkingGaragePayableTime(
        parkingId = this.locationId,
        parkingHours = this.payableHours,
        parkingFinishPayable = this.payableNow
    )
}
