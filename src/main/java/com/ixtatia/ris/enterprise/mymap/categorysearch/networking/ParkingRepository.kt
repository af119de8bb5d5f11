/*
 * Implements ParkingApi by forwarding each call to one of five parking library providers
 * (off-street, on-street, real-time, onboarding and mPay), each built lazily from the selected
 * region and stage. Every operation first asks IngressRepository for a refreshed token through
 * refreshTokenSync, wraps it as a CiamAccess header with getAuthenticationType, calls the
 * provider, and maps the library response to a domain model through convertTo helpers. A missing
 * token is handled in one of three ways. List fetches and polling quietly return an empty list or
 * nothing, plain suspend methods throw NetworkErrorException, and methods returning Result run
 * their body in resultOf on backgroundDispatcher. Real-time polling is started and cancelled on
 * the one shared provider instance.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import android.accounts.NetworkErrorException
import com.ixtatia.mmparkinglib.AuthenticationTokenEnum
import com.ixtatia.mmparkinglib.offstreet.OffStreetDataProvider
import com.ixtatia.mmparkinglib.offstreet.enums.DistanceUnit
import com.ixtatia.mmparkinglib.offstreet.network.request.CreateBookingRequest
import com.ixtatia.mmparkinglib.offstreet.network.request.CreateQuoteRequest
import com.ixtatia.mmparkinglib.offstreet.network.response.CreateQuoteResponse
import com.ixtatia.mmparkinglib.offstreet.utils.FilterType
import com.ixtatia.mmparkinglib.onboarding.OnBoardingDataProvider
import com.ixtatia.mmparkinglib.onboarding.enums.AccessPayStatusAction
import com.ixtatia.mmparkinglib.onboarding.enums.CardType
import com.ixtatia.mmparkinglib.onboarding.network.request.UpdateConsentRequest
import com.ixtatia.mmparkinglib.onstreet.OnStreetDataProvider
import com.ixtatia.mmparkinglib.onstreet.network.request.StartParkingRequest
import com.ixtatia.mmparkinglib.parkingmpay.ParkingMPayDataProvider
import com.ixtatia.mmparkinglib.realtime.RealTimeParkingDataProvider
import com.ixtatia.mmparkinglib.realtime.interfaces.RealTimeParkingDataNotifier
import com.ixtatia.mmparkinglib.shared.utils.ParkingGarageType
import com.ixtatia.mmparkinglib.transaction.request.TransactionIdentifier
import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingBookingPrerequisiteResult
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingCancelReservation
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingGaragePayableTime
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingMPayToken
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingQuote
import com.ixtatia.ris.enterprise.mymap.domain.parking.StreetParkingPayment
import com.ixtatia.ris.enterprise.mymap.domain.parking.convertTo
import com.ixtatia.ris.enterprise.mymap.domain.parking.model.ParkingTransaction
import com.ixtatia.ris.enterprise.mymap.domain.parking.model.convertToTransaction
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessPayAction
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessPayStatusItem
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessType
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.ConsentStatus
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.CreditCard
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoarding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OrderParkCardRequest
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.PaymentRetryResponse
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.convertTo
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.features.parking.convertToParkingBackendRegion
import com.ixtatia.ris.enterprise.mymap.features.parking.convertToParkingBackendStage
import com.ixtatia.ris.enterprise.mymap.features.parking.convertToParkingBounding
import com.ixtatia.ris.enterprise.mymap.helper.MapDataHelper
import com.ixtatia.ris.enterprise.mymap.utils.resultOf
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.Token
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.time.ZonedDateTime
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Contains all the methods in Parking Vertical
 */
