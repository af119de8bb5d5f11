/*
 * Calls the US vehicle service API for history, appointments, services, availabilities and booking
 * changes, and turns the responses into domain results. Every method switches to the injected
 * dispatcher and wraps its API call in safeApiCall. Apart from getServiceHistory, each method also
 * reads the test-dealer toggle and maps the outcome: errors are re-wrapped, a response whose
 * success flag is not true becomes DealerNotSupported, and anything else goes through the mappers.
 * Only getServices keeps a time-limited response in servicesResponseCache. Only bookAppointment
 * turns certain bad-request bodies into phone or email validation errors.
 */
package com.ixtatia.mycar.usfeature.history.repository

import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mycar.usfeature.history.model.VehicleServiceHistoryEvent
import com.ixtatia.mycar.usfeature.history.networking.USVehicleServiceApi
import com.ixtatia.mycar.usfeature.history.networking.models.AppointmentAvailabilitiesRequest
import com.ixtatia.mycar.usfeature.history.networking.models.CancelServiceRequest
import com.ixtatia.mycar.usfeature.history.networking.models.RescheduleRequest
import com.ixtatia.mycar.usfeature.history.networking.models.ServicesRequest
import com.ixtatia.mycar.usfeature.history.networking.models.Vehicle
import com.ixtatia.mycar.usfeature.scheduling.model.CompleteDraftAppointment
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.getLocaleCode
import com.ixtatia.ris.enterprise.shared.utils.safeApiCall
import java.time.Duration
import java.time.Instant
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private const val EMAIL_ERROR_CODE = "r-001007"
private const val PHONE_ERROR_CODE = "r-001008"
private const val ERROR_BODY_QUOTE = "\""
private const val ERROR_BODY_STRING_DELIMITER = ","
private const val ERROR_BODY_KEY_VALUE_DELIMITER = ":"

private const val MESSAGE = "message"
private const val CODE = "code"

/**
 * Error bodies shorter than this many characters are not parsed in bookAppointment, which then
 * returns the original error unchanged.
 */
private const val ERROR_BODY_MIN_LENGTH = 6

/**
 * cacheDuration sets how long a successful services response stays reusable; it is five minutes
 * unless injected otherwise.
 */
