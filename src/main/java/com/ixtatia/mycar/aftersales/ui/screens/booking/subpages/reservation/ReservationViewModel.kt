/*
 * Creates a reservation for the vehicle's service dealer as soon as the view model is built, and
 * exposes progress as Compose state. The init block finds the dealer with the SERVICE role in the
 * current vehicle info and hands it to createReservation, or sets an error if there is none.
 * createReservation checks the VIN and asks ReservationManager to create the reservation. It then
 * collects the manager's reservation flow and maps each emission onto ReservationState. retry
 * reruns the same path, and onDestroy stops the running collector.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.reservation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mycar.aftersales.data.domain.reservation.ReservationManager
import com.ixtatia.mycar.aftersales.data.domain.reservation.ReservationManagerState
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.DealerRole
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("MaxLineLength")
private const val DEALER_ID_ERROR_MESSAGE =
    "cant post reservation, dealer id is null"

private const val TAG = "ReservationViewModel"

private const val RESERVATION_UNKNOWN_ERROR_MESSAGE = "Unknown error"

private const val VEHICLE_ID_ERROR_MESSAGE = "cant post reservation, vehicle id is null"

class ReservationViewModel(
    private val vehicleInfoManager: VehicleInfoManager,
    private val reservationManager: ReservationManager,
    private var reservationJob: Job? = null,
) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Starts as Loading so the UI shows progress until init or the collector sets a result; only
     * this class can assign it.
     */
    var state: ReservationState by mutableStateOf(ReservationState.Loading)
        private set

    val finOrVin: String?
        get() = vehicleInfoManager.vehicleInfoFlow.value?.finOrVin

    init {
        val preferredServiceDealer =
            vehicleInfoManager.vehicleInfoFlow.value?.let { getPreferredServiceDealer(it) }
        if (preferredServiceDealer != null) {
            createReservation(preferredServiceDealer)
        } else {
            errorState(DEALER_ID_ERROR_MESSAGE)
        }
    }

    fun createReservation(dealer: VehicleDealer) {
        // Cancels the previous request's collector, so two collectors never write state at the
        // same time.
        reservationJob?.cancel()
        reservationJob = viewModelScope.launch {
            val vin = finOrVin
            if (vin == null) {
                errorState(VEHICLE_ID_ERROR_MESSAGE)
                return@launch
            }

            state = ReservationState.Loading
            // Any return value is ignored; the outcome is read only from reservationInfoFlow
            // below.
            reservationManager.createReservation(vin, dealer.dealerId)

            // collect suspends while the flow emits, so the job ends only when it is cancelled or
            // the flow completes.
            reservationManager.reservationInfoFlow.collect { reservationState ->
                state = when (reservationState) {
                    is ReservationManagerState.Success ->
                        ReservationState.Success(reservationState.reservation)

                    is ReservationManagerState.Error -> {
                        // Uses a fixed text when the exception has no message, so Error always
                        // carries a string.
                        val message = reservationState.exception.message
                            ?: RESERVATION_UNKNOWN_ERROR_MESSAGE
                        MyStarLogger.w(message, TAG)
                        ReservationState.Error(message)
                    }

                    else -> ReservationState.Loading
                }
            }
        }
    }

    fun retry(dealer: VehicleDealer) {
        createReservation(dealer)
    }

    /**
     * Runs only if this view model is registered as an observer on a lifecycle.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        reservationJob?.cancel()
        super.onDestroy(owner)
    }

    private fun errorState(message: String) {
        state = ReservationState.Error(message)
        MyStarLogger.w(message, TAG)
    }

    /**
     * Returns the first dealer whose role is SERVICE, or null if no dealer has that role.
     */
    private fun getPreferredServiceDealer(vehicleInfo: VehicleInfo) =
        vehicleInfo.dealers.find { it.role == DealerRole.SERVICE }
}
