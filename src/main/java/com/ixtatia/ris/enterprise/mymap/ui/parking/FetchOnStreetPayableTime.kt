/*
 * Suspending lookup of the payable time for one on-street spot and vehicle. Unlike the status
 * fetch, it takes the user explicitly and forwards only user.ciamId to parkingRepository.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingGaragePayableTime
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User

internal suspend fun StreetParkingDetailViewModel.fetchOnStreetPayableTime(
    spotId: String,
    finOrVin: String,
    user: User
): ParkingGaragePayableTime = parkingRepository.getOnStreetPayableTime(spotId, finOrVin, user.ciamId)
