package com.ixtatia.mmparkinglib.offstreet

import com.ixtatia.mmparkinglib.AuthenticationTokenEnum
import com.ixtatia.mmparkinglib.offstreet.enums.DistanceUnit
import com.ixtatia.mmparkinglib.offstreet.enums.ParkingFeature
import com.ixtatia.mmparkinglib.offstreet.network.OffStreetService
import com.ixtatia.mmparkinglib.offstreet.network.request.CreateBookingRequest
import com.ixtatia.mmparkinglib.offstreet.network.request.CreateQuoteRequest
import com.ixtatia.mmparkinglib.offstreet.network.response.CancelBookingResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.CheckBookingPrerequisitesResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.CreateBookingResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.CreateQuoteResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.OffStreetSpotResponse
import com.ixtatia.mmparkinglib.shared.network.ParkingClientBuilder
import com.ixtatia.mmparkinglib.shared.network.errorhandler.MBParkingErrorParser
import com.ixtatia.mmparkinglib.shared.network.errorhandler.MBParkingKitError
import com.ixtatia.mmparkinglib.shared.network.request.ParkingBoundingBoxRequest
import com.ixtatia.mmparkinglib.shared.utils.createHeaderMap
import com.ixtatia.mmparkinglib.shared.utils.getUpdatedOffStreetResponseBody
import com.ixtatia.mmparkinglib.shared.utils.getLocaleCode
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
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactionResponse
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactions
import com.ixtatia.mmparkinglib.transaction.utils.getParkingTransactionRequestValue
import retrofit2.Call
import java.io.IOException
import java.text.ParseException
import java.util.Locale

/**
 * Binds every call to one region and stage for the provider's lifetime, since the Retrofit client
 * below is built once from both. Each network method blocks the calling thread until the response
 * arrives, so callers should stay off the main thread.
 */
class OffStreetDataProvider(val region: Region, val stage: Stage) {

    /**
     * Holds only the most recent spot search so a later search can cancel it. Only
     * getOffStreetParkingSpots assigns it; the other calls are never tracked here.
     */
    @Volatile
    private var offStreetPoiRequest: Call<OffStreetSpotResponse>? = null
    /**
     * One client backs both services, so they share the same base configuration for the chosen
     * region and stage.
     */
    private val retrofitClientBuilder =
        ParkingClientBuilder(ParkingType.OFF_STREET, region, stage).getRetrofitClient()
    private val offStreetService = retrofitClientBuilder.create(OffStreetService::class.java)
    private val parkingTransactionService = retrofitClientBuilder.create(ParkingTransactionService::class.java)
    /**
     * Supplies canned responses and is consulted only where a method checks for Stage.MOCK.
     */
    private var mockDataProvider: OffStreetMockDataProvider = OffStreetMockDataProvider()

    /**
     * This will give you the functionality to stop API's Request that are on hold.
     * */
    fun cancelPreviousOffStreetPoiRequest() {
        // A null field means no search was made yet, and the safe call then does nothing.
        try {
            offStreetPoiRequest?.cancel()
        } catch (e: Exception) {
            // Any failure while cancelling is printed and swallowed, so cancelling never
            // interrupts the search that follows it.
            e.printStackTrace()
        }
    }

