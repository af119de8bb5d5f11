package com.ixtatia.mycar.aftersales.data.domain

import com.ixtatia.mycar.aftersales.data.domain.mapper.toDomainObject
import com.ixtatia.mycar.aftersales.data.domain.mapper.toReservationBody
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingConfirmed
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingItem
import com.ixtatia.mycar.aftersales.data.domain.model.booking.CancelBooking
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOption
import com.ixtatia.mycar.aftersales.data.domain.model.booking.RescheduleBooking
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Service
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServicePrice
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Timeslot
import com.ixtatia.mycar.aftersales.data.domain.model.configuration.ConfigurationMarketDetails
import com.ixtatia.mycar.aftersales.data.domain.model.configuration.MarketConfiguration
import com.ixtatia.mycar.aftersales.data.domain.model.reservation.Reservation
import com.ixtatia.mycar.aftersales.data.network.AftersalesIngressProvider
import com.ixtatia.mycar.aftersales.data.network.api.AftersalesBookingApi
import com.ixtatia.mycar.aftersales.data.network.models.booking.CancelBookingBody
import com.ixtatia.mycar.aftersales.data.network.models.booking.BookingPostBody
import com.ixtatia.mycar.aftersales.data.network.models.booking.RescheduleBookingBody
import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationBody
import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationUpdateBody
import com.ixtatia.mycar.aftersales.data.network.models.booking.ServicePriceEntity
import com.ixtatia.mycar.aftersales.data.utils.AftersalesBackendFeatureDisableError
import com.ixtatia.mycar.aftersales.data.utils.AftersalesGenericError
import com.ixtatia.mycar.aftersales.data.utils.getError
import com.ixtatia.mycar.aftersales.data.utils.isAftersalesBookingEnabled
import com.ixtatia.mycar.aftersales.data.utils.safeApiCall
import com.ixtatia.mycar.aftersales.data.utils.toNormalizedMarketCode
import com.ixtatia.mycar.aftersales.utils.app.AppUtils
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.gson.Gson
import com.google.gson.JsonArray

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Response

/**
 * Reported whenever a successful call gives a null body or the mapper returns null, so callers get
 * one generic error for both cases.
 */
private const val GENERIC_ERROR_MESSAGE = "Failed to generate code, the aftersales booking response is null or empty"
/**
 * HTTP status of the synthetic response built when market or language is missing; it has no real
 * server behind it.
 */
private const val MARKET_OR_LANGUAGE_IS_NULL_ERROR_CODE = 400
/**
 * JSON text used as the synthetic error body and also written to the debug log.
 */
private const val MARKET_OR_LANGUAGE_IS_NULL_ERROR_MESSAGE = "{\"content\": \"Market or language is null\"}"
/**
 * Parsed with toMediaTypeOrNull; if parsing ever failed, the body would be built with a null media
 * type instead of throwing.
 */
private const val DEFAULT_MEDIA_TYPE = "application/json; charset=utf-8"

/**
 * Keeps no state beyond its collaborators: appUtils is read only by createReservation, and gson is
 * used only to serialise reservation updates.
 */
