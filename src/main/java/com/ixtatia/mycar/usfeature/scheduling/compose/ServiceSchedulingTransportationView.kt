/*
 * Renders the transportation-choice step of service scheduling. A stateful overload collects the
 * view model's ui state, runs a one-time tracking effect and a refresh effect, and passes plain
 * values plus the view model's selectTransport callback to a stateless overload. The stateless
 * overload uses the loading state to choose between a spinner, an error panel and the option list.
 * The list marks each option as enabled, selected or disabled by comparing it with the current
 * selection. Previews call the stateless overload with fixed data, so no view model is needed.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.scheduling.SchedulingTransportationViewModel
import com.ixtatia.mycar.usfeature.scheduling.compose.component.CardState
import com.ixtatia.mycar.usfeature.scheduling.compose.component.SelectableLineItem
import com.ixtatia.mycar.usfeature.scheduling.compose.component.ServiceSchedulingCard
import com.ixtatia.mycar.usfeature.scheduling.compose.component.ServiceSchedulingDisclaimer
import com.ixtatia.mycar.usfeature.scheduling.compose.component.ServiceSchedulingPageError
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableTransportationInfo
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState
import org.koin.androidx.compose.koinViewModel

@Composable
fun ServiceSchedulingTransportationView(
    modifier: Modifier = Modifier,
    model: SchedulingTransportationViewModel = koinViewModel()
) {
    // collectAsState recomposes this function on each new uiState value, so the stateless view
    // always gets the latest loading state, options and selection together.
    val uiState by model.uiState.collectAsState()
    // Keyed on Unit, this effect calls trackView once when the composable enters composition, not
    // on every recomposition; it fires again only after the composable leaves and re-enters
    // composition.
    LaunchedEffect(Unit) {
        model.trackView()
    }
    // Keyed on model, this effect calls refresh on first composition and again whenever a
    // different view model instance is passed in.
    LaunchedEffect(model) {
        model.refresh()
    }
    ServiceSchedulingTransportationView(
        modifier = modifier,
        loadingState = uiState.loadingState,
        rideOptions = uiState.transportOptions,
        selectedOption = uiState.selectedTransport,
        onOptionSelected = model::selectTransport
    )
}

/**
 * Takes everything as parameters and holds no state of its own, which lets the previews below
 * render each loading state directly.
 */
@Composable
fun ServiceSchedulingTransportationView(
    modifier: Modifier = Modifier,
    loadingState: SchedulingPageLoadingState,
    rideOptions: List<AvailableTransportationInfo>,
    selectedOption: AvailableTransportationInfo? = null,
    onOptionSelected: (AvailableTransportationInfo) -> Unit
) {
    // The Box uses a fresh Modifier, not the caller's modifier; that modifier reaches only the
    // card in the Success branch, so the spinner and error layouts do not receive it.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = AppTheme.colors.surfaceVisualArea)
    ) {
        when (loadingState) {
            // Uninitialized and Loading both show the spinner, so no option rows are drawn until
            // the state becomes Success.
            SchedulingPageLoadingState.Uninitialized, SchedulingPageLoadingState.Loading -> {
                MyStarLoadingSpinner(modifier = Modifier.align(Alignment.Center))
            }

            // In the Error state, rideOptions and selectedOption are not read at all.
            SchedulingPageLoadingState.Error -> ServiceSchedulingPageError(
                modifier = Modifier.align(Alignment.Center),
                iconId = R.drawable.ic_transport_error,
                message = stringResource(id = R.string.mystar_leafpage_vehicleservice_us_step2_error_message)
            )

            SchedulingPageLoadingState.Success -> TransportListView(
                modifier = modifier,
                rideOptions = rideOptions,
                selectedOption = selectedOption,
                onOptionSelected = onOptionSelected
            )
        }

    }
}

@Composable
private fun TransportListView(
    modifier: Modifier,
    rideOptions: List<AvailableTransportationInfo>,
    selectedOption: AvailableTransportationInfo? = null,
    onOptionSelected: (AvailableTransportationInfo) -> Unit
) {
    // Because padding comes after verticalScroll, it is applied inside the scrolling content and
    // scrolls along with the card and disclaimer.
    Column(
        modifier = Modifier.fillMaxSize()
            .background(color = AppTheme.colors.surfaceVisualArea)
            .verticalScroll(rememberScrollState())
            .padding(vertical = AppTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingDefault)
    ) {
        ServiceSchedulingCard(modifier = modifier) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall)
            ) {
                // An empty rideOptions list leaves the card with no rows, while the disclaimer
                // below still shows.
                rideOptions.forEach { item ->
                    val state = when {
                        // With no selection, every row is Enabled; once one is chosen, only the
                        // matching row (by equals) is Selected and all others are Disabled. For
                        // example, with five options and options[1] selected, row 1 is Selected
                        // and rows 0, 2, 3 and 4 are Disabled.
                        selectedOption == null -> CardState.Enabled
                        selectedOption == item -> CardState.Selected
                        else -> CardState.Disabled
                    }

                    // The clickable here does not check state, so tapping a Disabled or already
                    // Selected row still calls onOptionSelected with that item.
                    SelectableLineItem(
                        modifier = Modifier.clickable { onOptionSelected(item) },
                        title = item.title,
                        description = item.shortDescription,
                        state = state
                    )
                }
            }
        }

        ServiceSchedulingDisclaimer(
            overline = stringResource(R.string.mystar_leafpage_vehicleservice_us_transport_disclaimer_othertypes_title),
            text = stringResource(R.string.mystar_leafpage_vehicleservice_us_transport_disclaimer_othertypes)
        )
    }
}

@MyStarPreview
@Composable
private fun RideSelectionPreview() {
    // Five options with options[1] selected show one Selected row and four Disabled rows.
    val options = listOf(
        AvailableTransportationInfo(type = "TYPE", title = "No Ride Needed", shortDescription = "I have my own ride. I'll drop my vehicle off and be on my way."),
        AvailableTransportationInfo(type = "TYPE", title = "Wait On-Site", shortDescription = "I'll drop my vehicle off and relax in the waiting area until my vehicle is ready."),
        AvailableTransportationInfo(type = "TYPE", title = "Rideshare", shortDescription = "I'd like an Uber/Lyft or similar service."),
        AvailableTransportationInfo(type = "TYPE", title = "Shuttle Service", shortDescription = "I'd like to use my dealer's Shuttle Service to go home or to a nearby location."),
        AvailableTransportationInfo(type = "TYPE", title = "Loaner Vehicle", shortDescription = "I'd like to reserve a loaner vehicle.", additionalInfo = "More stuff in pop up info dialog"),
    )
    AppTheme {
        ServiceSchedulingTransportationView(
            loadingState = SchedulingPageLoadingState.Success,
            rideOptions = options,
            selectedOption = options[1],
            onOptionSelected = {}
        )
    }
}

@Composable
private fun ErrorPreview() {
    AppTheme {
        // The empty options list is never read, because the Error branch ignores it.
        ServiceSchedulingTransportationView(
            loadingState = SchedulingPageLoadingState.Error,
            rideOptions = emptyList(),
            selectedOption = null,
            onOptionSelected = {}
        )
    }
}

@Composable
private fun LoadingPreview() {
    AppTheme {
        // Loading shows only the spinner, so the empty list and null selection have no effect.
        ServiceSchedulingTransportationView(
            loadingState = SchedulingPageLoadingState.Loading,
            rideOptions = emptyList(),
            selectedOption = null,
            onOptionSelected = {}
        )
    }
}
