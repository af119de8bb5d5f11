/*
 * Implements ChargingApi by passing charging-station, session, tariff, cost, credit and
 * reservation requests to ChargingStationService and to the reservation provider that
 * ReservationApiResolver picks. Most suspending calls make the request on Dispatchers.IO and then
 * switch to Dispatchers.Main before calling the caller's callback. They do this either through
 * runOnUi or through a handle* function. Each handle* function receives this repository and the
 * send timestamp, so it can call back into the track* methods. A null provider type falls back to
 * BuildConfig.CHARGE_PROVIDER_ID. For the POI fetches, when chargingDataHelper.imcse() returns
 * true, the network call is replaced by a mockDelay pause and a mock* result on Main. Reservation
 * results are also published through reservationStationState, which starts as ERROR.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import android.content.Context

import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mystar.chargingstationsapi.network.ChargingStationService
import com.ixtatia.ris.enterprise.mymap.categorysearch.networking.chargingreservation.ReservationApiResolver
import com.ixtatia.ris.enterprise.mymap.categorysearch.networking.tracking.ChargingTrackingErrorMapping
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ChargingStationFilter
import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationReservation
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.EstimatedCost
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.StationPricingData
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.v2.PriceElement
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.helper.ChargingDataHelper
import com.ixtatia.ris.enterprise.mymap.helper.ReservationDataHelper
import com.ixtatia.ris.enterprise.mymap.shared.BuildConfig
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.tracking.map.ChargingEvent
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.coIfNotNull

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * Dependencies are passed into the constructor. chargingTrackingErrorMapping and mockDelay have
 * defaults, so a caller can pass a different mockDelay to change the pause on the imcse()
 * branches; for example, 0 removes it.
 */
