/*
 * Renders the service-selection step of service scheduling. A view-model-bound entry composable
 * collects the UI state, fires view tracking and a refresh, and forwards plain values and
 * callbacks to a stateless overload. That overload switches on the loading state between a
 * spinner, an error message and a scrollable list, and keeps local state for a detail dialog
 * opened from a line item's "show more" action. The list works out whether each service row is
 * selected, enabled or disabled from the current selection, a one-package rule and
 * canSelectMoreServices. Three previews render the loading, error and populated layouts.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.MyStarDialog
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.scheduling.SchedulingServicesListViewModel
import com.ixtatia.mycar.usfeature.scheduling.compose.card.ServicePartnerCard
import com.ixtatia.mycar.usfeature.scheduling.compose.component.CardState
import com.ixtatia.mycar.usfeature.scheduling.compose.component.SelectableLineItem
import com.ixtatia.mycar.usfeature.scheduling.compose.component.ServiceSchedulingCard
import com.ixtatia.mycar.usfeature.scheduling.compose.component.ServiceSchedulingDisclaimer
import com.ixtatia.mycar.usfeature.scheduling.compose.component.ServiceSchedulingPageError
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableServiceInfo
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState
import com.ixtatia.mycar.usfeature.scheduling.model.ServicePartner
import org.koin.androidx.compose.koinViewModel

/**
 * Entry point wired to the view model, which Koin supplies by default. All user actions go back to
 * the model, and the new state flows in again through collectAsState.
 */
@Composable
fun ServiceSchedulingServicesListView(
    model: SchedulingServicesListViewModel = koinViewModel()
) {
    // Each emission of the model's UI state recomposes this function and re-reads every field
    // passed below.
    val uiState = model.getUiState().collectAsState()
    // Keyed on Unit, so view tracking fires once when this composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        model.trackView()
    }
    // Keyed on the model, so refresh runs once per model instance and again only if a different
    // model is passed in.
    LaunchedEffect(model) {
        model.refresh()
    }

    // The remember(model) wrappers keep the callback lambdas identical across recompositions, so
    // the list does not see new parameters on every state change.
    ServiceSchedulingServicesListView(
        loadingState = uiState.value.loadingState,
        partner = uiState.value.servicePartner,
        availableServices = uiState.value.servicesList,
        selectedServices = uiState.value.selectedServices,
        tellUsMoreText = uiState.value.tellUsMore?.text,
        canSelectMoreServices = uiState.value.canSelectMoreServices,
        onServiceSelected = remember(model) { { model.toggleServiceSelected(it) } },
        onTellUsMoreTextChanged = remember(model) { { model.tellUsMoreTextUpdate(it) } },
    )
}

/**
 * Stateless overload: it gets all data and callbacks from the caller, so the previews can drive it
 * without a view model.
 */
