package com.ixtatia.mmparkinglib.onstreet

import com.ixtatia.mmparkinglib.AuthenticationTokenEnum
import com.ixtatia.mmparkinglib.offstreet.OffStreetMockDataProvider
import com.ixtatia.mmparkinglib.offstreet.enums.DistanceUnit
import com.ixtatia.mmparkinglib.offstreet.enums.ParkingFeature
import com.ixtatia.mmparkinglib.offstreet.utils.FilterType
import com.ixtatia.mmparkinglib.onstreet.network.OnStreetPaymentService
import com.ixtatia.mmparkinglib.onstreet.network.OnStreetService
import com.ixtatia.mmparkinglib.onstreet.network.request.StartParkingRequest
import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetAllParking
import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetPermissionResponse
import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetSpotResponse
import com.ixtatia.mmparkinglib.onstreet.network.response.ParkingInformationResponse
import com.ixtatia.mmparkinglib.onstreet.network.response.PayableGarageInformation
import com.ixtatia.mmparkinglib.shared.ParkingConstant.ParkingConstantParam
import com.ixtatia.mmparkinglib.shared.network.ParkingClientBuilder
import com.ixtatia.mmparkinglib.shared.network.errorhandler.MBParkingErrorParser
import com.ixtatia.mmparkinglib.shared.network.errorhandler.MBParkingKitError
import com.ixtatia.mmparkinglib.shared.network.request.ParkingBoundingBoxRequest
import com.ixtatia.mmparkinglib.shared.network.response.ParkingSpotDetailResponse
import com.ixtatia.mmparkinglib.shared.utils.createHeaderMap
import com.ixtatia.mmparkinglib.shared.utils.getLocaleCode
import com.ixtatia.mmparkinglib.shared.utils.getOnStreetPermissionErrorCode
import com.ixtatia.mmparkinglib.shared.utils.getParkingTypeAsString
import com.ixtatia.mmparkinglib.shared.utils.getUpdatedCombinedResponseBody
import com.ixtatia.mmparkinglib.shared.utils.getUpdatedFilterSpotResponse
import com.ixtatia.mmparkinglib.shared.utils.getUpdatedOnStreetResponseBody
import com.ixtatia.mmparkinglib.shared.utils.ParkingGarageType
import com.ixtatia.mmparkinglib.shared.utils.ParkingType
import com.ixtatia.mmparkinglib.shared.utils.Region
import com.ixtatia.mmparkinglib.shared.utils.Stage
import com.ixtatia.mmparkinglib.shared.utils.TimeUtils
import com.ixtatia.mmparkinglib.transaction.ParkingTransactionService
import com.ixtatia.mmparkinglib.transaction.enums.ApplicationName
import com.ixtatia.mmparkinglib.transaction.enums.PaymentStatus
import com.ixtatia.mmparkinglib.transaction.enums.TransactionStatus
import com.ixtatia.mmparkinglib.transaction.enums.TransactionType
import com.ixtatia.mmparkinglib.transaction.request.ParkingInvoiceRequest
import com.ixtatia.mmparkinglib.transaction.request.TransactionIdentifier
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactionResponse
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactions
import com.ixtatia.mmparkinglib.transaction.utils.getParkingTransactionRequestValue

import java.util.Locale

import retrofit2.Response

/**
 * Provides On Street Parking APIs to Server and Return the Response
 */

class OnStreetDataProvider(val region: Region, val stage: Stage) {

    /**
     * Each instance keeps only its most recent spot-search call, so that call can be cancelled.
     */
    private var onStreetPoiRequest: retrofit2.Call<OnStreetSpotResponse>? = null
    /**
     * Holds the most recent filter-search call, so getFilterParkingSpots can cancel it.
     */
    private var onFilterrequest: retrofit2.Call<ParkingSpotDetailResponse>? = null
    /**
     * One Retrofit client, built for ON_STREET, backs both onStreetService and
     * parkingTransactionService. The payment service below gets its own client built for
     * ON_STREET_PAYMENT.
     */
    private val retrofitClient = ParkingClientBuilder(ParkingType.ON_STREET, region, stage).getRetrofitClient()
    private val onStreetService = retrofitClient.create(OnStreetService::class.java)
    private val onStreetPaymentService = ParkingClientBuilder(ParkingType.ON_STREET_PAYMENT, region, stage).getRetrofitClient().create(OnStreetPaymentService::class.java)
    private val parkingTransactionService = retrofitClient.create(ParkingTransactionService::class.java)
    /**
     * Used only when stage is MOCK, by getParkingTransaction and getFilterParkingSpots.
     */
    private var mockDataProvider: OffStreetMockDataProvider = OffStreetMockDataProvider()

