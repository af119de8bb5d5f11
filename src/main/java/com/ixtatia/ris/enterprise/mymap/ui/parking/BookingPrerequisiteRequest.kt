package com.ixtatia.ris.enterprise.mymap.ui.parking

import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.features.parking.isAutomatedValetParkingAvailable
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.BookingItem
import com.ixtatia.ris.enterprise.mymap.utils.resultOf
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User

/**
 * Asks the parking backend whether the user may book this garage (with automated valet parking where both the
 * garage and the vehicle have it) and hands the answer to the view model; a missing vehicle id is sent as empty.
 */
internal suspend fun bookingPrerequisiteRequest(
    viewModel: StreetParkingDetailViewModel,
    bookingItem: BookingItem,
    parkingPoint: ParkingPoint,
    finOrVin: String?,
    spotId: String,
    user: User,
) {
    val result = resultOf(viewModel.backgroundDispatcher) {
        viewModel.parkingRepository.checkBookingPreRequesites(
            vinId = finOrVin.orEmpty(),
            garageId = spotId,
            ciam = user.ciamId,
            avpGarageEnabled = viewModel.isGarageSupportAvp(parkingPoint),
            avpServiceEnabled = viewModel.featureVisibilityCheckerAbstraction.isAutomatedValetParkingAvailable,
        )
    }
    viewModel.handleResponseBookingPrerequisite(result, bookingItem, parkingPoint)
}