class ParkingRepository(
    mHelper: MapDataHelper,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ParkingApi {

    /**
     * Built on first access from the region and stage selected at that moment, plus mHelper.ime();
     * because lazy caches the instance, a later region or stage change is not seen by this
     * provider once created. The four providers below follow the same pattern.
     */
    private val offStreetParkingService by lazy {
        OffStreetDataProvider(
            convertToParkingBackendRegion(
                AppFamilyRepo.selectedRegion()
            ),
            convertToParkingBackendStage(
                AppFamilyRepo.selectedStage(),
                mHelper.ime()
            )
        )
    }

    private val onStreetParkingService by lazy {
        OnStreetDataProvider(
            convertToParkingBackendRegion(
                AppFamilyRepo.selectedRegion()
            ),
            convertToParkingBackendStage(
                AppFamilyRepo.selectedStage(),
                mHelper.ime()
            )
        )
    }

    private val realTimeParkingDataProvider by lazy {
        RealTimeParkingDataProvider(
            convertToParkingBackendRegion(
                AppFamilyRepo.selectedRegion()
            ),
            convertToParkingBackendStage(
                AppFamilyRepo.selectedStage(),
                mHelper.ime()
            )
        )
    }

    private val onBoardingDataProvider by lazy {
        OnBoardingDataProvider(
            convertToParkingBackendRegion(
                AppFamilyRepo.selectedRegion()
            ),
            convertToParkingBackendStage(
                AppFamilyRepo.selectedStage(),
                mHelper.ime()
            )
        )
    }

    private val mPayDataProvider by lazy {
        ParkingMPayDataProvider(
            convertToParkingBackendRegion(
                AppFamilyRepo.selectedRegion()
            ),
            convertToParkingBackendStage(
                AppFamilyRepo.selectedStage(),
                mHelper.ime()
            )
        )
    }

    /**
     * The delay is 60L * 1000L = 60000 ms, so one minute, passed as the last argument when
     * real-time polling is started.
     */
    companion object {
        const val REALTIME_POLLING_DELAY_MILLISECONDS = 60L * 1000L
    }


    /**
     * offstreet ***************************************************************
     */
    override suspend fun fetchOffStreetParkingPois(
        boundingBox: BoundingBox,
        vinId: String,
        ciam: String,
        distance: DistanceUnit
    ): List<ParkingPoint> {
        // The list starts empty and is only filled inside the token block, so a failed token
        // refresh or a null provider response yields an empty list rather than an error.
        val spots = ArrayList<ParkingPoint>()
        val token = refreshTokenSync()

        token?.let {
            // convertToParkingBounding is evaluated here only for logging and is evaluated again
            // for the request below.
            MyStarLogger.d("bounding box =${convertToParkingBounding(boundingBox)} vin =$vinId ciamId=$ciam")
            val spotList = offStreetParkingService.getOffStreetParkingSpots(
                convertToParkingBounding(boundingBox),
                vinId,
                ciam,
                authorizationToken = getAuthenticationType(token),
                distanceUnit = distance
            )?.offStreetSpots

            // map is used only for its side effect of appending each converted spot in response
            // order; its returned list is discarded.
            spotList?.map {
                spots.add(it.convertTo())
                MyStarLogger.d("response: Name:${it.name} isBookingApiAvailable=${it.bookingApi != null}")
            }
        }
        return spots
    }

    override suspend fun createOffStreetQuote(
        spotId: String,
        avpEnabled: Boolean,
        arrivalZonedDate: ZonedDateTime,
        departureZonedDate: ZonedDateTime,
        vinId: String,
        ciam: String
    ): Result<CreateQuoteResponse> = resultOf(backgroundDispatcher) {
        // Without a token the body throws a plain Exception, not NetworkErrorException, and the
        // throw happens inside resultOf.
        val token = refreshTokenSync() ?: throw Exception("Failed to refresh Token")
        offStreetParkingService.createOffStreetParkingQuote(
            ciam,
            vinId,
            CreateQuoteRequest(
                spotId,
                arrivalZonedDate,
                departureZonedDate,
                avpEnabled
            ),
            null,
            getAuthenticationType(token)
        )
    }

    override suspend fun checkBookingPreRequesites(
        vinId: String,
        garageId: String,
        ciam: String,
        avpGarageEnabled: Boolean,
        avpServiceEnabled: Boolean
    ): ParkingBookingPrerequisiteResult {
        val token = refreshTokenSync()
        token?.let {
            val authHeader = getAuthenticationType(it)
            // Only the language code of the default locale is sent, for example "en" for an
            // English locale regardless of its country.
            val language = Locale.getDefault().language
            val response = offStreetParkingService.checkBookingPreRequisites(
                ciam,
                vinId,
                garageId,
                null,
                avpGarageEnabled,
                avpServiceEnabled,
                authHeader,
                language
            )
            // Both failure cases end in the same NetworkErrorException("request failed"): a null
            // provider response here, or a missing token at the elvis below, so callers cannot
            // tell them apart by message.
            return response?.convertTo() ?: throw NetworkErrorException("request failed")
        } ?: throw NetworkErrorException("request failed")
    }

    override suspend fun requestBooking(
        bookingProviderName: String,
        isAvpBooking: Boolean,
        quote: ParkingQuote,
        spotId: String,
        arrivalZonedDate: ZonedDateTime,
        departureZonedDate: ZonedDateTime,
        vinId: String,
        ciam: String
    ) {
        // With no token this method throws NetworkErrorException without sending a booking.
        val token = refreshTokenSync() ?: throw NetworkErrorException("request failed")

        // The token is non-null here, so let only rebinds it as it; the provider result is not
        // returned and the method completes with Unit.
        token.let {
            offStreetParkingService.createBookingForOffStreet(
                ciam,
                vinId,
                CreateBookingRequest(
                    bookingProviderName,
                    spotId.toInt(),
                    arrivalZonedDate,
                    departureZonedDate,
                    quote.quoteReference,
                    quote.currency,
                    quote.price,
                    quote.priceText,
                    isAvpBooking
                ),
                null,
                getAuthenticationType(it)
            )
        }
    }

    override suspend fun cancelParkingTransaction(
        bookingId: String,
        ciam: String
    ): ParkingCancelReservation {
        val token = refreshTokenSync()
        token?.let {
            val response = offStreetParkingService.cancelOffStreetBooking(
                ciam,
                bookingId,
                null,
                getAuthenticationType(it)
            )

            // A missing token and a null cancellation response both end in
            // NetworkErrorException("request failed").
            return response?.convertTo() ?: throw NetworkErrorException("request failed")
        } ?: throw NetworkErrorException("request failed")
    }
    /**
     * offstreet ***************************************************************
     */

    /**
     * onstreet ***************************************************************
     */

    override suspend fun fetchTransactionDetails(
        transactionId: String,
        vin: String,
        ciam: String
    ): ParkingTransaction {
        val token = refreshTokenSync()
        token?.let {
            val authHeader = getAuthenticationType(it)
            // The lookup key type is TransactionIdentifier.TRANSACTION_ID, so transactionId is
            // sent as a transaction id; note the positional order is ciam before vin.
            val response =  onStreetParkingService.getParkingTransaction(
                ciam,
                vin,
                TransactionIdentifier.TRANSACTION_ID,
                transactionId,
                authId = authHeader
            )

            return response?.convertToTransaction() ?: throw NetworkErrorException("request failed")
        }

        // Reached only when no token was obtained, because the let block always returns or throws
        // when a token exists.
        throw NetworkErrorException("request failed")
    }

    override suspend fun startOnstreetParking(
        spotId: String,
        vinId: String,
        ciam: String
    ): Result<StreetParkingPayment> = resultOf(backgroundDispatcher) {
        // Missing token throws a plain Exception inside resultOf, matching createOffStreetQuote.
        val token = refreshTokenSync() ?: throw Exception("Failed to refresh Token")
        // This call takes vinId before ciam, unlike most provider calls here, and sends the
        // default locale's country code (for example "DE") rather than its language.
        onStreetParkingService.getOnStreetStartParking(
            vinId,
            ciam,
            Locale.getDefault().country,
            request = StartParkingRequest(
                vehicleId = spotId
            ),
            authId = getAuthenticationType(token)
        ).convertTo()
    }

    override suspend fun stopOnstreetParking(
        vinId: String,
        ciam: String
    ): Result<StreetParkingPayment> =
        resultOf(backgroundDispatcher) {
            // Stopping needs only vehicle and user ids; no spot is given, so the provider decides
            // which session is stopped.
            val token = refreshTokenSync() ?: throw Exception("Failed to refresh Token")
            onStreetParkingService.getOnStreetStopParking(
                vinId,
                ciam,
                null,
                getAuthenticationType(token)
            ).convertTo()
        }

    /**
     * Returns the onstreet parking POI.
     */
    override suspend fun fetchOnStreetParkingPois(
        boundingBox: BoundingBox,
        vinId: String,
        ciam: String
    ): List<ParkingPoint> {
        val list = ArrayList<ParkingPoint>()
        val token = refreshTokenSync()

        token?.let {
            val bounding = convertToParkingBounding(boundingBox)
            val language = Locale.getDefault().language
            // Bounding, ciam, vinId, language and header are passed positionally in that order;
            // the response itself is read without a null check, only its onStreetSpots may be
            // null.
            val spotsList = onStreetParkingService.getOnStreetParkingSpots(
                bounding,
                ciam,
                vinId,
                language,
                getAuthenticationType(token)
            ).onStreetSpots

            // Each on-street spot is converted and appended; map's own result is ignored.
            spotsList?.map {
                list.add(it.convertTo())
            }
        }

        return list
    }

    /**
     * Returns the offstreet and onstreet parking POI filtered by the given [filterType].
     */
    override suspend fun getParkingPoiWithFilter(
        boundingBox: BoundingBox,
        filterType: Array<FilterType>,
        vinId: String,
        ciam: String,
        distance: DistanceUnit
    ): List<ParkingPoint> {
        // Without a token the method returns this empty list instead of throwing.
        val list = ArrayList<ParkingPoint>()
        val token = refreshTokenSync()

        token?.let {
            val bounding = convertToParkingBounding(boundingBox)
            val language = Locale.getDefault().language
            // One filtered request returns both off-street and on-street spots, so a single call
            // fills the combined list.
            val spots = onStreetParkingService.getFilterParkingSpots(
                bounding,
                ciam,
                vinId,
                filterType,
                getAuthenticationType(token),
                language = language,
                distanceUnit = distance
            )

            // Off-street spots are appended first and on-street spots after them, so for 2
            // off-street and 3 on-street spots the list holds indexes 0-1 off-street and 2-4
            // on-street.
            spots.offStreetSpots?.map {
                list.add(it.convertTo())
            }

            spots.onStreetSpots?.map {
                list.add(it.convertTo())
            }
        }

        return list
    }

    /**
     * Used to get the details of any ongoing parking session
     */
    override suspend fun fetchActiveParkingSessions(
        vinId: String, ciam: String
    ): Result<StreetParkingPayment> = resultOf(backgroundDispatcher) {
        // Same provider call as checkOnGoingParkingStatus, but here failures throw inside resultOf
        // instead of directly to the caller.
        val token = refreshTokenSync() ?: throw NetworkErrorException("Failed to refresh Token")
        onStreetParkingService.getActiveOnStreetParkingDetails(
            ciam,
            vinId,
            null,
            getAuthenticationType(token)
        ).convertTo()
    }

    /**
     * Returns the onstreet parking POI by spot id
     */
    override suspend fun fetchOnStreetParkingDetailsFromLocationId(
        vinId: String,
        ciam: String,
        spotId: String,
        parkingType: ParkingGarageType,
        distance: DistanceUnit
    ): Result<ParkingPoint> =
        resultOf(backgroundDispatcher) {
            // Missing token throws NetworkErrorException inside resultOf, unlike the plain
            // Exception used by the other Result methods.
            val token = refreshTokenSync() ?: throw NetworkErrorException("Failed to refresh Token")
            // Arguments are positional; the nulls fill optional slots, and distance controls the
            // unit of the returned distance data.
            onStreetParkingService.getParkingSpotDetails(
                spotId,
                parkingType,
                vinId,
                null,
                getAuthenticationType(token),
                ciam,
                null,
                null,
                null,
                distance
            ).convertTo() ?: throw NetworkErrorException("Null response")
        }

    /**
     * Starts realtime parking polling for the given bounding box
     */
    override suspend fun fetchRealTimeParkingPois(
        boundingBox: BoundingBox,
        vinId: String,
        listener: RealTimeParkingDataNotifier
    ) {
        // No token means polling is never started and the listener is not touched, with no error
        // reported to the caller.
        val token = refreshTokenSync()

        token?.let {
            val bounding = convertToParkingBounding(boundingBox)
            val authHeader = getAuthenticationType(it)
            val language = Locale.getDefault().language

            // Results are delivered asynchronously to listener rather than returned, repeating
            // every REALTIME_POLLING_DELAY_MILLISECONDS until stopRealTimeParkingPolling is
            // called.
            realTimeParkingDataProvider.startRealTimeParkingPolling(
                bounding,
                listener,
                vinId,
                null,
                authHeader,
                language,
                REALTIME_POLLING_DELAY_MILLISECONDS
            )
        }
    }

    /**
     * Accessing the lazy provider here creates it if polling was never started, before cancelling.
     */
    override fun stopRealTimeParkingPolling() {
        realTimeParkingDataProvider.cancelRealTimeParkingPolling()
    }

    /**
     * Unlike fetchActiveParkingSessions, this variant throws NetworkErrorException directly on a
     * missing token or a null result.
     */
    override suspend fun checkOnGoingParkingStatus(
        vinId: String, ciam: String
    ): StreetParkingPayment {
        val token = refreshTokenSync()

        token?.let {
            return onStreetParkingService.getActiveOnStreetParkingDetails(
                ciam,
                vinId,
                null,
                getAuthenticationType(it)
            )?.convertTo() ?: throw NetworkErrorException("request failed")
        }

        throw NetworkErrorException("request failed")
    }

    override suspend fun getOnStreetPayableTime(
        spotId: String,
        vinId: String,
        ciam: String
    ): ParkingGaragePayableTime {
        val token = refreshTokenSync()

        // The on-street spot id is passed last, after the authorization header and an empty
        // optional slot.
        token?.let {
            return onStreetParkingService?.getOnStreetGaragePayableTime(
                ciam,
                vinId,
                null,
                getAuthenticationType(it),
                null,
                spotId
            )?.convertTo() ?: throw NetworkErrorException("request failed")
        }

        // Reached only when the token refresh failed.
        throw NetworkErrorException("request failed")
    }

    /**
     * Onstreet ***************************************************************
     */

    /**
     * Parking onBoarding Services ***************************************************************
     */
    override suspend fun fetchOnBoardingInfo(
        vinId: String,
        ciam: String,
        section: OnBoardingTypes
    ): OnBoarding {
        val token = refreshTokenSync()

        token?.let {
            // The requested section is converted from the domain OnBoardingTypes to the library's
            // type before sending.
            val response = onBoardingDataProvider.getOnBoardingDetails(
                ciam,
                vinId,
                null,
                null,
                getAuthenticationType(token),
                section.convertTo()
            )

            // A null response or its conversion to null produces the same NetworkErrorException as
            // a missing token.
            return response?.convertTo() ?: throw NetworkErrorException("request failed")
        }

        throw NetworkErrorException("request failed")
    }

    override suspend fun performActionOnParkingCard(
        ciam: String,
        vinId: String,
        accessId: String,
        accessType: AccessType,
        action: AccessPayAction
    ): AccessPayStatusItem {
        val token = refreshTokenSync()

        token?.let {
            val authHeader = getAuthenticationType(it)

            // The domain AccessType and AccessPayAction are mapped to the library's CardType and
            // AccessPayStatusAction before the request.
            val cardType: CardType =
                accessType.convertTo()
            val accessAction: AccessPayStatusAction =
                action.convertTo()

            // accessId identifies which card the action is applied to; ciam, vinId and the header
            // identify the user and vehicle.
            val response = onBoardingDataProvider.performActionOnParkingCard(
                ciam,
                vinId,
                null,
                accessId,
                cardType,
                authHeader,
                accessAction
            )

            return response?.convertTo() ?: throw NetworkErrorException("request failed")
        }

        throw NetworkErrorException("request failed")
    }

    override suspend fun retryPayment(ciam: String): PaymentRetryResponse {
        val token = refreshTokenSync()

        token?.let {
            val authHeader = getAuthenticationType(it)
            // Only the user id and header are sent; no vehicle is involved in retrying a payment.
            val response =
                onBoardingDataProvider.retryPayment(
                    ciam,
                    authToken = authHeader
                )

            return response?.convertTo() ?: throw NetworkErrorException("request failed")
        }

        throw NetworkErrorException("request failed")
    }

    override suspend fun selectPaymentAsset(
        ciam: String,
        accessId: String
    ): CreditCard {
        val token = refreshTokenSync()
        token?.let {
            // The conversion result is typed CreditCard explicitly, so a null response is rejected
            // here with NetworkErrorException before returning.
            val response: CreditCard = onBoardingDataProvider.selectPaymentAsset(
                ciam,
                accessId,
                authToken = getAuthenticationType(token)
            )?.convertTo() ?: throw NetworkErrorException("request failed")

            return response
        }

        throw NetworkErrorException("request failed")
    }

    override suspend fun updateConsent(
        ciam: String,
        vinId: String,
        consentRequest: UpdateConsentRequest
    ): ConsentStatus {
        val token = refreshTokenSync()
        token?.let {
            // consentRequest is forwarded unchanged in the library's own request type, unlike
            // orderParkingCard, whose domain request is converted first.
            val response = onBoardingDataProvider.updateConsent(
                ciam,
                vinId,
                getAuthenticationType(token),
                consentRequest
            )?.convertTo() ?: throw NetworkErrorException("request failed")

            return response
        }

        throw NetworkErrorException("request failed")
    }

    /**
     * Expression body: if the token exists but the provider result converts to null, let yields
     * null and the elvis throws, so a null response and a missing token both raise
     * NetworkErrorException("request failed").
     */
    override suspend fun orderParkingCard(
        ciam: String,
        vinId: String,
        orderRequest: OrderParkCardRequest
    ) =
        refreshTokenSync()?.let { token ->
            onBoardingDataProvider.orderParkingCard(
                ciam,
                vinId,
                getAuthenticationType(token),
                orderRequest.convertTo()
            )?.convertTo()
        } ?: throw NetworkErrorException("request failed")

    /**
     * Same pattern as orderParkingCard: a null mPay response and a failed token refresh both fall
     * through to the elvis and throw.
     */
    override suspend fun generateMPayInitToken(ciam: String): ParkingMPayToken {
        return refreshTokenSync()?.let { token ->
            mPayDataProvider.generateMPayInitToken(
                ciamId = ciam,
                authToken = getAuthenticationType(token)
            )?.convertTo()
        } ?:throw NetworkErrorException("request failed")
    }
    /**
     * Parking onBoarding Services ***************************************************************
     */

    /**
     * ingress services
     */
    private suspend fun refreshTokenSync(): Token? {
        // Every repository operation calls this once per request, so each call asks
        // IngressRepository for a refreshed token rather than reusing one stored here.
        val token = IngressRepository.getRefreshedToken()
        // The error case is reduced to null and its details are dropped; callers only see that no
        // token was available.
        return when (token) {
            is MBResult.Error -> {
                null
            }
            is MBResult.Success -> {
                token.data
            }
        }
    }

    /**
     * Public helper that wraps the raw token string as the CIAM access header type expected by
     * every provider call in this class.
     */
    fun getAuthenticationType(token: Token): AuthenticationTokenEnum.CiamAccess {
        return AuthenticationTokenEnum.CiamAccess(token.token)
    }
}
