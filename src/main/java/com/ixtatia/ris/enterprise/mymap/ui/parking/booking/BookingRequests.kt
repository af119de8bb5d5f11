package com.ixtatia.ris.enterprise.mymap.ui.parking.booking

import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingQuote
import com.ixtatia.ris.enterprise.mymap.utils.resultOf
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User

/**
 * Asks the parking backend for a price quote of the spot for the picked arrival and departure
 * times (in the spot's time zone) and hands the result to the view model. The repository already
 * wraps the call in a result, so nothing is caught here.
 */
internal suspend fun fetchParkingQuote(
    viewModel: BookingViewModel,
    userResponse: MBResult.Success<User>,
    spotId: String
) {
    val result = viewModel.repository.createOffStreetQuote(
        spotId = spotId,
        avpEnabled = viewModel.isAvpBookingSelected,
        arrivalZonedDate = viewModel.convertToZoneDateTime(viewModel.arrivalTime.value),
        departureZonedDate = viewModel.convertToZoneDateTime(viewModel.departureTime.value),
        vinId = viewModel.vehicleDataProvider.finOrVin.value,
        ciam = userResponse.data.ciamId
    )
    viewModel.handlePriceQuote(result)
}

/**
 * Books the spot with the quote the user accepted. The booking provider is the one named by the
 * off-street point (empty when the point names none); the call runs on the view model's
 * background dispatcher and any exception it throws reaches the view model as an error result.
 */
internal suspend fun sendBookingRequest(
    viewModel: BookingViewModel,
    quote: ParkingQuote,
    spotId: String,
    userResponse: MBResult.Success<User>
) {
    val result = resultOf(viewModel.backgroundDispatcher) {
        viewModel.repository.requestBooking(
            bookingProviderName = viewModel.parkingPoint.offStreetPoint?.bookingProviderName.orEmpty(),
            isAvpBooking = viewModel.isAvpBookingSelected,
            quote = quote,
            spotId = spotId,
            arrivalZonedDate = viewModel.convertToZoneDateTime(viewModel.arrivalTime.value),
            departureZonedDate = viewModel.convertToZoneDateTime(viewModel.departureTime.value),
            vinId = viewModel.vehicleDataProvider.finOrVin.value,
            ciam = userResponse.data.ciamId
        )
    }
    viewModel.handleBookingResponse(result)
}
