/*
 * Polls a parking API for the selected vehicle's active street-parking session and fetches one-off
 * details for a single spot, passing every outcome to an ActiveParkingObserver. Both paths first
 * load the cached user and the selected vehicle id; if either is missing, nothing is launched and
 * the observer is never called. The poll loop runs in a Job on the caller's scope, kept in
 * pollingJob so cancelPolling can stop it. Each Result is turned into observer callbacks by a
 * when, and cancelled requests are only logged.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import androidx.annotation.VisibleForTesting
import com.ixtatia.mmparkinglib.offstreet.enums.DistanceUnit
import com.ixtatia.mmparkinglib.shared.utils.ParkingGarageType
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.parking.StreetParkingPayment
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.VehicleRepo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActiveParkingFetcher(private val parkingRepository : ParkingApi) {

    /**
     * Null until a poll loop is launched and again after cancelPolling; each successful
     * startPolling overwrites it with the new loop.
     */
    private var pollingJob: Job? = null

    /**
     * Suspends only while the cached user loads; it returns once the loop is launched and does not
     * wait for any poll.
     */
    suspend fun startPolling(
        observer: ActiveParkingObserver,
        coroutineScope: CoroutineScope
    ) {
        fetchActiveSession(observer, coroutineScope)
    }

    fun cancelPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }

    private suspend fun fetchActiveSession(
        observer: ActiveParkingObserver,
        coroutineScope: CoroutineScope
    ) {
        // The lambda runs only when the cached user loaded successfully, and the early return
        // skips launching when no vehicle is selected.
        loadCachedUser { user ->
            val vin = VehicleRepo.selectedVehicleId() ?: return@loadCachedUser
            pollingJob = coroutineScope.launch {
                // The user and vin are captured once, so a later vehicle change is not seen until
                // polling restarts; in practice the loop stops only through cancellation.
                repeat(Int.MAX_VALUE) {
                    val result = parkingRepository.fetchActiveParkingSessions(
                        vinId = vin,
                        ciam = user.ciamId,
                    )

                    handleActiveSessionResponse(result, observer)

                    // The 30000 ms wait starts after each response is handled, so polls come 30 s
                    // plus request time apart; delay is also where cancelPolling takes effect.
                    delay(POLLING_DELAY_IN_MS)
                }
            }
        }
    }

    @VisibleForTesting
    internal fun handleActiveSessionResponse(
        result: Result<StreetParkingPayment>,
        observer: ActiveParkingObserver
    ) {
        when (result) {
            is OnSuccess -> {
                observer.onActiveParkingSession(result.get())
            }
            is OnError -> {
                observer.onActiveParkingSessionFailed()
                MyStarLogger.e("Active Parking Session Request Failed : ${result.exception}")
            }
            is OnCancelException -> {
                MyStarLogger.e("Active Parking Session Request Cancelled : ${result.exception}")
            }
        }
    }

    suspend fun fetchParkingDetails(
        spotId: String,
        parkingType: ParkingGarageType,
        observer: ActiveParkingObserver,
        coroutineScope: CoroutineScope,
        stopParking: Boolean = false,
        distanceUnit: DistanceUnit
    ) {
        loadCachedUser {
            val vin = VehicleRepo.selectedVehicleId() ?: return@loadCachedUser
            // This Job is not stored, so cancelPolling does not stop it; only cancelling
            // coroutineScope does.
            coroutineScope.launch {
                val result = parkingRepository.fetchOnStreetParkingDetailsFromLocationId(
                        vinId = vin,
                        ciam = it.ciamId,
                        spotId = spotId,
                        parkingType = parkingType,
                        distance = distanceUnit
                    )
                handleParkingDetailResponse(result, stopParking, observer)
            }
        }
    }

    @VisibleForTesting
    internal fun handleParkingDetailResponse(
        result: Result<ParkingPoint>,
        stopParkingAction: Boolean,
        observer: ActiveParkingObserver
    ) {
        when (result) {
            is OnSuccess -> {
                result.get().apply {
                    // Stamps the returned point with the caller's stop flag (false by default)
                    // before the observer sees it.
                    stopPayment = stopParkingAction
                    observer.onShowParkingDetailFragment(this)
                }
            }
            is OnError -> {
                MyStarLogger.e("Parking Detail Request Failed : ${result.exception}")
                // The message may be null, and the observer receives it as is.
                observer.onParkingDetailRequestFailed(result.exception.message)
            }
            is OnCancelException -> {
                MyStarLogger.e("Parking Detail Request Cancelled : ${result.exception}")
            }
        }
    }

    /**
     * Any result other than Success drops the request without a callback or a log entry.
     */
    private suspend fun loadCachedUser(onCachedUserReady: (User) -> Unit) {
        val userResult = IngressRepository.loadCachedUserAsync()
        if (userResult is MBResult.Success) {
            onCachedUserReady(userResult.data)
        }
    }

    companion object {
        private const val POLLING_DELAY_IN_MS = 30000L
    }
}
