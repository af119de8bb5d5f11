/*
 * Keeps the current reservation, market configuration and mobility-option availability in three
 * state flows that callers observe read-only. At construction a coroutine starts a one-shot
 * vehicle check and then picks a language and loads the market configuration. Creating a
 * reservation emits Success and then refreshes mobility availability; a not-found failure triggers
 * one retry through Invalid. Patching needs a Success state and replaces it with the server's
 * answer, while clear resets only the reservation state.
 */
package com.ixtatia.mycar.aftersales.data.domain.reservation

import androidx.annotation.VisibleForTesting
import com.ixtatia.mycar.aftersales.data.domain.AftersalesBookingRepository
import com.ixtatia.mycar.aftersales.data.domain.model.configuration.MarketConfiguration
import com.ixtatia.mycar.aftersales.data.domain.model.reservation.Reservation
import com.ixtatia.mycar.aftersales.data.network.AftersalesIngressProvider
import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationUpdateBody
import com.ixtatia.mycar.aftersales.data.utils.AftersalesGenericError
import com.ixtatia.mycar.aftersales.data.utils.AftersalesReservationNotFoundError
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Used as the path text in log messages when the update list is empty.
 */
private const val INVALID_PATH_ERROR_MESSAGE = "invalid path"

/**
 * Emitted as the Error message when vehicle info is null or has an empty finOrVin.
 */
private const val VEHICLE_ID_IS_NULL_ERROR_MESSAGE = "Vehicle ID is null"

private const val DEFAULT_MARKET_CONFIGURATION_LANGUAGE = "en"

private const val TAG = "ReservationManagerBackend"

/**
 * The mutable flows are constructor parameters so a caller can inject them; by default they start
 * at Empty, null and false.
 */