class VehicleServiceRemoteRepository(
    private val vehicleServiceApi: USVehicleServiceApi,
    private val localeHelper: LocaleHelper,
    private val dispatcher: CoroutineDispatcher,
    private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
    private val requestMapper: USVehicleServiceBookingRequestMapper,
    private val cacheDuration: Duration = Duration.ofMinutes(5),
) : VehicleServiceRepositoryInt {
    /**
     * Holds at most one services response for this instance, and only getServices reads or writes
     * it.
     */
    private var servicesResponseCache: ServicesCache? = null

    /**
     * Unlike the other calls, this one does not read the test-dealer toggle.
     */
    override suspend fun getServiceHistory(vin: String): MBResult<List<VehicleServiceHistoryEvent>> = withContext(dispatcher) {
        val res = safeApiCall { vehicleServiceApi.getServiceHistory(vin) }
        // Mapping runs outside safeApiCall, so a ServiceHistoryMappingException from one event
        // escapes this method instead of becoming an MBResult.Error. When the call fails, the
        // computed list is discarded.
        val events = res.getOrNull()?.map { it.toUSVehicleServiceRecord() }.orEmpty()
        if (res is MBResult.Error) {
            MBResult.Error(res.exception, res.error)
        } else {
            MBResult.Success(events)
        }
    }

    override suspend fun getAppointments(vin: String, dealerCode: String): MBResult<List<Appointment>> = withContext(dispatcher) {
        val dealerIdToCheck = "ris-mystar-us-service-scheduling-use-test-dealer"
        // The toggle is read on every call, so a change takes effect on the next request without
        // rebuilding the repository.
        val isTestDealerToggleOn = featureVisibilityChecker.isFeatureVisible(dealerIdToCheck)
        val result = safeApiCall { vehicleServiceApi.appointments(dealerCode, vin, isTestDealerToggleOn) }
        // The error is rebuilt with the same exception and error so that it fits this method's
        // domain result type.
        when (result) {
            is MBResult.Error -> MBResult.Error(result.exception, result.error)
            is MBResult.Success -> {
                val apptResp = result.data
                // An HTTP success whose success flag is false is reported as DealerNotSupported
                // rather than as an empty list.
                if (apptResp.success) {
                    // A null appointment list becomes empty, while an appointment with an
                    // unparsable date throws out of this method.
                    MBResult.Success(apptResp.appointments?.map { it.toDomainAppointment() }.orEmpty())
                } else {
                    MBResult.Error(DealerNotSupported())
                }
            }
        }
    }

    override suspend fun getServices(vin: String, dealer: VehicleDealer): MBResult<ServiceInfo> = withContext(dispatcher) {
        val dealerIdToCheck = "ris-mystar-us-service-scheduling-use-test-dealer"
        val isTestDealerToggleOn = featureVisibilityChecker.isFeatureVisible(dealerIdToCheck)
        // isPackage is always true, and the locale code comes from the user's current locale.
        val request = ServicesRequest(
            vehicle = Vehicle(vin),
            isPackage = true,
            locale = localeHelper.getUserLocale().getLocaleCode(),
        )
        // A still valid cached response for the same dealer, request and toggle avoids a network call
        val cachedRes = servicesResponseCache?.getValid(
            dealerId = dealer.dealerId,
            servicesRequest = request,
            useTestDealer = isTestDealerToggleOn,
        )
        // When no cache entry exists or getValid yields null, the API is called.
        val res = cachedRes ?: safeApiCall {
            vehicleServiceApi.services(
                dealer.dealerId,
                request,
                useTestDealer = isTestDealerToggleOn,
            )
        }

        when (res) {
            is MBResult.Error -> MBResult.Error(res.exception, res.error)
            is MBResult.Success -> {
                val servicesResp = res.data
                if (servicesResp.success) {
                    // A cache hit also passes through here but keeps its original expiry.
                    // Only one entry is kept, so a request for another
                    // dealer, request or toggle value replaces it. Failed or unsuccessful
                    // responses are never cached.
                    if (cachedRes == null) {
                        // Expiry is fixed at store time as now plus cacheDuration; for example, a
                        // response stored at 10:00 with the default five minutes expires at 10:05.
                        servicesResponseCache = ServicesCache(
                            expiration = Instant.now() + cacheDuration,
                            dealer = dealer.dealerId,
                            request = request,
                            testDealer = isTestDealerToggleOn,
                            cachedResult = res,
                        )
                    }

                    // The domain ServiceInfo is rebuilt from the response on every call, whether
                    // it came from the cache or not.
                    MBResult.Success(servicesResp.toDomainServiceInfo())
                } else {
                    MBResult.Error(DealerNotSupported())
                }
            }
        }
    }

    /**
     * Searches for open slots between the look-up start and end dates, each sent as yyyy-MM-dd.
     */
    override suspend fun getAppointmentAvailabilities(dealerCode: String, availabilitiesInfo: AvailabilitiesInfo): MBResult<List<AvailableAppointment>> = withContext(dispatcher) {
        val dealerIdToCheck = "ris-mystar-us-service-scheduling-use-test-dealer"
        val isTestDealerToggleOn = featureVisibilityChecker.isFeatureVisible(dealerIdToCheck)
        val result = safeApiCall {
            vehicleServiceApi.appointmentAvailabilities(
                dealerCode = dealerCode,
                appointmentAvailabilitiesRequest = AppointmentAvailabilitiesRequest(
                    Vehicle(availabilitiesInfo.vin),
                    availabilitiesInfo.opcode,
                    availabilitiesInfo.servicePackage,
                    null,
                    availabilitiesInfo.advisorId,
                    availabilitiesInfo.transportType,
                    availabilitiesInfo.lookUpStartDate.format(DateTimeFormatter.ofPattern(APT_AVAILABILITY_REQUEST_DATE_FORMAT)),
                    availabilitiesInfo.lookUpEndDate.format(DateTimeFormatter.ofPattern(APT_AVAILABILITY_REQUEST_DATE_FORMAT)),
                ),
                useTestDealer = isTestDealerToggleOn,
            )
        }
        when (result) {
            is MBResult.Error -> MBResult.Error(result.exception, result.error)
            is MBResult.Success -> {
                val aptAvailabilitiesResp = result.data
                if (aptAvailabilitiesResp.success) {
                    // Entries whose dateTime is missing or unparsable map to null and are dropped,
                    // so the list can be shorter than the response.
                    MBResult.Success(aptAvailabilitiesResp.availableAppointments?.mapNotNull { it.toDomainAvailableAppointment() }.orEmpty())
                } else {
                    MBResult.Error(DealerNotSupported())
                }
            }
        }
    }

    /**
     * Only HTTP bad-request failures are inspected for phone or email codes; every other error is
     * passed on unchanged.
     */
    override suspend fun bookAppointment(
        user: User,
        completeDraftAppointment: CompleteDraftAppointment,
    ): MBResult<BookingResult> = withContext(dispatcher) {
        val dealerIdToCheck = "ris-mystar-us-service-scheduling-use-test-dealer"
        val isTestDealerToggleOn = featureVisibilityChecker.isFeatureVisible(dealerIdToCheck)
        val result = safeApiCall {
            vehicleServiceApi.bookAppointment(
                dealerCode = completeDraftAppointment.dealer.dealerId,
                appointmentBookingRequest = requestMapper(user, completeDraftAppointment),
                useTestDealer = isTestDealerToggleOn,
            )
        }
        when (result) {
            is MBResult.Error -> {
                // Any other error type gives a null badRequest, which leads to a null errorMap and
                // the unchanged error.
                val badRequest = result.error?.requestError as? HttpError.BadRequest
                val rawError = badRequest?.description?.rawError
                // The raw error body is a flat JSON object; split it into lowercase keys and values
                val errorMap =
                    if (rawError != null && rawError.length >= ERROR_BODY_MIN_LENGTH) {
                        // Strips the first and last characters, splits on commas, removes quotes
                        // and splits each pair on colons, lowercasing the key. For example,
                        // {"code":"r-001008","message":"Bad phone"} gives code to r-001008 and
                        // message to Bad phone. Each pair is keyed by the text before its first
                        // colon and valued by the text after its last colon.
                        rawError
                            .substring(1, rawError.length - 1)
                            .split(",")
                            .map { it.trim() }
                            .associate { pairs ->
                                pairs.replace("\"", "")
                                    .split(":")
                                    .let { it.first().lowercase() to it.last() }
                            }
                    } else {
                        null
                    }
                // Only keys were lowercased, so code values must match exactly. The message falls
                // back to the whole raw body when the map has no message key.
                when (errorMap?.get("code")) {
                    "r-001008" ->
                        MBResult.Error(PhoneNotValid("r-001008", errorMap?.get("message") ?: rawError))
                    "r-001007" -> MBResult.Error(EmailNotValid("r-001007", errorMap?.get("message") ?: rawError))
                    else -> MBResult.Error(result.exception, result.error)
                }
            }
            is MBResult.Success -> {
                // A null or false success flag on an HTTP success is treated as
                // DealerNotSupported.
                result.data.takeIf { it.success == true }
                    ?.let { MBResult.Success(it.toDomainBookingResult()) }
                    ?: MBResult.Error(DealerNotSupported())
            }
        }
    }

    /**
     * The new date-time string is forwarded unchanged; no format is applied here.
     */
    override suspend fun rescheduleAppointment(
        vin: String,
        dealer: VehicleDealer,
        appointmentId: String,
        appointmentDateTimeLocal: String,
    ): MBResult<Unit> = withContext(dispatcher) {
        val dealerIdToCheck = "ris-mystar-us-service-scheduling-use-test-dealer"
        val isTestDealerToggleOn = featureVisibilityChecker.isFeatureVisible(dealerIdToCheck)
        val result = safeApiCall {
            vehicleServiceApi.reschedule(
                dealerCode = dealer.dealerId,
                rescheduleRequest = RescheduleRequest(
                    vin = vin,
                    appointmentId = appointmentId,
                    appointmentDateTimeLocal = appointmentDateTimeLocal,
                ),
                useTestDealer = isTestDealerToggleOn,
            )
        }
        when (result) {
            is MBResult.Error -> MBResult.Error(result.exception, result.error)
            is MBResult.Success -> {
                // Only success == true counts, and the response body is otherwise discarded in
                // favour of Unit.
                result.data.takeIf { it.success == true }
                    ?.let { MBResult.Success(Unit) }
                    ?: MBResult.Error(DealerNotSupported())
            }
        }
    }

    override suspend fun cancelServiceAppointment(
        vin: String,
        appointmentId: String,
        dealerCode: String,
    ): MBResult<Unit> = withContext(dispatcher) {
        val dealerIdToCheck = "ris-mystar-us-service-scheduling-use-test-dealer"
        val isTestDealerToggleOn = featureVisibilityChecker.isFeatureVisible(dealerIdToCheck)
        // Same toggle and success handling as rescheduleAppointment, addressed to the given
        // dealerCode.
        val result = safeApiCall {
            vehicleServiceApi.cancelServiceAppointment(
                dealerCode = dealerCode,
                cancelServiceRequest = CancelServiceRequest(vin, appointmentId),
                useTestDealer = isTestDealerToggleOn,
            )
        }
        when (result) {
            is MBResult.Error -> MBResult.Error(result.exception, result.error)
            is MBResult.Success -> {
                result.data.takeIf { it.success == true }
                    ?.let { MBResult.Success(Unit) }
                    ?: MBResult.Error(DealerNotSupported())
            }
        }
    }

    companion object {
        /**
         * Pattern for the availability look-up dates: four-digit year, two-digit month and day,
         * and no time.
         */
        const val APT_AVAILABILITY_REQUEST_DATE_FORMAT = "yyyy-MM-dd"
    }
}
