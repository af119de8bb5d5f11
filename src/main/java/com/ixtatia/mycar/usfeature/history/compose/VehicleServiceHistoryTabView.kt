/*
 * Renders the vehicle service history tab in Compose as a loading spinner, an empty-state message,
 * or a scrolling list of service events followed by a legal disclaimer.
 * VehicleServiceHistoryTabView gets the view model from Koin, collects its uiState, asks it to
 * refresh, and passes only the loading flag and event list to VehicleServiceHistoryContent.
 * Because that content composable holds no state of its own, the previews can drive it directly
 * with fixed data. Each event row shows its service type and, when present, a date as
 * month/day/year and a mileage in miles.
 */
package com.ixtatia.mycar.usfeature.history.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Headline3Serif
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.history.VehicleServiceHistoryViewModel
import com.ixtatia.mycar.usfeature.history.model.VehicleServiceHistoryEvent
import com.branovex.mbuidesignkit.widgets.divider.MBDivider

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import org.koin.compose.viewmodel.koinViewModel

@Composable
fun VehicleServiceHistoryTabView(
    model: VehicleServiceHistoryViewModel = koinViewModel(),
) {
    // collectAsState recomposes this function on every new uiState emission, and the by delegate
    // reads the latest value each time.
    val state by model.uiState.collectAsState()

    // Keyed on model, so refresh runs on first composition and again only if a different view
    // model instance is passed in. Recompositions caused by state changes do not trigger it again.
    LaunchedEffect(model) {
        model.refresh()
    }

    VehicleServiceHistoryContent(state.isLoading, state.events)
}

@Composable
fun VehicleServiceHistoryContent(
    isLoading: Boolean,
    events: List<VehicleServiceHistoryEvent>,
) {
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surface1),
        contentAlignment = Alignment.Center,
    ) {
        // The branches are checked in order, so the loading flag wins even when events is
        // non-empty. The empty-state view appears only once loading has finished.
        if (isLoading) {
            MyStarLoadingSpinner()
        } else if (events.isEmpty()) {
            NoEventsView()
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {
                // itemsIndexed supplies the index needed for the divider check. events.lastIndex
                // is size minus one, so with five events dividers follow indices 0 through 3.
                itemsIndexed(events) { index, event ->
                    EventLineItem(modifier = Modifier.padding(AppTheme.dimensions.paddingDefault), event = event)
                    // No divider after the last event
                    if (index < events.lastIndex) {
                        MBDivider(
                            modifier =
                                Modifier.padding(
                                    horizontal = AppTheme.dimensions.paddingDefault,
                                    vertical = 0.dp,
                                ),
                            color = AppTheme.colors.grey3,
                        )
                    }
                }

                // The disclaimer is its own item after every event, so it scrolls with the list.
                // It appears only in the non-empty branch, never on the loading or empty screens.
                item {
                    LegalDisclaimerLineItem()
                }
            }
        }
    }
}

@Composable
private fun NoEventsView() {
    Column(
        modifier =
            Modifier.padding(
                horizontal = AppTheme.dimensions.paddingXLarge,
                vertical = 0.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingDefault),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the icon as decorative, leaving the title and subtitle
        // below to carry the meaning for accessibility services.
        Icon(
            painter = painterResource(id = R.drawable.ic_vehicle_service_history_no_record_found),
            contentDescription = null,
            tint = AppTheme.colors.textPrimary,
        )
        Headline3Serif(text = stringResource(id = R.string.mycar_leafpage_vehicleservice_no_record_title))
        Body1(
            text = stringResource(id = R.string.mycar_leafpage_vehicleservice_no_record_subtitle),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
internal fun EventLineItem(
    modifier: Modifier = Modifier,
    event: VehicleServiceHistoryEvent,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingTiny),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingTiny),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_vehicle_service_maintenance),
                contentDescription = null,
                tint = AppTheme.colors.textPrimary,
            )
            Subtitle1(text = event.serviceType)
        }

        // The date and mileage lines are optional. A null value drops the whole line rather than
        // showing a placeholder, so a row may show only its header.
        event.localDate?.let {
            Body1(
                text = it.formatted(),
                color = AppTheme.colors.textSecondary,
            )
        }

        // The mileage number is passed as a format argument to the string resource, which supplies
        // the unit text around it.
        event.mileage?.let {
            Body1(
                text = stringResource(id = R.string.mycar_common_value_unit_distance_mi, it),
                color = AppTheme.colors.textSecondary,
            )
        }
    }
}

@Composable
internal fun LegalDisclaimerLineItem() {
    // The background is applied before the padding, so the grey fill also covers the padded area
    // around the icon and text.
    Row(
        modifier =
            Modifier
                .background(AppTheme.colors.grey4)
                .padding(AppTheme.dimensions.paddingDefault),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            tint = AppTheme.colors.grey2,
            painter = painterResource(id = R.drawable.ic_info_filled),
            contentDescription = null,
        )
        Body1(
            text = stringResource(id = R.string.mycar_leafpage_vehicleservice_history_legal),
            color = AppTheme.colors.textPrimary,
        )
    }
}

/**
 * MM is month and dd is day of month, so 2024-03-03 formats as 03/03/2024. A new formatter is
 * built on each call.
 */
private fun LocalDate.formatted(): String {
    val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
    return format(formatter)
}

@MyStarPreview
@Composable
fun PreviewVehicleServiceHistory() {
    // The index sets month, day and mileage, so event 3 is dated 2024-03-03 with mileage 3 × 2345
    // = 7035.
    val events =
        listOf(1, 2, 3, 4, 5).map { index ->
            VehicleServiceHistoryEvent(
                id = index.toString(),
                serviceType = "Maintenance",
                localDate = LocalDate.of(2024, index, index),
                mileage = index * 2345,
            )
        }

    AppTheme {
        VehicleServiceHistoryContent(
            isLoading = false,
            events = events,
        )
    }
}

@MyStarPreview
@Composable
fun PreviewVehicleServiceHistoryNoEvents() {
    // An empty list exercises the NoEventsView branch, which also shows that the disclaimer is not
    // rendered.
    AppTheme {
        VehicleServiceHistoryContent(
            isLoading = false,
            events = emptyList(),
        )
    }
}

@MyStarPreview
@Composable
fun PreviewVehicleServiceHistoryLoading() {
    AppTheme {
        // One event is passed alongside isLoading = true to show that the spinner still replaces a
        // non-empty list.
        VehicleServiceHistoryContent(
            isLoading = true,
            events =
                listOf(
                    VehicleServiceHistoryEvent(
                        "id",
                        "Maintenance",
                        LocalDate.now(),
                        2345,
                    ),
                ),
        )
    }
}