    /**
     * For given bounding box get list of On Street Spots
     * @param request : GeoLocation Request
     * @param finOrVin : VIN number of the car
     * @param authorization :  access token
     * @param accessToken : Enum for AuthenticationToken
     * @param language : Locale language
     * @param countryCode : Locale country code
     * @param shouldCancelPrevRequest : Boolean to cancel previous request
     */
    @JvmOverloads
    @kotlin.jvm.Throws(Exception::class)
    fun getOnStreetParkingSpots(request: ParkingBoundingBoxRequest, ciamID: String, finOrVin: String,
                                authorization: String? = "", accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
                                language: String = Locale.getDefault().language, countryCode: String = Locale.getDefault().country
                                , shouldCancelPrevRequest: Boolean = true): OnStreetSpotResponse {
        // Cancel first, then store the new call, so only the latest bounding-box search stays
        // live. If another thread is blocked in execute() on the cancelled call, Retrofit makes it
        // fail with an IOException, not a result.
        if (shouldCancelPrevRequest) {
            cancelPreviousOnStreetPoiRequest()
        }
        val call = onStreetService.getOnStreetParkingSpots(request.latitudeTopLeft, request.longitudeTopLeft,
                request.latitudeBottomRight, request.longitudeBottomRight, finOrVin, ciamID, language,
                countryCode, accessToken.createHeaderMap(), region)
        onStreetPoiRequest = call
        // The local call is executed, not the shared field. execute() is
        // synchronous and blocks the calling thread until the response arrives.
        return getOnStreetSpotResponse(call.execute())
    }