class AftersalesBookingRemoteRepository(
    private val aftersalesBookingApi: AftersalesBookingApi,
    private val aftersalesIngressProvider: AftersalesIngressProvider,
    private val featureChecker: FeatureVisibilityCheckerAbstraction,
    private val appUtils: AppUtils,
    private val gson: Gson
) : AftersalesBookingRepository {

    override suspend fun createReservation(
        vehicleId: String,
        dealerId: String
    ): MBResult<Reservation> {
        // Here the market passes through toNormalizedMarketCode, while the configuration methods
        // send the raw value from getMarket.
        val market: String? = aftersalesIngressProvider.getMarket()?.toNormalizedMarketCode()
        val defaultRequestLanguage: String? = aftersalesIngressProvider.getLanguage()
        // For version name "5.2.0" this gives "_v5.2.0", so the context becomes
        // "Mystar_Android_v5.2.0"; with no version name it stays "Mystar_Android".
        val appVersion: String =
            appUtils.getAppVersionName()?.let { "_v$it" } ?: ""
        val context: String = "Mystar_Android" + appVersion
        MyStarLogger.d(
            "createReservation():: vehicle: $vehicleId, dealer: $dealerId, " +
                    "market: $market, language: $defaultRequestLanguage, context: $context",
            "AftersalesBookingFeatures"
        )
        // Market, language and context are read before getData runs, so they are read even when
        // the feature is off. The null check sits inside the lambda, so it only runs once the
        // feature check has passed.
        return getData(
            getDataFromNetwork = {
                if (market != null && defaultRequestLanguage != null) {
                    val body: ReservationBody = toReservationBody(
                        market,
                        defaultRequestLanguage,
                        context,
                        vehicleId,
                        dealerId
                    )
                    // Sent only when market and language are both present; otherwise the lambda
                    // returns the synthetic 400 response and the API is not called.
                    it.createReservation(reservationBody = body)
                } else marketOrLanguageIsNullResponse()
            },
            map = { it.toDomainObject() },
            callerName = "createReservation"
        )
    }

    /**
     * The update list is typed with a star projection, so it is converted to a Gson JsonArray
     * rather than passed to the API as a typed list.
     */
    override suspend fun updateReservation(
        reservationId: String,
        reservationUpdateBody: List<ReservationUpdateBody<*>>
    ): MBResult<Reservation> = getData(
        getDataFromNetwork = {
            it.updateReservation(
                reservationId = reservationId,
                reservationUpdateBody = reservationUpdateBody.toJsonArrayGson()
            )
        },
        map = { it.toDomainObject() },
        callerName = "updateReservation"
    )

    /**
     * Thin pass-through: the reservation id goes straight to the API, and the list is mapped to
     * domain services.
     */
    override suspend fun getServices(reservationId: String): MBResult<List<Service>> =
        getData(
            getDataFromNetwork = { it.getServices(reservationId = reservationId) },
            map = { it.toDomainObject() },
            callerName = "getServices"
        )

    override suspend fun getMobilityOptions(reservationId: String): MBResult<List<MobilityOption>> =
        getData(
            getDataFromNetwork = { it.getMobilityOptions(reservationId = reservationId) },
            map = { it.toDomainObject() },
            callerName = "getMobilityOptions"
        )

    /**
     * Same shape as getMobilityOptions but calls the grouped endpoint; both map to
     * List<MobilityOption>.
     */
    override suspend fun getMobilityOptionsGroupBy(reservationId: String): MBResult<List<MobilityOption>> =
        getData(
            getDataFromNetwork = {
                it.getMobilityOptionsGroupBy(reservationId = reservationId)
            },
            map = { it.toDomainObject() },
            callerName = "getMobilityOptionsGroupBy"
        )

    /**
     * reservationId and bookingId are both nullable and passed through as given; this method does
     * not check that either is set.
     */
    override suspend fun getTimeslots(
        reservationId: String?,
        bookingId: String?,
        fromDate: String,
        toDate: String
    ): MBResult<List<Timeslot>> = getData(
        getDataFromNetwork = {
            it.getTimeslots(
                reservationId = reservationId,
                bookingId = bookingId,
                from = fromDate,
                to = toDate
            )
        },
        map = { it.toDomainObject() },
        callerName = "getTimeslots"
    )

    /**
     * Results are looked up by the caller's ciamId together with a FIN or VIN, with no market or
     * language involved.
     */
    override suspend fun getBookings(
        ciamId: String,
        finOrVin: String
    ): MBResult<List<BookingItem>> = getData(
        getDataFromNetwork = { it.getBookings(ciamId = ciamId, finOrVin = finOrVin) },
        map = { it.toDomainObject() },
        callerName = "getBookings"
    )

    /**
     * Each call sends a freshly default-constructed CancelBookingBody, so the booking id is the
     * only caller input.
     */
    override suspend fun cancelBooking(bookingId: String): MBResult<CancelBooking> = getData(
        getDataFromNetwork = {
            it.cancelBooking(bookingId = bookingId, body = CancelBookingBody())
        },
        map = { it.toDomainObject() },
        callerName = "cancelBooking"
    )

    override suspend fun postBooking(bookingPostBody: BookingPostBody): MBResult<BookingConfirmed> =
        getData(
            getDataFromNetwork = { it.createBooking(body = bookingPostBody) },
            map = { it.toDomainObject() },
            callerName = "postBooking"
        )

    override suspend fun rescheduleBooking(
        bookingId: String,
        rescheduleBookingBody: RescheduleBookingBody
    ): MBResult<RescheduleBooking> = getData(
        getDataFromNetwork = {
            it.rescheduleBooking(
                bookingId = bookingId,
                body = rescheduleBookingBody
            )
        },
        map = { it.toDomainObject() },
        callerName = "rescheduleBooking"
    )

    /**
     * Only the market is checked here, yet a missing market still yields the "Market or language
     * is null" error body.
     */
    override suspend fun getConfigurationMarketDetails():
            MBResult<ConfigurationMarketDetails> = getData(
        getDataFromNetwork = {
            val market: String? = aftersalesIngressProvider.getMarket()
            if (market != null) it.getConfigurationMarketDetails(market = market)
            else marketOrLanguageIsNullResponse()
        },
        map = { it.toDomainObject() },
        callerName = "getConfigurationMarketDetails"
    )

    /**
     * The language comes from the caller, not the ingress provider, so only a missing market leads
     * to the synthetic error.
     */
    override suspend fun getMarketConfigurations(language: String): MBResult<MarketConfiguration> =
        getData(
            getDataFromNetwork = {
                val market: String? = aftersalesIngressProvider.getMarket()
                if (market != null) it.getMarketConfigurations(market = market, language = language)
                else marketOrLanguageIsNullResponse()
            },
            map = { it.toDomainObject() },
            callerName = "getMarketConfigurations"
        )

    override suspend fun calculateTotalPrice(
        body: List<ServicePriceEntity>
    ): MBResult<ServicePrice> =
        getData(
            getDataFromNetwork = { it.calculateTotalPrice(body = body) },
            map = { it.toDomainObject() },
            callerName = "calculateTotalPrice"
        )

    /**
     * isFeatureEnabled defaults to the booking feature flag and is evaluated on every call; no
     * method here passes another value. When it returns false, no network call is made and
     * AftersalesBackendFeatureDisableError is returned.
     */
    private suspend fun <Input, Output : Any> getData(
        isFeatureEnabled: () -> Boolean = { featureChecker.isAftersalesBookingEnabled() },
        getDataFromNetwork: suspend (AftersalesBookingApi) -> Response<Input>,
        map: (Input) -> Output?,
        callerName: String
    ): MBResult<Output> =
        if (isFeatureEnabled()) {
            // Because let is inline, the return statements inside it leave getData directly, so
            // each branch below gives the method's final result.
            safeApiCall { getDataFromNetwork(aftersalesBookingApi) }.let { remoteResult ->
                if (remoteResult.isSuccess) {
                    // Logged only on success; failures go to getError without a log line here.
                    MyStarLogger.d(
                        "AftersalesBookingFeatures::$callerName():: return api value from " +
                                "remote repository",
                        "AftersalesBookingFeatures"
                    )
                    // A missing body or a missing mapped value is reported as an empty response
                    val body: Input = remoteResult.getOrNull()
                        ?: return getNullOrEmptyResponse()
                    // A mapper returning null is handled like a missing body and becomes the
                    // generic error, not a Success.
                    val mappedResult: Output = map(body)
                        ?: return getNullOrEmptyResponse()
                    return MBResult.Success(mappedResult)
                } else MBResult.Error(remoteResult.getError())
            }
        } else MBResult.Error(AftersalesBackendFeatureDisableError())

    /**
     * Generic in T so that one synthetic response fits the Response<Input> type of whichever
     * endpoint lambda returns it.
     */
    private fun <T> marketOrLanguageIsNullResponse(): Response<T> {
        val errorMessage = MARKET_OR_LANGUAGE_IS_NULL_ERROR_MESSAGE
        MyStarLogger.d(errorMessage, "AftersalesBookingFeatures")
        // Response.error needs a non-2xx code, which 400 is; the result therefore reads as
        // unsuccessful in getData, just like a real HTTP failure.
        return Response.error(
            MARKET_OR_LANGUAGE_IS_NULL_ERROR_CODE,
            errorMessage.toResponseBody(DEFAULT_MEDIA_TYPE.toMediaTypeOrNull())
        )
    }

    /**
     * Declared as MBResult.Error so it can be returned early from getData whatever Output is.
     */
    private fun getNullOrEmptyResponse(): MBResult.Error {
        val errorMessage = GENERIC_ERROR_MESSAGE
        MyStarLogger.d(errorMessage, "AftersalesBookingFeatures")
        return MBResult.Error(
            AftersalesGenericError(errorMessage = errorMessage)
        )
    }

    /**
     * Gson turns a List into a JSON array, so asJsonArray does not throw here; an empty update
     * list becomes [].
     */
    private fun List<ReservationUpdateBody<*>>.toJsonArrayGson(): JsonArray =
        gson.toJsonTree(this).asJsonArray
}