@Composable
fun ServiceSchedulingServicesListView(
    loadingState: SchedulingPageLoadingState,
    partner: ServicePartner?,
    availableServices: List<AvailableServiceInfo>,
    selectedServices: List<AvailableServiceInfo>,
    tellUsMoreText: String?,
    canSelectMoreServices: Boolean,
    onServiceSelected: (AvailableServiceInfo) -> Unit,
    onTellUsMoreTextChanged: (String) -> Unit,
) {
    // Holds title and description of the open detail dialog, and null means no dialog. Plain
    // remember keeps it only while this stays in composition, so it is lost on configuration
    // change.
    val serviceDetailDescription = remember { mutableStateOf<Pair<String, String>?>(null) }
    Box(
        modifier = Modifier.fillMaxSize().background(AppTheme.colors.surfaceVisualArea),
        contentAlignment = Alignment.TopStart
    ) {
        // Uninitialized is drawn like Loading, so a spinner shows before the first refresh has
        // started.
        when (loadingState) {
            SchedulingPageLoadingState.Uninitialized, SchedulingPageLoadingState.Loading -> {
                MyStarLoadingSpinner(Modifier.align(Alignment.Center))
            }
            SchedulingPageLoadingState.Error -> {
                ServiceSchedulingPageError(
                    modifier = Modifier.align(Alignment.Center),
                    iconId = R.drawable.ic_service_error,
                    message = stringResource(id = R.string.mystar_leafpage_vehicleservice_us_step1_error_message)
                )
            }
            SchedulingPageLoadingState.Success -> {
                // Remembered without keys because it only writes to serviceDetailDescription,
                // which is itself remembered and stable.
                val onLineItemShowMoreClick = remember {
                    { title: String, description: String ->
                        serviceDetailDescription.value = Pair(title, description)
                    }
                }
                ServicesList(
                    partner = partner,
                    availableServices = availableServices,
                    selectedServices = selectedServices,
                    tellUsMoreText = tellUsMoreText,
                    canSelectMoreServices = canSelectMoreServices,
                    onServiceSelected = onServiceSelected,
                    onLineItemShowMoreClick = onLineItemShowMoreClick,
                    onTellUsMoreTextChanged = onTellUsMoreTextChanged
                )
            }
        }
    }

    // Drawn after the Box and outside the when, so an open dialog overlays whatever state is
    // showing. Both the close button and a tap outside set the value back to null, which removes
    // the dialog.
    serviceDetailDescription.value?.let { detailDescription ->
        MyStarDialog(
            title = detailDescription.first,
            description = detailDescription.second,
            primaryButtonText = stringResource(R.string.mystar_generic_close),
            primaryButtonCallback = remember { { serviceDetailDescription.value = null } },
            dismissOnClickOutside = true,
            onDismiss = remember { { serviceDetailDescription.value = null } },
        )
    }
}

/**
 * Builds the scrollable content: partner card, the selectable services with an optional free-text
 * item, and the price disclaimer.
 */
@Composable
private fun ServicesList(
    partner: ServicePartner?,
    availableServices: List<AvailableServiceInfo>,
    selectedServices: List<AvailableServiceInfo>,
    tellUsMoreText: String?,
    canSelectMoreServices: Boolean,
    onServiceSelected: (AvailableServiceInfo) -> Unit,
    onLineItemShowMoreClick: (String, String) -> Unit,
    onTellUsMoreTextChanged: (String) -> Unit,
) {
    // A selection may hold at most one package through this UI, because once any package is
    // selected every other package row is disabled below.
    val isPackageSelected = selectedServices.any { it.isPackage }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surfaceVisualArea)
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = 0.dp,
                vertical = AppTheme.dimensions.paddingDefault
            ),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingDefault),
        horizontalAlignment = Alignment.Start,
    ) {
        ServicePartnerCard(servicePartner = partner)
        ServiceSchedulingCard(
            subtitle = stringResource(R.string.mystar_leafpage_vehicleservice_us_services),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall)
            ) {
                // The when checks run in order. A selected row is matched first, so it stays
                // clickable and can be deselected even when canSelectMoreServices is false.
                // Example: with "B" Service selected, "A" Service is a package while a package is
                // selected, so it becomes Disabled. A non-package row then becomes Enabled only if
                // canSelectMoreServices is true. Membership uses AvailableServiceInfo equality.
                availableServices.forEach { availableService ->
                    val cardState = when {
                        selectedServices.contains(availableService) -> CardState.Selected
                        availableService.isPackage && isPackageSelected -> CardState.Disabled
                        canSelectMoreServices -> CardState.Enabled
                        else -> CardState.Disabled
                    }
                    // Selected and Enabled rows both take clicks, so the same callback serves to
                    // select and deselect, and the entry point routes it to toggleServiceSelected.
                    val isClickable = cardState != CardState.Disabled

                    // The click lambda is keyed on the callback and the service, because remember
                    // inside forEach is positional and would otherwise keep a stale service if the
                    // list order changed. A null price shows the "price unknown" string. A null
                    // showMoreDescription passes a null onShowMoreClick, and the dialog callback
                    // receives the row's title and that description.
                    SelectableLineItem(
                        modifier = Modifier.clickable(
                            enabled = isClickable,
                            onClick = remember(onServiceSelected, availableService) {
                                { onServiceSelected(availableService) }
                            },
                        ),
                        title = availableService.title,
                        price = availableService.priceFormatted
                            ?: stringResource(R.string.mystar_leafpage_vehicleservice_us_price_unknown),
                        isRecommended = availableService.isRecommended,
                        onShowMoreClick = availableService.showMoreDescription?.let { description ->
                            remember(onLineItemShowMoreClick, availableService, description) {
                                { onLineItemShowMoreClick(availableService.title, description) }
                            }
                        },
                        state = cardState,
                        description = availableService.shortDescription,
                    )
                }

                // A null text hides the free-text item entirely. Any non-null value, even an empty
                // one, shows it with that text as its starting content.
                if (tellUsMoreText != null) {
                    TellUsMoreLineItem(
                        defaultText = tellUsMoreText,
                        onTextChanged = onTellUsMoreTextChanged,
                    )
                }
            }
        }

        // The disclaimer is the last child of the column, so it scrolls with the list rather than
        // staying pinned.
        ServiceSchedulingDisclaimer(
            overline = stringResource(R.string.mystar_leafpage_vehicleservice_us_price_disclaimer_title),
            text = stringResource(R.string.mystar_leafpage_vehicleservice_us_price_disclaimer_body)
        )
    }
}

