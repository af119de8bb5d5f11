/*
 * Starts creating a reservation for the given dealer once per saved screen state, then renders the
 * state of the view model. It shows a skeleton while loading and an error screen with a retry
 * button on failure. On success it passes the reservation id to nextStep. By default the view
 * model comes from Koin.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.reservation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.setValue
import org.koin.androidx.compose.koinViewModel

import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.error.OabErrorOrEmptyScreen
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.loading.compose.ReservationSkeletonScreen
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer

@Composable
fun ReservationInitialStateScreen(
    dealer: VehicleDealer,
    nextStep: (String) -> Unit,
    reservationViewModel: ReservationViewModel = koinViewModel(),
) {
    // Saved across recreation so the reservation is only created once
    var workCompleted by rememberSaveable { mutableStateOf(false) }
    // The effect is keyed on Unit, so it runs when the screen first enters composition. The saved
    // flag stops a second createReservation when the screen is recreated and the effect launches
    // again.
    LaunchedEffect(Unit) {
        if (!workCompleted) {
            reservationViewModel.createReservation(dealer)
            workCompleted = true
        }
    }
    val state = reservationViewModel.state
    // Retry calls retry with the same dealer instead of createReservation, and it is not guarded
    // by the saved flag.
    ReservationInitialStateContent(state, onRetry = { reservationViewModel.retry(dealer) }, nextStep)
}

@Composable
private fun ReservationInitialStateContent(state: ReservationState, onRetry: () -> Unit, nextStep: (String) -> Unit) =
    when (state) {
        ReservationState.Loading -> ReservationSkeletonScreen()
        is ReservationState.Error -> OabErrorOrEmptyScreen(
            title = stringResource(R.string.mystar_leafpage_oab_prepare_booking_error_title),
            primaryButtonText = stringResource(R.string.mystar_leafpage_oab_prepare_booking_retry_button),
            onPrimaryButtonClick = { onRetry() },
        )
        is ReservationState.Success -> LaunchedEffect(state.reservation.id) { nextStep(state.reservation.id) }
    }

@MyStarPreview
@Composable
fun OabScreenPreview() {
    // The preview drives the content directly with the loading state and no-op callbacks, so it
    // needs no view model.
    ReservationInitialStateContent(
        state = ReservationState.Loading,
        onRetry = {},
        nextStep = {},
    )
}