    @kotlin.jvm.Throws(Exception::class)
    fun cancelPreviousOnStreetPoiRequest() {
        // Any exception from cancel() is printed and swallowed, so in practice this method does
        // not throw, despite its @Throws declaration. Calling it with no stored call does nothing.
        try {
            onStreetPoiRequest?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * For Given Spot Id get On Street Spots Data
     * @param spotId : ID of the spot
     * @param authorization : access token
     * @param accessToken : Enum for Authentication
     * @param language : Locale language
     * @param countryCode : Locale country code
     */
    @JvmOverloads
    @kotlin.jvm.Throws(Exception::class)
    fun getOnStreetParkingSpotsWithSpotId(spotId: String, authorization: String? = "", accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
                                          language: String = Locale.getDefault().language, countryCode: String = Locale.getDefault().country): OnStreetSpotResponse {
        // This call is not stored, so cancelPreviousOnStreetPoiRequest cannot cancel it.
        val request = onStreetService.getOnStreetParkingDataWithSpotId(accessToken.createHeaderMap(), spotId, language, countryCode, region)
        return getOnStreetSpotResponse(request.execute())
    }

    /**
     * @param garageId : Garage ID of the spot
     * @param garageType : Type of the spot garage
     * @param finOrVin : VIN number of the car
     * @param authorization: access token
     * @param accessToken : Enum for Authentication
     * @param ciamId : CIAM ID to be passed
     * @param language : Locale language
     * @param countryCode : Locale country code
     * @param locale : Platform local code
     * @param distanceUnit : Distance unit
     */
    @JvmOverloads
    @kotlin.jvm.Throws(Exception::class)
    fun getParkingSpotDetails(garageId: String, garageType: ParkingGarageType, finOrVin: String, authorization: String? = "", accessToken: AuthenticationTokenEnum =
        AuthenticationTokenEnum.CiamAccess(""), ciamId: String, language: String? = Locale.getDefault().language, countryCode: String? = Locale.getDefault().country
                                           , locale: String? = getLocaleCode(Locale.getDefault()), distanceUnit: DistanceUnit? = null): ParkingSpotDetailResponse {
        // A null distanceUnit is passed as a null unit name. The garage type is sent in its string
        // form.
        val request = onStreetService.getCombinedParkingSpotDetails(accessToken.createHeaderMap(), garageId, garageType.getParkingTypeAsString(), language,
                countryCode, locale, distanceUnit?.unitName, finOrVin, ciamId, region)
        val response: Response<ParkingSpotDetailResponse> = request.execute()
        // The body is read again after the null check. The ?: throw covers
        // getUpdatedCombinedResponseBody() returning null. On a successful response errorBody() is
        // null, so in that branch the parser receives null.
        return if (response.isSuccessful && response.body() != null) {
            response.body()?.getUpdatedCombinedResponseBody()
                    ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
        } else {
            throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
    }

    /**
     * @param vinOrFin : VIN number of the car
     * @param ciamID : CIAM ID to be passed
     * @param market : Market to be passed
     * @param currentCountryCode : Country code of the current market
     * @param request :  Request interface for startParking
     * @param authorization : access token
     * @param accessToken : Enum for Authentication
     * @param performPermissionCheck : Check permission
     * @param locale : Platform local code
     */
    @JvmOverloads
    @kotlin.jvm.Throws(Exception::class)
    fun getOnStreetStartParking(vinOrFin: String, ciamID: String, market: String, currentCountryCode: String = Locale.getDefault().country,
                                request: StartParkingRequest, authorization: String? = "", authId: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
                                performPermissionCheck: Boolean = false, locale: String = getLocaleCode(Locale.getDefault())): ParkingInformationResponse {

        // The permission check runs before the start request. If it reports any cause,
        // checkAndThrowOnStreetPermissionError throws, and startOnStreetParking is never sent.
        // When the check is skipped, permissionDetails stays null.
        val permissionDetails: OnStreetPermissionResponse? = if (performPermissionCheck) {
            getOnStreetPaymentPermissionDetails(ciamID, vinOrFin, market, currentCountryCode, locale, authorization, authId)
        } else null

        // Runs whether or not the permission check was requested.
        val request = onStreetPaymentService.startOnStreetParking(authId.createHeaderMap(), vinOrFin, ciamID, locale, market, currentCountryCode, region, request)
        val response: Response<ParkingInformationResponse> = request.execute()
        // Same success rule as the other calls: HTTP success and a non-null body. Anything else is
        // turned into a parsing-kit exception built from the error body.
        return if (response.isSuccessful && response.body() != null) {
            getStartOnStreetResponseWithPermissionDetail(response.body(), permissionDetails)
                    ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
        } else {
            throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
    }

    @kotlin.jvm.Throws(Exception::class)
    private fun getStartOnStreetResponseWithPermissionDetail(parkingResponse: ParkingInformationResponse?,
                                                             permissionDetails: OnStreetPermissionResponse?): ParkingInformationResponse? {
        // Mutates the response in place. The permission details are attached even when they are
        // null.
        parkingResponse?.onStreetPermissionResponse = permissionDetails
        return getLocalTimeUpdatedResponse(parkingResponse)
    }

    /**
     * For given Vin and Ciam Id stop On Street parking session.
     * @param vinOrFin : VIN number of the car
     * @param ciamID : CIAM ID to be passed
     * @param authorization: access token
     * @param accessToken : Enum for Authentication
     */
    @JvmOverloads
    @kotlin.jvm.Throws(Exception::class)
    fun getOnStreetStopParking(vinOrFin: String, ciamID: String, authorization: String? = "", accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess("")): ParkingInformationResponse {

        // Nothing is checked locally before sending; the server's answer decides success.
        val request = onStreetPaymentService.stopOnstreetParking(accessToken.createHeaderMap(), vinOrFin, ciamID, region)
        val response: Response<ParkingInformationResponse> = request.execute()
        return if (response.isSuccessful && response.body() != null) {
            getLocalTimeUpdatedResponse(response.body())
                    ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
        } else {
            throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
    }

    /**
     * Updates the local time stamps and the garage type of the parking information response
     * @param response : Parking information response
     */
    private fun getLocalTimeUpdatedResponse(response: ParkingInformationResponse?): ParkingInformationResponse? {
        // Both updates change the object in place, and the same instance is returned. A null input
        // stays null, which makes the callers throw.
        response?.updateLocalTimeStamps()
        response?.updateParkingGarageType()
        return response
    }

    /**
     *  based on current market, supported market , vehicle details and  checks.
     *  @param ciamID : CIAM ID to be passed
     *  @param vinOrFin :  VIN number of the car
     *  @param market : Market to be passed
     *  @param currentCountryCode : Country code of the current market
     *  @param locale : Platform local code
     *  @param authorization : access token
     *  @param accessToken :  Enum for Authentication
     */
    @JvmOverloads
    @kotlin.jvm.Throws(Exception::class)
    fun getOnStreetPaymentPermissionDetails(ciamID: String, vinOrFin: String, market: String, currentCountryCode: String, locale: String,
                                            authorization: String? = "", accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess("")): OnStreetPermissionResponse {
        val request = onStreetPaymentService.getOnStreetPaymentPermissionDetails(accessToken.createHeaderMap(), ciamID, vinOrFin, currentCountryCode, locale, market, region)
        val response = request.execute()

        if (response.isSuccessful && response.body() != null) {
            // A body that lists permission causes is turned into an MBParkingKitError, even though
            // the HTTP call succeeded.
            return response.body()?.let { checkAndThrowOnStreetPermissionError(it) } ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
        throw MBParkingErrorParser.getParkingException(response.errorBody())
    }

    @kotlin.jvm.Throws(MBParkingKitError::class)
    private fun checkAndThrowOnStreetPermissionError(permissionResponse: OnStreetPermissionResponse): OnStreetPermissionResponse {
        val customError = MBParkingKitError()
        // Only the first cause decides the error code; any further causes are ignored. A null or
        // empty cause list means success, and the response is returned unchanged. The url is
        // copied onto the error only when present.
        permissionResponse.causes?.firstOrNull()?.let {
            customError.setParkingErrorCode(it.getOnStreetPermissionErrorCode())
            permissionResponse.url?.let { url -> customError.setUrl(url) }
            throw customError
        }
        return permissionResponse
    }

    /**
     * Get all the stopped on street parking information
     * @param vinOrFin : VIN number of the car
     * @param ciamID : CIAM ID to be passed
     * @param authorization : access token
     * @param accessToken : Enum for Authentication
     */
    @JvmOverloads
    @kotlin.jvm.Throws(Exception::class)
    fun getOnStreetParkingAllHistoryList(vinOrFin: String, ciamID: String, authorization: String? = "", accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess("")): OnStreetAllParking {
        val request = onStreetPaymentService.getOnStreetAllParkingHistoryList(accessToken.createHeaderMap(), vinOrFin, ciamID, region)
        val response: Response<OnStreetAllParking> = request.execute()
        return if (response.isSuccessful && response.body() != null) {
            // The ?: throw cannot fire after the null check above, unless body() changes between
            // the two reads.
            response.body() ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
        } else {
            throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
    }

    /**
     * Get the current parking session information
     * @param vinOrFin : VIN number of the car
     * @param ciamID : CIAM ID to be passed
     * @param authorization : access token
     * @param accessToken : Enum for Authentication
     */
    @JvmOverloads
    @kotlin.jvm.Throws(Exception::class)
    fun getActiveOnStreetParkingDetails(ciamID: String, vinOrFin: String, authorization: String? = "", accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess("")): ParkingInformationResponse {
        val request = onStreetPaymentService.getActiveOnStreetParkingDetails(accessToken.createHeaderMap(), ciamID, vinOrFin, region)
        val response: Response<ParkingInformationResponse> = request.execute()
        return if (response.isSuccessful && response.body() != null) {
            getLocalTimeUpdatedResponse(response.body())
                    ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
        } else {
            throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
    }

    /**
     * For given Bounding Box and Ciam Id gives payable time for selected Garage.
     * @param ciamID : CIAM ID to be passed
     * @param vinOrFin : VIN number of the car
     * @param authorization  : access token
     * @param accessToken : Enum for Authentication
     * @param locale : Platform local code
     * @param locationID :  Geo Location ID
     */
    @JvmOverloads
    @kotlin.jvm.Throws(Exception::class)
    fun getOnStreetGaragePayableTime(ciamID: String, vinOrFin: String, authorization: String? = "", accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
                                     locale: String? = getLocaleCode(Locale.getDefault()), locationID: String): PayableGarageInformation {
        // The device's zone ID from TimeUtils is passed with the request, next to the locale and
        // location ID.
        val request = onStreetPaymentService.getOnStreetGaragePayableTime(accessToken.createHeaderMap(), ciamID, vinOrFin, region, locationID, locale,
                TimeUtils.getZoneID())
        val response: Response<PayableGarageInformation> = request.execute()
        return if (response.isSuccessful && response.body() != null) {
            response.body() ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
        } else {
            throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
    }

    /**
     * For given Vin and Ciam Id gets parking summary information
     * @param ciamID : CIAM ID to be passed
     * @param vinOrFin : VIN number of the car
     * @param accessToken : Enum for Authentication
     * @param currentDateTime : Current Date and Time
     */
    @JvmOverloads
    @kotlin.jvm.Throws(Exception::class)
    fun getParkingOnGoingTransactionDetails(ciamID: String, vinOrFin: String, authorization: String? = "",
                                            accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""), currentDateTime: String = TimeUtils.getCurrentDateTimeInUtc()): ParkingTransactions {
        // The default currentDateTime is computed in UTC each time the method is called, not once
        // per instance.
        val request = parkingTransactionService.getParkingOnGoingTransactionDetails(accessToken.createHeaderMap(), ciamID, vinOrFin, region, currentDateTime)
        val response: Response<ParkingTransactions> = request.execute()
        return if (response.isSuccessful && response.body() != null) {
            response.body() ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
        } else {
            throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
    }

    /**
     * Get a list of all the parking transactions stopped and on going
     * @param ciamID : CIAM ID to be passed
     * @param vinOrFin : VIN number of the car
     * @param transactionType : Type of Transaction
     * @param transactionStatus : Status of the transaction
     * @param applicationName : Application Type
     * @param paymentStatus : Status of the payment
     * @param parkingFeature : Feature name of the transaction
     * @param authorization : access token
     * @param accessToken : Enum of Authentication Type
     * @param currentDateTime : Current Date and Time Value
     * @param acceptLanguage : Locale Language code
     */
    @JvmOverloads
    @kotlin.jvm.Throws(Exception::class)
    fun getParkingAllTransactionDetails(ciamID: String, vinOrFin: String, transactionType: List<TransactionType>, transactionStatus: List<TransactionStatus>,
                                        applicationName: List<ApplicationName>, paymentStatus: List<PaymentStatus>, parkingFeature: ParkingFeature,
                                        authorization: String? = "", accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
                                        currentDateTime: String = TimeUtils.getCurrentDateTimeInUtc(),
                                        acceptLanguage: String = getLocaleCode(Locale.getDefault())): ParkingTransactionResponse {
        // The lists are sent in the order type, status, payment status, application name. This
        // differs from this method's own parameter order, so the positions must match the service
        // signature. parkingFeature is sent by its enum name.
        val request = parkingTransactionService.getParkingAllTransactionDetails(accessToken.createHeaderMap(), ciamID, vinOrFin, region, currentDateTime,
                getParkingTransactionRequestValue(transactionType), getParkingTransactionRequestValue(transactionStatus), getParkingTransactionRequestValue(paymentStatus),
                getParkingTransactionRequestValue(applicationName), parkingFeature.name, acceptLanguage)
        val response: Response<ParkingTransactionResponse> = request.execute()
        return if (response.isSuccessful && response.body() != null) {
            response.body() ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
        } else {
            throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
    }

    /**
     * For given transaction ID get the Invoice details.
     * @param invoiceRequest : Parking Invoice Request interface
     */
    @kotlin.jvm.Throws(Exception::class)
    fun getParkingInvoice(invoiceRequest: ParkingInvoiceRequest): String {
        val request = parkingTransactionService.getParkingInvoice(invoiceRequest)
        // The invoice comes back as a plain String body; no post-processing is applied to it.
        val response: Response<String> = request.execute()
        return if (response.isSuccessful && response.body() != null) {
            response.body() ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
        } else {
            throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
    }

    /**
     * Gets the spot response from the backend
     * @param response : Response of the spot request
     */
    @kotlin.jvm.Throws(Exception::class)
    private fun getOnStreetSpotResponse(response: Response<OnStreetSpotResponse>): OnStreetSpotResponse {
        // A successful response still goes through getUpdatedOnStreetResponseBody(). A null result
        // from that call is thrown as an error.
        if (response.isSuccessful && response.body() != null) {
            return response.body()?.getUpdatedOnStreetResponseBody() ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
        throw MBParkingErrorParser.getParkingException(response.errorBody())
    }

    @kotlin.jvm.Throws(Exception::class)
    private fun getFilterSpot(response: Response<ParkingSpotDetailResponse>): ParkingSpotDetailResponse {

        // Same rule as the spot response, but the body goes through
        // getUpdatedFilterSpotResponse().
        if (response.isSuccessful && response.body() != null) {
            return response.body()?.getUpdatedFilterSpotResponse() ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
        throw MBParkingErrorParser.getParkingException(response.errorBody())

    }

    /**
     * @param ciamID     : CIAM ID to be passed
     * @param vinOrFin   : VIN number of the car
     * @param transactionIdentifier     : Kind of identifier used to look up the transaction
     * @param value   : Value of the transaction identifier
     * @param accessToken  : Enum for Authentication
     */
    fun getParkingTransaction(ciamID: String, vinOrFin: String,
                              transactionIdentifier: TransactionIdentifier, value: String, authId: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess("")): ParkingTransactions {
        // MOCK stage returns a mocked transaction looked up by value only. ciamID, vinOrFin,
        // transactionIdentifier and accessToken are not used on that path.
        if (Stage.MOCK == stage) {
            return mockDataProvider.getMockedAvpTransaction(value)
        }
        // transactionIdentifier supplies its transactionId field and value supplies the matching
        // lookup value.
        val request = onStreetService.getParkingTransaction(transactionIdentifier.transactionId,
                value, authId.createHeaderMap(), vinOrFin, ciamID, region)
        val response: Response<ParkingTransactions> = request.execute()
        return if (response.isSuccessful && response.body() != null) {
            response.body() ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
        } else {
            throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
    }

    /**
     * Get On Street Filter Parking Spots
     * @param accessToken : Enum for Access Token
     * @param language : Locale language code
     * @param request : Parking Bounding Box Request
     * @param filterType : List of filter type
     * @param ciamID : CIAM ID to be passed
     * @param finOrVin : VIN number of the car
     * @param countryCode : Locale country code
     * @param shouldCancelPrevRequest : Request to cancel previous request
     */
    @JvmOverloads
    fun getFilterParkingSpots(request: ParkingBoundingBoxRequest, ciamID: String, finOrVin: String,
                              filterType: Array<FilterType>, accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
                              maxresults: Int = 100, language: String = Locale.getDefault().language, countryCode: String = Locale.getDefault().country,
                              shouldCancelPrevRequest: Boolean = true, distanceUnit: DistanceUnit? = null): ParkingSpotDetailResponse {

        // In MOCK stage this returns mocked data before any filter flag is touched, before any
        // pending call is cancelled, and without contacting the server.
        if (Stage.MOCK == stage) {
            return mockDataProvider.getMockedFilteredParkingSpots()
        }

        val filterSettings = HashMap<String, Boolean>()

        // The ParkingConstantParam flags are shared state that outlives this call. This loop only
        // ever sets them to true, never false, so a filter requested once stays true there for
        // later calls. Matching is by enum name. A repeated filter just rewrites the same key.
        filterType.forEach {
            if (it.name == FilterType.IS_AVP_SUPPORTED.toString()) {
                ParkingConstantParam.isAvpSupported = true
                filterSettings["isAvpSupported"] = ParkingConstantParam.isAvpSupported
            }
            if (it.name == FilterType.IS_PAYABLE.toString()) {
                ParkingConstantParam.isPayable = true
                filterSettings["isPayable"] = ParkingConstantParam.isPayable
            }

            if (it.name == FilterType.IS_RESERVABLE.toString()) {
                ParkingConstantParam.isReservable = true
                filterSettings["isReservable"] = ParkingConstantParam.isReservable
            }

            if (it.name == FilterType.IS_OFF_STREET.toString()) {
                ParkingConstantParam.isOffStreet = true
                filterSettings["isOffStreet"] = ParkingConstantParam.isOffStreet
            }
            if (it.name == FilterType.IS_ON_STREET.toString()) {
                ParkingConstantParam.isOnStreet = true
                filterSettings["isOnStreet"] = ParkingConstantParam.isOnStreet
            }
        }

        // The server receives {"filterSettings": {...}} holding only the requested filters, each
        // set to true. An empty filterType array still sends "filterSettings" with an empty inner
        // map. For example, [IS_PAYABLE, IS_ON_STREET] gives {"filterSettings": {"isPayable":
        // true, "isOnStreet": true}}.
        val filterSettingsMap = HashMap<String, HashMap<String, Boolean>>()
        filterSettingsMap["filterSettings"] = filterSettings

        // The previous call held in onFilterrequest is cancelled here, then replaced by the new
        // call below.
        if (shouldCancelPrevRequest) {
            onFilterrequest?.cancel()
        }
        val call = onStreetService.getFilterParkingSpot(request.latitudeTopLeft, request.longitudeTopLeft, request.latitudeBottomRight,
                request.longitudeBottomRight, maxresults, distanceUnit?.unitName, accessToken.createHeaderMap(), language, countryCode, finOrVin, ciamID, filterSettingsMap)
        onFilterrequest = call
        // The local call is executed, not the shared field. The call blocks until the
        // response arrives.
        return getFilterSpot(call.execute())
    }
}