class ChargingRepository @Suppress("unused") internal constructor(
    val context: Context,
    private val serviceIdProvider: ServiceIdChecker,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    internal val chargingTrackingErrorMapping: ChargingTrackingErrorMapping = ChargingTrackingErrorMapping(),
    private val reservationDataHelper: ReservationDataHelper,
    internal val chargingDataHelper: ChargingDataHelper,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    internal val chargingStationService: ChargingStationService,
    private val mockDelay: Long = MOCK_FETCH_DELAY
) : ChargingApi {

    /**
     * Starts as ERROR, so collectors see ERROR until createReservation or fetchReservation emits.
     * As a StateFlow it keeps only the latest value and skips an emission equal to the current
     * one.
     */
    private val mutableReservationStationState = MutableStateFlow(ChargingStationReservation.ERROR)

    /**
     * The getter returns the same mutable instance, typed as StateFlow, so callers get a read-only
     * view of the state this class emits.
     */
    override val reservationStationState: StateFlow<ChargingStationReservation>
        get() = mutableReservationStationState

    /**
     * Built once per repository from the same service and helper. createReservation and
     * fetchReservation ask it for a provider on every call instead of keeping one.
     */
    private val reservationApiResolver = ReservationApiResolver(chargingStationService, reservationDataHelper)

    override suspend fun fetchStationCreditInformation(
        providerType: ContentProviderType?,
        result: (MBResult<CreditInformation>) -> Unit
    ) {
        // The service call runs on IO. runOnUi then suspends until result has run on Main, so this
        // function returns only after the callback has completed.
        withContext(Dispatchers.IO) {
            // A null providerType falls back to the build-time default provider id. The same
            // fallback is used in every provider-aware call below.
            val contentProviderId = providerType ?: BuildConfig.CHARGE_PROVIDER_ID
            val creditInformationResult = chargingStationService.getResidualVolume(contentProviderId)
            creditInformationResult.runOnUi {
                result(this)
            }
        }
    }

    override suspend fun fetchChargingPois(
        boundingBox: BoundingBox,
        poiFilters: Set<ChargingStationFilter>,
        result: (MBResult<ChargingPoiClusterModel>) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // When imcse() is false the real pool search is made; when it is true the mock branch
            // answers instead.
            if (!chargingDataHelper.imcse()) {
                // The bounding box is passed as four coordinates read through the companion's
                // extension properties, followed by the filter set as given.
                val fetchPois = chargingStationService.fetchPools(
                    boundingBox.bottomLeftLat,
                    boundingBox.bottomLeftLong,
                    boundingBox.topRightLat,
                    boundingBox.topRightLong,
                    poiFilters
                )


                fetchPois.runOnUi {
                    result(this)
                }
            } else {
                // The mock branch waits mockDelay (3000 ms by default) on IO, then builds the mock
                // result on Main. This way the callback runs on the same dispatcher as in the real
                // branch.
                delay(mockDelay)
                withContext(Dispatchers.Main) {
                    mockPoisResult(result)
                }
            }
        }
    }

    override suspend fun fetchChargingPoiDetails(
        providerType: ContentProviderType?,
        poolId: String,
        result: (MBResult<ChargingPoint>) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            if (!chargingDataHelper.imcse()) {
                // The request and the callback both sit inside coIfNotNull's block, along with the
                // EV service ids and electricVehicleType. Whether result is called at all
                // therefore depends on how that helper treats these two arguments.
                // getActivatedEvServices can return an empty set but never null.
                coIfNotNull(
                    getActivatedEvServices(),
                    vehicleCapabilitiesProvider.electricVehicleType
                ) { serviceIds, electricalVehicleType ->
                    val fetchPois = chargingStationService.fetchPoolDetails(
                        poolId,
                        providerType ?: BuildConfig.CHARGE_PROVIDER_ID,
                        serviceIds,
                        electricalVehicleType
                    )
                    fetchPois.runOnUi {
                        result(this)
                    }
                }
            } else {
                delay(mockDelay)
                withContext(Dispatchers.Main) {
                    mockPoiDetailsResult(result)
                }
            }
        }
    }

    // Keeps only the activated service ids that belong to EV charging.
    private fun getActivatedEvServices(): Set<Int> = serviceIdProvider.getActivatedServiceIds().mapNotNull {
        // Example: activated ids 683, 12, 730, 683 map to 683, null, 730, 683. mapNotNull drops
        // the null, and toSet collapses the duplicate, giving {683, 730}. If none of the three ids
        // is present, the result is an empty set.
        when (it) {
            683 -> it
            716 -> it
            730 -> it
            else -> null
        }
    }.toSet()

    /**
     * Overload taking a ChargingPoint. It follows the poolId version, but the pool id comes from
     * chargingPoint.identifier and the provider from its contentProviderType, and the mock branch
     * uses mockChargingPointResult.
     */
    override suspend fun fetchChargingPoiDetails(
        chargingPoint: ChargingPoint,
        result: (MBResult<ChargingPoint>) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            if (!chargingDataHelper.imcse()) {
                coIfNotNull(
                    getActivatedEvServices(),
                    vehicleCapabilitiesProvider.electricVehicleType
                ) { serviceIds, electricalVehicleType ->
                    val fetchPois = chargingStationService.fetchPoolDetails(
                        chargingPoint.identifier,
                        chargingPoint.contentProviderType ?: BuildConfig.CHARGE_PROVIDER_ID,
                        serviceIds,
                        electricalVehicleType
                    )
                    fetchPois.runOnUi {
                        result(this)
                    }
                }
            } else {
                delay(mockDelay)
                withContext(Dispatchers.Main) {
                    mockChargingPointResult(result)
                }
            }
        }
    }

    /**
     * Looks up a single point by cpoEvseId. Unlike the pool-detail calls it sends no service ids
     * or vehicle type, and the mock branch also receives the id.
     */
    override suspend fun fetchChargingPoi(cpoEvseId: String, result: (MBResult<ChargingPointDetailsModel>) -> Unit) {
        withContext(Dispatchers.IO) {
            if (!chargingDataHelper.imcse()) {
                val fetchPois = chargingStationService.fetchPool(cpoEvseId)
                fetchPois.runOnUi {
                    result(this)
                }
            } else {
                delay(mockDelay)
                withContext(Dispatchers.Main) {
                    mockChargingPoiResult(result, cpoEvseId)
                }
            }
        }
    }

    /**
     * There is no imcse() check here, so the session always comes from the service. The raw result
     * then goes to handleChargingSessionResult on Main, which chooses between onSuccess and
     * onError.
     */
    override suspend fun fetchChargingSession(
        onSuccess: (session: ChargingSession) -> Unit,
        onError: (throwable: Throwable) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            val sessionResult = chargingStationService.fetchChargingSession()
            withContext(Dispatchers.Main) {
                handleChargingSessionResult(
                    sessionResult = sessionResult,
                    onSuccess = onSuccess,
                    onError = onError
                )
            }
        }
    }

    override suspend fun startChargingSession(
        poolId: String?,
        stationId: String?,
        cpoEvseId: String?,
        evseId: String?,
        providerType: ContentProviderType?,
        onSuccess: (session: ChargingSession) -> Unit,
        onError: (throwable: Throwable) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // Captured on IO just before the request, so the latency tracked later covers the
            // service call and the switch to Main. For example, sent at 10000 ms and tracked at
            // 10450 ms gives 450.
            val requestSentAt = System.currentTimeMillis()

            // Each null id is replaced by an empty string rather than dropped, so the service
            // always receives all four id arguments.
            val sessionResult = chargingStationService.startChargingSession(
                poolId.orEmpty(),
                stationId.orEmpty(),
                cpoEvseId.orEmpty(),
                evseId.orEmpty(),
                providerType ?: BuildConfig.CHARGE_PROVIDER_ID
            )
            withContext(Dispatchers.Main) {
                // Passing this repository lets the handler call trackSessionStartSuccessful or
                // trackSessionStartError with requestSentAt.
                handleStartChargingResult(
                    sessionResult = sessionResult,
                    onSuccess = onSuccess,
                    onError = onError,
                    chargingRepository = this@ChargingRepository,
                    requestSentAt = requestSentAt
                )
            }
        }
    }

    /**
     * A response that arrives as a session can still count as a failure. If
     * chargingTrackingErrorMapping maps session.code to a non-null value, StartChargingFailed is
     * tracked with that value in both error fields. Only a null mapping is tracked as
     * StartChargingSuccessful. Both branches report the elapsed time from getResponseTime.
     */
    internal fun trackSessionStartSuccessful(
        requestSentAt: Long,
        session: ChargingSession
    ) {
        val mapError = chargingTrackingErrorMapping.mapError(session.code)
        when {
            mapError != null ->
                ChargingEvent.StartChargingFailed(
                    mapError,
                    mapError,
                    getResponseTime(requestSentAt)
                ).trackEvent()

            else ->
                ChargingEvent.StartChargingSuccessful(
                    responseTimeInMillis = getResponseTime(requestSentAt)
                ).trackEvent()
        }
    }

    /**
     * For a thrown error the mapping returns a pair. Its first and second parts fill the two error
     * fields of StartChargingFailed.
     */
    internal fun trackSessionStartError(
        requestSentAt: Long,
        exception: Throwable
    ) {
        val mapError = chargingTrackingErrorMapping.mapError(exception)
        ChargingEvent.StartChargingFailed(
            mapError.first,
            mapError.second,
            getResponseTime(requestSentAt)
        ).trackEvent()
    }

    /**
     * Wall-clock milliseconds since requestSentAt. For example, sent at 5000 and evaluated at 5320
     * gives 320.
     */
    internal fun getResponseTime(requestSentAt: Long) = System.currentTimeMillis() - requestSentAt

    override suspend fun stopChargingSession(
        chargingSession: ChargingSession,
        onSuccess: (session: ChargingSession) -> Unit,
        onError: (throwable: Throwable) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // The timestamp is taken before stopChargingSession, so stop tracking measures the
            // same span as the start path.
            val requestSentAt = System.currentTimeMillis()
            val sessionResult = chargingStationService.stopChargingSession()
            withContext(Dispatchers.Main) {
                handleStopChargingResult(
                    sessionResult = sessionResult,
                    onSuccess = onSuccess,
                    onError = onError,
                    chargingRepository = this@ChargingRepository,
                    requestSentAt = requestSentAt
                )
            }
        }
    }

    /**
     * Mirrors trackSessionStartSuccessful for stopping. A session.code that maps to a non-null
     * value is tracked as StopChargingFailed, with that value in both fields; otherwise
     * StopChargingSuccessful is tracked.
     */
    internal fun trackSessionStopSuccessful(
        requestSentAt: Long,
        session: ChargingSession
    ) {
        val mapError = chargingTrackingErrorMapping.mapError(session.code)
        when {
            mapError != null ->
                ChargingEvent.StopChargingFailed(
                    mapError,
                    mapError,
                    getResponseTime(requestSentAt)
                ).trackEvent()

            else ->
                ChargingEvent.StopChargingSuccessful(
                    responseTimeInMillis = getResponseTime(requestSentAt)
                ).trackEvent()
        }
    }

    /**
     * Uses the same pair-based mapping as trackSessionStartError, reported as StopChargingFailed.
     */
    internal fun trackSessionStopError(
        requestSentAt: Long,
        exception: Throwable
    ) {
        val mapError = chargingTrackingErrorMapping.mapError(exception)
        ChargingEvent.StopChargingFailed(
            mapError.first,
            mapError.second,
            getResponseTime(requestSentAt)
        ).trackEvent()
    }

    override suspend fun fetchChargingTariff(
        poolId: String,
        stationId: String,
        providerType: ContentProviderType?,
        evses: List<ChargingEvseData>,
        onSuccess: (stations: StationPricingData) -> Unit,
        onError: (throwable: Throwable) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                onError(UnsupportedOperationException())
            }
        }
    }

    /**
     * Runs on the caller's dispatcher rather than IO and returns the service result directly, with
     * no callback. The named feature flag is read on every call. When the flag is active, tariffs
     * come from fetchTariffsv3; otherwise they come from fetchTariffs. Both paths use the provider
     * fallback.
     */
    override suspend fun fetchChargingTariffV2(
        stationId: String,
        providerType: ContentProviderType?,
        evse: ChargingEvseData
    ): MBResult<List<PriceElement>> =
        if (activeFeatureFlagsManager.isFeatureActive("ris-mystar-emsp-backend-charging-estimated-costs")) {
            val pricingResult = chargingStationService.fetchTariffsv3(
                providerType ?: BuildConfig.CHARGE_PROVIDER_ID,
                evse
            )
            pricingResult
        } else {
            val pricingResult = chargingStationService.fetchTariffs(
                providerType ?: BuildConfig.CHARGE_PROVIDER_ID,
                evse
            )
            pricingResult
        }

    override suspend fun fetchEstimatedCost(
        poolId: String,
        stationId: String,
        evseId: String,
        soc: Int,
        providerType: ContentProviderType?,
        onSuccess: (List<EstimatedCost>) -> Unit,
        onError: (throwable: Throwable) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // Like the session start and stop calls, the timestamp and this repository go to
            // handleEstimatedCostResult, so it can measure latency from before the request.
            val requestSentAt = System.currentTimeMillis()
            val estimatedCost = chargingStationService.fetchEstimatedCosts(
                poolId,
                stationId,
                evseId,
                providerType ?: BuildConfig.CHARGE_PROVIDER_ID
            )
            withContext(Dispatchers.Main) {
                handleEstimatedCostResult(
                    estimatedCostResult = estimatedCost,
                    onSuccess = onSuccess,
                    onError = onError,
                    chargingRepository = this@ChargingRepository,
                    requestSentAt = requestSentAt
                )
            }
        }
    }

    override suspend fun createReservation(
        contentProviderType: ContentProviderType,
        locationId: String,
        stationIDs: List<String>
    ): MBResult<ChargingStationReservation> =
        withContext(Dispatchers.IO) {
            // The provider is resolved on each call, and its result is returned unchanged. The
            // also block only updates the shared state: an Error sets ERROR, and a Success
            // publishes its data.
            reservationApiResolver.getReservationApiProvider()
                .createReservation(
                    locationId,
                    stationIDs,
                    contentProviderType
                )
                .also { isReservation ->
                    when (isReservation) {
                        is MBResult.Error ->
                            mutableReservationStationState.emit(ChargingStationReservation.ERROR)

                        is MBResult.Success ->
                            mutableReservationStationState.emit(isReservation.data)
                    }
                }
        }

    override suspend fun fetchReservation(
        contentProviderType: ContentProviderType,
        resultCallback: (ChargingStationReservation) -> Unit,
    ) {
        withContext(Dispatchers.IO) {
            val reservationApiProvider = reservationApiResolver
                .getReservationApiProvider()

            // An Error is reduced to ChargingStationReservation.ERROR, so neither the callback nor
            // the flow sees the error's details.
            reservationApiProvider.getReservation(contentProviderType).also { reservation ->
                when (reservation) {
                    is MBResult.Error ->
                        ChargingStationReservation.ERROR

                    is MBResult.Success ->
                        reservation.data
                }.also { reservationData ->
                    withContext(Dispatchers.Main) {
                        resultCallback(reservationData)
                    }
                    // Emitted only after the callback has returned on Main, so flow collectors see
                    // the value later than the callback does. An emission equal to the current
                    // state is dropped by the StateFlow.
                    mutableReservationStationState.emit(reservationData)
                }
            }
        }
    }

    companion object {

        /**
         * Default for mockDelay: 3000 ms, that is 3 seconds before each mocked POI result.
         */
        private const val MOCK_FETCH_DELAY = 3000L

        /**
         * These corner extensions turn a BoundingBox into the four coordinates that fetchPools
         * takes. Each one reads a single latitude or longitude from the topLeft or bottomRight
         * corner.
         */
        val BoundingBox.topRightLat
            get() = bottomRight.latitude

        val BoundingBox.topRightLong
            get() = topLeft.longitude

        val BoundingBox.bottomLeftLat
            get() = topLeft.latitude

        val BoundingBox.bottomLeftLong
            get() = bottomRight.longitude

        // Hands the result to the block on the main dispatcher.
        suspend inline fun <T : Any> MBResult<T>.runOnUi(crossinline block: MBResult<T>.() -> Unit) {
            // withContext suspends the caller until block has finished on Main. block is
            // crossinline because it is called inside the withContext lambda, and its receiver is
            // the original result.
            withContext(Dispatchers.Main) {
                block(this@runOnUi)
            }
        }
    }
}