    /**
     * This method will help in getting off-street Parking Information nearby our current location
     * This can be called on any thread.
     * @param request ParkingBoundingBoxRequest This will be outerBoundary of our map which needs to be passed to get nearby Spots from that extreme position
     * @param shouldCancelPrevRequest This will help in cancelling previous APIs which are on hold and waiting for response.
     * @param vinOrFin This is the Vehicle Identification Number of the user's vehicle
     * @param ciamId This is the unique id of the user whose ciam account is connected
     * @param authorization This will be used for enterpriseTokenFlow
     * @param authorizationToken Here goes the CIAM token or the connect token
     * @param language This is the required language used on the app
     * @param countryCode Here goes the country's ISO code
     * @param distanceUnit This will help to retrieve the required distance in the required unit( Miles or Kilometers)
     * @throws MBParkingKitError
     */
    fun getOffStreetParkingSpots(
        request: ParkingBoundingBoxRequest,
        vinOrFin: String,
        ciamId: String,
        shouldCancelPrevRequest: Boolean = true,
        authorization: String? = "",
        authorizationToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
        language: String = Locale.getDefault().language,
        countryCode: String = Locale.getDefault().country,
        distanceUnit: DistanceUnit? = null
    ): OffStreetSpotResponse? {
        // The mock branch makes no network call. It ignores shouldCancelPrevRequest and leaves
        // offStreetPoiRequest unchanged.
        return if (stage == Stage.MOCK) {
            // Missing mock data surfaces as the same error type the network path throws.
            val responseBody = mockDataProvider.getMockedOffStreetParkingSpots()
                ?: throw MBParkingKitError()
            // Mock data goes through the same post-processing as a live response, so both paths
            // return the same shape.
            val result = getUpdatedOffStreetResponseBody(responseBody) ?: throw MBParkingKitError()
            result
        } else {
            // Cancel must come before the assignment below. Once the field is overwritten, the
            // earlier call can no longer be reached.
            if (shouldCancelPrevRequest) cancelPreviousOffStreetPoiRequest()
            val call = offStreetService.getOffStreetParkingSpots(
                createHeaderMap(
                    authorizationToken
                ),
                request.latitudeTopLeft,
                request.longitudeTopLeft,
                request.latitudeBottomRight,
                request.longitudeBottomRight,
                vinOrFin,
                ciamId,
                region,
                language,
                countryCode,
                distanceUnit?.unitName
            )
            // A call cancelled from another thread while waiting here makes execute throw an
            // IOException rather than return a response.
            offStreetPoiRequest = call
            val response = call.execute()
            // Only a 2xx status with a non-null body counts as success. Any other response is
            // turned into an exception by MBParkingErrorParser.
            when {
                response.isSuccessful && response.body() != null -> {
                    // A successful body that post-processing turns into null is also reported
                    // through the error parser instead of being returned as null.
                    getUpdatedOffStreetResponseBody(response.body())
                        ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
                }
                else -> throw MBParkingErrorParser.getParkingException(response.errorBody())
            }
        }
    }

    /**
     * This method will help in creating a booking for off-street  and can be called on any thread.
     * @param ciamId This is the unique id of the user whose ciam account is connected
     * @param vin This is the Vehicle Identification Number of the user's vehicle
     * @param createBooking booking details; currency, priceText, price and quoteReference are mandatory
     * @param authorization This will be used for enterpriseTokenFlow
     * @param accessToken Here goes the CIAM token or the connect token
     * @param acceptLanguage required language of the app eg. en-US
     * @throws MBParkingKitError
     */
    fun createBookingForOffStreet(
        ciamId: String,
        vin: String,
        createBooking: CreateBookingRequest,
        authorization: String? = "",
        accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
        acceptLanguage: String = Locale.getDefault().getLocaleCode(),
    ): CreateBookingResponse {
        // These four fields are checked before the stage, so incomplete requests are rejected in
        // mock mode too, without any network call.
        if (createBooking.currency == null || createBooking.priceText == null || createBooking.price == null || createBooking.quoteReference == null) {
            throw MBParkingKitError()
        } else if (stage == Stage.MOCK) {
            // Mock bookings are built from the given request instead of a server response.
            return mockDataProvider.createMockedBookingForOffStreet(createBooking)
        } else {
            // Unlike the spot search, this call is not stored, so
            // cancelPreviousOffStreetPoiRequest cannot stop it.
            val response = offStreetService.createBooking(
                createHeaderMap(accessToken),
                acceptLanguage,
                ciamId,
                vin,
                region,
                createBooking
            ).execute()
            // Same contract as the other calls: return the body on a 2xx with content, otherwise
            // throw the parsed error.
            return when {
                response.isSuccessful && response.body() != null -> {
                    response.body() ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
                }
                else -> throw MBParkingErrorParser.getParkingException(response.errorBody())
            }
        }
    }