/**
 * Loading state with no data, so only the centred spinner renders.
 */
@TypePreview
@Composable
private fun ServicesLoadingPreview() {
    AppTheme {
        ServiceSchedulingServicesListView(
            loadingState = SchedulingPageLoadingState.Loading,
            partner = null,
            availableServices = emptyList(),
            selectedServices = emptyList(),
            tellUsMoreText = null,
            canSelectMoreServices = true,
            onServiceSelected = {},
            onTellUsMoreTextChanged = {},
        )
    }
}

/**
 * Error state, showing the centred error icon and message.
 */
@TypePreview
@Composable
private fun ServicesErrorPreview() {
    AppTheme {
        ServiceSchedulingServicesListView(
            loadingState = SchedulingPageLoadingState.Error,
            partner = null,
            availableServices = emptyList(),
            selectedServices = emptyList(),
            tellUsMoreText = null,
            canSelectMoreServices = true,
            onServiceSelected = {},
            onTellUsMoreTextChanged = {},
        )
    }
}

@ThemePreview
@Composable
private fun ServicesListPreview() {
    // Sample rows cover both packages, a recommended item, missing prices that fall back to the
    // unknown-price text, and rows without descriptions or a show-more detail.
    val previewServiceList = listOf(
        AvailableServiceInfo(
            title = "\"A\" Service",
            isPackage = true,
            isRecommended = true,
            priceFormatted = "\u007E\$500",
            shortDescription = "This is what the A Service has.",
            showMoreDescription = "The A Service has all this stuff plus extra stuff that we have and it's an A service including Lorem Ipsum and other similar things.",
        ),
        AvailableServiceInfo(
            title = "\"B\" Service",
            isPackage = true,
            isRecommended = false,
            priceFormatted = "\u007E\$300",
            shortDescription = "This is what the B Service has.",
            showMoreDescription = "The B Service has all this stuff plus extra stuff that we have and it's a B service including Lorem Ipsum and other similar things.",
        ),
        AvailableServiceInfo(
            title = "Diagnostic Scan",
            isRecommended = false,
            priceFormatted = null,
            shortDescription = "Get diagnostics.",
        ),
        AvailableServiceInfo(
            title = "Four Wheel Alignment",
            isRecommended = false,
            priceFormatted = "\u007E\$10",
        ),
        AvailableServiceInfo(
            title = "More Stuff",
            isRecommended = false,
            priceFormatted = null,
            shortDescription = "Get diagnostics.",
        ),
        AvailableServiceInfo(
            title = "And Another",
            isRecommended = false,
            priceFormatted = "\u007E\$10",
        ),
    )
    AppTheme {
        ServiceSchedulingServicesListView(
            loadingState = SchedulingPageLoadingState.Success,
            partner = ServicePartner("My Dealership", "123 Fake St, Somewhere, CA 12345"),
            availableServices = previewServiceList,
            selectedServices = previewServiceList.subList(1, 1),
            tellUsMoreText = "test text",
            canSelectMoreServices = true,
            onServiceSelected = remember { {} },
            onTellUsMoreTextChanged = remember { {} },
        )
    }
}
