package com.ixtatia.ris.enterprise.mymap.features.parking

import com.ixtatia.mmparkinglib.offstreet.enums.DistanceUnit
import com.ixtatia.mmparkinglib.offstreet.network.response.CreateQuoteResponse
import com.ixtatia.mmparkinglib.offstreet.utils.FilterType
import com.ixtatia.mmparkinglib.onboarding.network.request.UpdateConsentRequest
import com.ixtatia.mmparkinglib.realtime.interfaces.RealTimeParkingDataNotifier
import com.ixtatia.mmparkinglib.shared.utils.ParkingGarageType
import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingBookingPrerequisiteResult
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingCancelReservation
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingGaragePayableTime
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingMPayToken
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingQuote
import com.ixtatia.ris.enterprise.mymap.domain.parking.StreetParkingPayment
import com.ixtatia.ris.enterprise.mymap.domain.parking.model.ParkingTransaction
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessPayAction
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessPayStatusItem
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessType
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.ConsentStatus
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.CreditCard
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoarding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OrderParkCardRequest
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.PaymentRetryResponse
import java.time.ZonedDateTime

/**
 * Parking operations behind one interface. Most methods suspend, so callers need a coroutine.
 * Several methods put ciam first and vinId second, and others the reverse, so named arguments
 * guard against swapped strings.
 */
interface ParkingApi {

    /**
     * Fetches off street parking points of interest from a set bonuding box location
     *
     * @param boundingBox bounding box location
     * @param vinId vehicle identification number
     * @param ciam user's ciam
     * @return List<ParkingPoint>
     */
    suspend fun fetchOffStreetParkingPois(boundingBox: BoundingBox, vinId: String, ciam: String,
                                          distance: DistanceUnit): List<ParkingPoint>

    /**
     * Create a quote for off street parking points of interest from a set bonuding box location
     *
     * @param spotId spot id of the selected location
     * @param arrivalZonedDate date parked
     * @param departureZonedDate date leaving
     * @param vinId vehicle identification number
     * @param ciam user's ciam
     * @return Result<CreateQuoteResponse>
     */
    suspend fun createOffStreetQuote(
        spotId: String, avpEnabled: Boolean, arrivalZonedDate: ZonedDateTime, departureZonedDate: ZonedDateTime,
        vinId: String, ciam: String
    ): Result<CreateQuoteResponse>

    /**
     * fetches filtered off street parking points of interest from a set bonuding box location
     *
     * @param boundingBox bounding box location
     * @param filterType array of possible filter types
     * @param vinId vehicle identification number
     * @param ciam user's ciam
     * @return List<ParkingPoint>
     */
    suspend fun getParkingPoiWithFilter(boundingBox: BoundingBox, filterType: Array<FilterType>,
                                        vinId: String, ciam: String, distance: DistanceUnit): List<ParkingPoint>

    /**
     * Fetches on street parking points of interest from a set bonuding box location
     *
     * @param boundingBox bounding box location
     * @param vinId vehicle identification number
     * @param ciam user's ciam
     * @return List<ParkingPoint>
     */
    suspend fun fetchOnStreetParkingPois(boundingBox: BoundingBox, vinId: String, ciam: String): List<ParkingPoint>

    /**
     * Failure comes back inside Result, so callers check the Result.
     */
    suspend fun fetchOnStreetParkingDetailsFromLocationId(vinId: String,
                                                          ciam: String, spotId: String,
                                                          parkingType: ParkingGarageType,
                                                          distance: DistanceUnit): Result<ParkingPoint>

    /**
     * Check booking prerequisites
     *
     * @param vinId vehicle identification number
     * @param garageId garage id
     * @param ciam user's ciam
     * @return ParkingBookingPrerequisiteResult
     */
    suspend fun checkBookingPreRequesites(
        vinId: String,
        garageId: String,
        ciam: String,
        avpGarageEnabled: Boolean,
        avpServiceEnabled: Boolean
    ): ParkingBookingPrerequisiteResult

    /**
     * This may return null, so callers must handle a missing transaction.
     */
    suspend fun fetchTransactionDetails(transactionId: String, vin: String, ciam: String): ParkingTransaction?

    suspend fun fetchActiveParkingSessions(vinId: String, ciam: String): Result<StreetParkingPayment>

    /**
     * Unlike the fetch methods, this takes ciam before vinId.
     */
    suspend fun updateConsent(
        ciam: String,
        vinId: String,
        consentRequest: UpdateConsentRequest
    ): ConsentStatus

    /**
     * section picks which onboarding data is fetched for the vehicle.
     */
    suspend fun fetchOnBoardingInfo(vinId: String, ciam: String, section: OnBoardingTypes): OnBoarding

    /**
     * The vehicle's running on-street session; a failed request throws instead of returning
     * nothing (the non-throwing form is fetchActiveParkingSessions).
     */
    suspend fun checkOnGoingParkingStatus(vinId: String, ciam: String): StreetParkingPayment

    suspend fun orderParkingCard(ciam: String, vinId: String, orderRequest: OrderParkCardRequest): AccessPayStatusItem

    /**
     * The card is picked by accessId together with accessType. The same call covers every
     * AccessPayAction.
     */
    suspend fun performActionOnParkingCard(
        ciam: String,
        vinId: String,
        accessId: String,
        accessType: AccessType,
        action: AccessPayAction
    ): AccessPayStatusItem

    /**
     * This takes no vinId, only the user and the access id.
     */
    suspend fun selectPaymentAsset(ciam: String, accessId: String): CreditCard

    /**
     * Only the user's ciam is passed, with no transaction or booking id.
     */
    suspend fun retryPayment(ciam: String): PaymentRetryResponse

    suspend fun cancelParkingTransaction(bookingId: String, ciam: String): ParkingCancelReservation

    /**
     * This returns nothing, so callers get no booking data back from this call.
     */
    suspend fun requestBooking(
        bookingProviderName: String,
        isAvpBooking: Boolean,
        quote: ParkingQuote,
        spotId: String,
        arrivalZonedDate: ZonedDateTime,
        departureZonedDate: ZonedDateTime,
        vinId: String,
        ciam: String
    )

    /**
     * Results go to listener, not to the return value.
     */
    suspend fun fetchRealTimeParkingPois(
        boundingBox: BoundingBox,
        vinId: String,
        listener: RealTimeParkingDataNotifier
    )

    /**
     * This takes no arguments and does not suspend.
     */
    fun stopRealTimeParkingPolling()

    suspend fun getOnStreetPayableTime(spotId: String, vinId: String, ciam: String): ParkingGaragePayableTime

    suspend fun generateMPayInitToken(ciam: String): ParkingMPayToken

    /**
     * startOnstreetParking needs a spotId, but stopOnstreetParking below takes only the vehicle
     * and the user.
     */
    suspend fun startOnstreetParking(spotId: String, vinId: String, ciam: String): Result<StreetParkingPayment>

    suspend fun stopOnstreetParking(vinId: String, ciam: String): Result<StreetParkingPayment>

}