    /**
     * This method will help in cancelling an existing booking for off-street and can be called on any thread.
     * @param ciamId This is the unique id of the user whose ciam account is connected
     * @param transactionID This is the transaction id of the booking
     * @param authorization This will be used for enterpriseTokenFlow
     * @param accessToken Here goes the CIAM token or the connect token
     * @param acceptLanguage required language of the app eg. en-US
     * @throws MBParkingKitError
     */
    @Throws(MBParkingKitError::class, IOException::class)
    fun cancelOffStreetBooking(
        ciamId: String,
        transactionID: String,
        authorization: String? = "",
        accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
        acceptLanguage: String = Locale.getDefault().getLocaleCode(),
    ): CancelBookingResponse? {
        // The argument order here differs from the other calls. Arguments bind by position to the
        // service method, so reordering changes which value goes where.
        val response = offStreetService.cancelBooking(
            ciamId,
            createHeaderMap(accessToken),
            acceptLanguage,
            region,
            transactionID
        ).execute()
        return when {
            response.isSuccessful && response.body() != null -> {
                response.body()
                    ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
            }
            else -> throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
    }

    /**
     * This method will help in checking the prerequisite for Booking creation for off-street and can be called on any thread.
     * @param ciamId This is the unique id of the user whose ciam account is connected
     * @param vin This is the Vehicle Identification Number of the user's vehicle
     * @param garageId Here goes the garageId (validationCode in case of AVP) of the spot required
     * @param authorization This will be used for enterpriseTokenFlow
     * @param avpGarageEnabled pass whether AVP is enabled for the garage
     * @param avpServiceEnabled pass whether the AVP service is enabled
     * @param accessToken Here goes the CIAM token or the connect token
     * @param acceptLanguage required language of the app eg. en-US
     * @throws MBParkingKitError
     */
    @Throws(MBParkingKitError::class, IOException::class)
    fun checkBookingPreRequisites(
        ciamId: String,
        vin: String,
        garageId: String,
        authorization: String? = "",
        avpGarageEnabled: Boolean,
        avpServiceEnabled: Boolean,
        accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
        acceptLanguage: String = Locale.getDefault().getLocaleCode(),
    ): CheckBookingPrerequisitesResponse {
        // The mock result is fixed and does not depend on garageId or the AVP flags.
        return if (stage == Stage.MOCK) {
            mockDataProvider.checkMockedBookingPreRequisites()
        } else {
            // The two AVP flags are sent as the strings "true" or "false".
            val response = offStreetService.checkBookingPrerequisites(
                createHeaderMap(accessToken),
                ciamId,
                vin,
                region,
                avpGarageEnabled.toString(),
                avpServiceEnabled.toString(),
                garageId,
                acceptLanguage
            ).execute()
            when {
                response.isSuccessful && response.body() != null -> {
                    response.body() ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
                }
                else -> throw MBParkingErrorParser.getParkingException(response.errorBody())
            }
        }
    }

    /**
     * You can initiate the quote created for parking
     * @param ciamId This is the unique id of the user whose ciam account is connected
     * @param vin This is the Vehicle Identification Number of the user's vehicle
     * @param quoteReference CreateQuoteRequest with the quote details
     * @param authorization This will be used for enterpriseTokenFlow
     * @param accessToken Here goes the CIAM token or the connect token
     * @param acceptLanguage required language of the app eg. en-US
     * @throws MBParkingKitError
     */
    @Throws(MBParkingKitError::class, IOException::class)
    fun createOffStreetParkingQuote(
        ciamId: String,
        vin: String,
        quoteReference: CreateQuoteRequest,
        authorization: String? = "",
        accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
        acceptLanguage: String = Locale.getDefault().getLocaleCode()
    ): CreateQuoteResponse {
        // Mock quotes are derived from the given request instead of a server response.
        return if (stage == Stage.MOCK) {
            mockDataProvider.createMockedOffStreetParkingQuote(quoteReference)

        } else {
            val response = offStreetService.createQuote(
                createHeaderMap(accessToken),
                ciamId,
                vin,
                region,
                acceptLanguage,
                quoteReference
            ).execute()
            when {
                response.isSuccessful && response.body() != null -> {
                    response.body() ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
                }
                else -> throw MBParkingErrorParser.getParkingException(response.errorBody())
            }
        }
    }


    /**
     * This method is used to get an existing reservation booking
     * This can be called on any background threads.
     * @param ciamId This is the unique id of the user whose ciam account is connected
     * @param traceId Here comes the trace id of the booking
     * @param currentDateTime pass your current Date & time
     * @param authorization This will be used for enterpriseTokenFlow
     * @param accessToken Here goes the CIAM token or the connect token
     * @param acceptLanguage required language of the app
     * @throws MBParkingKitError
     */
    @Throws(MBParkingKitError::class, IOException::class)
    fun getOffStreetReservationBooking(
        ciamId: String,
        traceId: String,
        currentDateTime: String,
        authorization: String? = "",
        accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
        acceptLanguage: String = Locale.getDefault().getLocaleCode(),
    ): ParkingTransactionResponse? {
        // currentDateTime is passed through as given, with no parsing or format check here.
        val response = offStreetService.getReservationBooking(
            createHeaderMap(accessToken),
            acceptLanguage,
            ciamId,
            traceId,
            region,
            currentDateTime
        )
            .execute()
        return when {
            response.isSuccessful && response.body() != null -> {
                response.body()
                    ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
            }
            else -> throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
    }

    /**
     * This method is used to get the details of on-going transaction details
     * This can be called on any background threads.
     * @param ciamID This is the unique id of the user whose ciam account is connected
     * @param vinOrFin This is the Vehicle Identification Number of the user's vehicle
     * @param authorization This will be used for enterpriseTokenFlow
     * @param accessToken Here goes the CIAM token or the connect token
     * @param currentDateTime optional pass your current Date & time
     * @throws MBParkingKitError
     */
    @Throws(MBParkingKitError::class, IOException::class)
    fun getParkingOnGoingTransactionDetails(
        ciamID: String,
        vinOrFin: String,
        authorization: String? = "",
        accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
        currentDateTime: String = TimeUtils.getCurrentDateTimeInUtc()
    ): ParkingTransactions? {
        // The default currentDateTime is evaluated on each call, so it reflects the moment of the
        // request rather than when the provider was created.
        val response = parkingTransactionService.getParkingOnGoingTransactionDetails(
            createHeaderMap(accessToken),
            ciamID,
            vinOrFin,
            region,
            currentDateTime,
        ).execute()
        return when {
            response.isSuccessful && response.body() != null -> {
                response.body()
                    ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
            }
            else -> throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
    }

    /**
     * This method is used to get the all parking-transaction list details
     * This can be called on any background threads.
     * @param ciamID This is the unique id of the user whose ciam account is connected
     * @param vinOrFin This is the Vehicle Identification Number of the user's vehicle
     * @param currentDateTime pass your current Date & time
     * @param authorization This will be used for enterpriseTokenFlow
     * @param accessToken Here goes the CIAM token or the connect token
     * @param acceptLanguage required language
     * @throws MBParkingKitError
     */
    @Throws(MBParkingKitError::class, IOException::class)
    fun getParkingAllTransactionDetails(
        ciamID: String,
        vinOrFin: String,
        transactionType: List<TransactionType>,
        transactionStatus: List<TransactionStatus>,
        applicationName: List<ApplicationName>,
        paymentStatus: List<PaymentStatus>,
        parkingFeature: ParkingFeature,
        authorization: String? = "",
        accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
        currentDateTime: String = TimeUtils.getCurrentDateTimeInUtc(),
        acceptLanguage: String = Locale.getDefault().getLocaleCode(),
    ): ParkingTransactionResponse? {
        // Arguments bind by position to the service method. Note that paymentStatus comes before
        // applicationName here, the reverse of this method's parameter order, so any reordering
        // changes which filter the server receives.
        val response = parkingTransactionService.getParkingAllTransactionDetails(
            createHeaderMap(accessToken),
            ciamID,
            vinOrFin,
            region,
            currentDateTime,
            getParkingTransactionRequestValue(transactionType),
            getParkingTransactionRequestValue(transactionStatus),
            getParkingTransactionRequestValue(paymentStatus),
            getParkingTransactionRequestValue(applicationName),
            parkingFeature.name,
            acceptLanguage
        ).execute()
        // An empty filter list is passed on as given. This method adds no default filtering of its
        // own.
        return when {
            response.isSuccessful && response.body() != null -> {
                response.body()
                    ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
            }
            else -> throw MBParkingErrorParser.getParkingException(response.errorBody())
        }

    }

    /**
     * This method is used to get latest user avp details
     * This can be called on any background threads.
     * @param ciamID This is the unique id of the user whose ciam account is connected
     * @param vinOrFin This is the Vehicle Identification Number of the user's vehicle
     * @param currentDateTime pass your current Date & time
     * @param authorization This will be used for enterpriseTokenFlow
     * @param accessToken Here goes the CIAM token or the connect token
     * @param acceptLanguage required language of the app eg. en-US
     * @throws MBParkingKitError
     */
    @Throws(MBParkingKitError::class, IOException::class, ParseException::class)
    fun getAvpTransactionDetails(
        ciamID: String,
        vinOrFin: String,
        authorization: String? = "",
        accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
        currentDateTime: String = TimeUtils.getCurrentDateTimeInUtc(),
        acceptLanguage: String = Locale.getDefault().getLocaleCode(),
    ): ParkingTransactionResponse? {
        // Requests every time window. Together with the lists below, this asks for 3 transaction
        // types, 3 statuses and 6 payment states, all for one application.
        val transactionType = listOf(
            TransactionType.UPCOMING,
            TransactionType.CURRENT,
            TransactionType.PAST
        )
        // Booked, ended and ongoing together cover the whole booking lifecycle, so no AVP
        // transaction is left out by status.
        val transactionStatus = listOf(
            TransactionStatus.BOOKED,
            TransactionStatus.ENDED,
            TransactionStatus.ONGOING
        )
        // Includes failed and retry states, so unpaid or problem transactions also appear in the
        // result.
        val paymentStatus = listOf(
            PaymentStatus.ACCEPTED,
            PaymentStatus.FAILED,
            PaymentStatus.OPEN,
            PaymentStatus.PENDING,
            PaymentStatus.RETRY,
            PaymentStatus.SUCCESSFUL
        )
        // Only off-street transactions are queried. The AVP feature filter is applied through
        // ParkingFeature.AVP below.
        val applicationName = listOf(ApplicationName.OFFSTREET)
        // In mock mode the filter lists above are built but not used, and canned AVP data is
        // returned.
        return if (stage == Stage.MOCK) {
            mockDataProvider.getMockedAvpTransactionDetails()

        } else {
            // AVP transactions are fetched through the generic transaction call, filtered by feature
            getParkingAllTransactionDetails(
                ciamID,
                vinOrFin,
                transactionType,
                transactionStatus,
                applicationName,
                paymentStatus,
                ParkingFeature.AVP,
                "",
                accessToken,
                currentDateTime,
                acceptLanguage
            )
        }
    }

    /**
     * This method is used to get the invoice copy for the transaction done with avp/off-street parking feature
     * This can be called on any background threads.
     * @param invoiceRequest the parameters of the requested invoice
     * @throws MBParkingKitError
     */
    @Throws(MBParkingKitError::class, IOException::class)
    fun getParkingInvoice(
        invoiceRequest: ParkingInvoiceRequest,
    ): String? {
        // No header map or region is added here. Everything the request carries comes from
        // invoiceRequest.
        val response = parkingTransactionService.getParkingInvoice(invoiceRequest).execute()
        // The invoice is returned as the raw response body string. A non-2xx response or an empty
        // body throws the parsed error.
        return when {
            response.isSuccessful && response.body() != null -> {
                response.body()
                    ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
            }
            else -> throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
    }

}
