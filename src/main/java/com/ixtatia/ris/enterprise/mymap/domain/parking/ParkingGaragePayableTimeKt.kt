@file:JvmName("ParkingGaragePayableTimeKt")

package com.ixtatia.ris.enterprise.mymap.domain.parking

import com.ixtatia.mmparkinglib.onstreet.network.response.PayableGarageInformation

/**
 * Mapper to convert parking payable information component into its domain class
 */
fun PayableGarageInformation.convertTo(): ParkingGaragePayableTime {
    return ParkingGaragePayableTime(
        locationId = this.locationId,
        payableHours = this.payableHours,
        payableNow = this.payableNow
    )
}