class ReservationManagerBackend(
    private val aftersalesBookingRepository: AftersalesBookingRepository,
    private val aftersalesIngressProvider: AftersalesIngressProvider,
    private val vehicleInfoManager: VehicleInfoManager,
    private val mutableReservationFlow: MutableStateFlow<ReservationManagerState> = MutableStateFlow(
        ReservationManagerState.Empty
    ),
    private val mutableMarketConfigurationFlow: MutableStateFlow<MarketConfiguration?> = MutableStateFlow(
        null
    ),
    private val mutableMobilityOptionsAvailableFlow: MutableStateFlow<Boolean> = MutableStateFlow(
        false
    ),
    private val coroutineScope: CoroutineScope
) : ReservationManager {

    /**
     * Null unless the state is Success; patchReservation relies on this to refuse patching without
     * a reservation.
     */
    private val reservation: Reservation?
        get() = when (val currentStateValue = reservationInfoFlow.value) {
            is ReservationManagerState.Success -> currentStateValue.reservation
            else -> null
        }

    override val reservationInfoFlow: StateFlow<ReservationManagerState> = mutableReservationFlow
    override val marketConfigurationFlow: StateFlow<MarketConfiguration?> = mutableMarketConfigurationFlow
    override val mobilityOptionsAvailableFlow: StateFlow<Boolean> = mutableMobilityOptionsAvailableFlow

    /**
     * collectVehicleInfo launches its own coroutine and returns at once, so the market
     * configuration fetch runs alongside the vehicle check rather than after it.
     */
    init {
        coroutineScope.launch {
            collectVehicleInfo()
            getMarketConfigurations()
        }
    }

    override suspend fun createReservation(vehicleId: String, dealerId: String) {
        when (val createReservationResult =
            aftersalesBookingRepository.createReservation(vehicleId, dealerId)) {
            is MBResult.Success -> {
                val reservation = createReservationResult.data
                // Success is emitted before mobility options are fetched, so observers see the
                // reservation while the mobility flag still holds its previous value.
                emit(ReservationManagerState.Success(reservation))
                getMobilityOptions(reservation)
                MyStarLogger.d(
                    "Reservation ${reservation.id} was created with success for vehicleId: $vehicleId and dealerId: $dealerId",
                    TAG
                )
            }

            is MBResult.Error -> {
                val exception = createReservationResult.exception
                // May call createReservation again, so this log line can appear after the retry's
                // own logs.
                processError(vehicleId, dealerId, exception)
                MyStarLogger.e(
                    "Error occurred during reservation creation for vehicleId: $vehicleId and dealerId: $dealerId",
                    TAG,
                    exception
                )
            }
        }
    }

    /**
     * Fails without a network call when there is no Success state; otherwise sends the updates for
     * the current reservation id.
     */
    override suspend fun patchReservation(
        reservationUpdateBody: List<ReservationUpdateBody<*>>
    ): Result<Reservation> {
        val currentReservation = this.reservation
        // Only the first body's path is used, and only for log text.
        val updatePath = reservationUpdateBody.firstOrNull()?.path ?: INVALID_PATH_ERROR_MESSAGE

        return if (currentReservation == null) {
            val errorMessage =
                "Error occurred during reservation $updatePath update because reservation is null"
            MyStarLogger.e(errorMessage, TAG)

            Result.failure(AftersalesGenericError(errorMessage = errorMessage))
        } else {
            MyStarLogger.d(
                "patch for: $updatePath was called for reservationId: ${currentReservation.id}",
                TAG
            )

            // The id is captured before the call; on success the returned reservation replaces
            // whatever state is current at that moment.
            when (val patchReservationResult = aftersalesBookingRepository.updateReservation(
                currentReservation.id,
                reservationUpdateBody
            )) {
                is MBResult.Error -> {
                    val errorMessage =
                        "Error occurred during reservation patch $updatePath for reservationId: ${currentReservation.id}"
                    val throwable = patchReservationResult.exception
                    MyStarLogger.e(errorMessage, TAG, throwable)
                    // The repository's exception is returned unchanged and the reservation state
                    // is left as it was.
                    Result.failure(throwable)
                }

                is MBResult.Success -> {
                    val reservation = patchReservationResult.data
                    MyStarLogger.d(
                        "Reservation patch $updatePath with id ${currentReservation.id} was updated with success",
                        TAG
                    )
                    updateReservation(reservation = reservation)
                    Result.success(reservation)
                }
            }
        }
    }


    /**
     * Market configuration and mobility availability are not reset here.
     */
    override suspend fun clear() {
        emit(ReservationManagerState.Empty)
        MyStarLogger.d("Reservation was cleared", TAG)
    }

    /**
     * Emits straight to the mutable flow instead of through emit, so only this method's log line
     * is written.
     */
    private suspend fun updateReservation(reservation: Reservation) {
        mutableReservationFlow.emit(ReservationManagerState.Success(reservation))
        MyStarLogger.d(
            "Reservation state was updated to Success with reservationId: ${reservation.id}",
            TAG
        )
    }


    /**
     * On error an empty MarketConfiguration is emitted, so the flow still leaves null and
     * observers are not left waiting.
     */
    private suspend fun getMarketConfigurations() {
        val language = getMarketConfigurationsLanguage()

        when (val result = aftersalesBookingRepository.getMarketConfigurations(language)) {
            is MBResult.Success -> {
                mutableMarketConfigurationFlow.emit(result.data)
                MyStarLogger.d("Market configuration was fetched with success", TAG)
            }

            is MBResult.Error -> {
                val fallback = result.exception
                mutableMarketConfigurationFlow.emit(MarketConfiguration())
                MyStarLogger.e(
                    "Market configuration was not fetched due to an error. Fallback is loaded",
                    TAG,
                    fallback
                )
            }
        }
    }

    /**
     * Prefers the ingress language when the market lists it, ignoring case, and returns it as
     * given. For example, with supported ["de","en"], ingress "EN" gives "EN" and ingress "fr"
     * gives "de". An empty list or a failed request gives DEFAULT_LANGUAGE.
     */
    private suspend fun getMarketConfigurationsLanguage(): String {
        return when (val result = aftersalesBookingRepository.getConfigurationMarketDetails()) {
            is MBResult.Success -> {
                val supportedLanguages = result.data.supportedLanguages
                val supportedLanguageFromIngress = aftersalesIngressProvider.getLanguage()

                if (supportedLanguageFromIngress != null &&
                    supportedLanguages.any { it.equals(supportedLanguageFromIngress, true) }
                ) {
                    return supportedLanguageFromIngress
                } else if (supportedLanguages.isNotEmpty()) {
                    return supportedLanguages.first()
                }
                DEFAULT_LANGUAGE
            }

            is MBResult.Error -> {
                MyStarLogger.e(
                    "Market configuration details were not fetched due to an error. Fallback language is loaded",
                    TAG
                )
                DEFAULT_LANGUAGE
            }
        }
    }

    /**
     * The flag is true only when the returned list is non-empty.
     */
    private suspend fun getMobilityOptions(reservation: Reservation) {
        when (val result = aftersalesBookingRepository.getMobilityOptions(reservation.id)) {
            is MBResult.Success -> {
                mutableMobilityOptionsAvailableFlow.emit(result.data.isNotEmpty())
                MyStarLogger.d("Mobility options were fetched with success", TAG)
            }

            is MBResult.Error -> {
                // Resets to false so a stale true from an earlier reservation is not kept.
                mutableMobilityOptionsAvailableFlow.emit(false)
                MyStarLogger.e("Mobility options were not fetched due to an error", TAG)
            }
        }
    }

    /**
     * Limits the not-found retry to one. First failure: state is not Invalid, so Invalid is
     * emitted and creation is retried. If the retry also reports not found, the state is already
     * Invalid and Error is emitted instead, ending the recursion.
     */
    private suspend fun processError(
        vehicleId: String,
        dealerId: String,
        throwable: Throwable
    ) {
        if (throwable is AftersalesReservationNotFoundError && reservationInfoFlow.value !is ReservationManagerState.Invalid) {
            emit(ReservationManagerState.Invalid)
            createReservation(vehicleId, dealerId)
            MyStarLogger.e(
                "Reservation not found, creating a new reservation for vehicleId: $vehicleId and dealerId: $dealerId",
                TAG,
                throwable
            )
        } else {
            // Only the message is kept in the state; the original exception type appears only in
            // the log.
            emit(ReservationManagerState.Error(AftersalesGenericError(errorMessage = throwable.message)))
            MyStarLogger.e(
                "Error occurred during reservation creation for vehicleId: $vehicleId and dealerId: $dealerId",
                TAG,
                throwable
            )
        }
    }

    /**
     * take(1) means only the first vehicle info value is checked, and later changes of vehicle are
     * ignored here.
     */
    private fun collectVehicleInfo() {
        MyStarLogger.d(
            "Collecting vehicle info",
            TAG
        )
        coroutineScope.launch {
            vehicleInfoManager.vehicleInfoFlow
                .take(1)
                .collect { vehicleInfo ->
                    if (vehicleInfo == null || vehicleInfo.finOrVin.isEmpty()) {
                        emit(ReservationManagerState.Error(AftersalesGenericError(errorMessage = VEHICLE_ID_IS_NULL_ERROR_MESSAGE)))
                        MyStarLogger.e(
                            "Vehicle ID is null, currently reservation state is Error",
                            TAG
                        )
                    } else {
                        // A matching or non-Success state leaves the reservation state untouched.
                        if (verifyIfCurrentReservationIsValid(vehicleId = vehicleInfo.finOrVin)) {
                            return@collect
                        } else {
                            // Reached only when a Success reservation belongs to a different
                            // finOrVin, for example one injected through the constructor flow or
                            // created before vehicle info arrived.
                            emit(ReservationManagerState.Invalid)
                            MyStarLogger.e(
                                "Currently reservation state is Invalid",
                                TAG
                            )
                        }
                    }
                }
        }
    }

    /**
     * Returns true for every non-Success state, so only an existing reservation for another
     * vehicle counts as invalid.
     */
    @VisibleForTesting
    internal fun verifyIfCurrentReservationIsValid(vehicleId: String): Boolean {
        val currentReservation = reservationInfoFlow.value
        return when (currentReservation) {
            is ReservationManagerState.Success -> currentReservation.reservation.finOrVin == vehicleId
            else -> true
        }
    }

    /**
     * A value equal to the current one does not notify collectors, since StateFlow skips equal
     * values; emitting Invalid twice produces one update.
     */
    @VisibleForTesting
    internal suspend fun emit(reservationManagerState: ReservationManagerState) {
        mutableReservationFlow.emit(reservationManagerState)
        MyStarLogger.d(
            "Reservation state was updated",
            TAG
        )
    }

    /**
     * Read on each access from the live state, so it turns null as soon as the state leaves
     * Success.
     */
    override val reservationId: String?
        get() = when (val reservationState = reservationInfoFlow.value) {
            is ReservationManagerState.Success -> reservationState.reservation.id
            else -> null
        }

    companion object {
        private const val TAG = "ReservationManagerBackend"
        /**
         * Returned whenever neither the ingress language nor the market's list gives a language.
         */
        private const val DEFAULT_LANGUAGE = "en"
    }
}
