/*
 * Shows a card of selectable appointment time slots, laid out four to a row at equal widths.
 * TimeslotsCard puts a subtitle on the scheduling card and hands the list to TimeslotsContent.
 * TimeslotsContent measures the row's width and turns it into one item's width. TimeslotsItem
 * draws each slot as a clickable outlined card and marks the selected one by colour. The caller
 * owns the selection: a click only reports the slot back, so selectedTimeslot must be updated from
 * outside for the highlight to move.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.scheduling.compose.component.ServiceSchedulingCard
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import androidx.compose.foundation.layout.ExperimentalLayoutApi

/**
 * Used both as the FlowRow's row limit and as the divisor in the item-width formula, so changing
 * it keeps the two in step.
 */
private const val ITEMS_PER_ROW = 4

@Composable
fun TimeslotsCard(
    modifier: Modifier = Modifier,
    availableTimeslots: List<OffsetDateTime>,
    selectedTimeslot: OffsetDateTime?,
    is24HourFormat: Boolean,
    onTimeslotSelected: (OffsetDateTime) -> Unit
) {
    ServiceSchedulingCard(
        modifier = modifier,
        subtitle = stringResource(R.string.mystar_leafpage_vehicleservice_us_step3_slots)
    ) {
        TimeslotsContent(
            availableTimeslots = availableTimeslots,
            selectedTimeslot = selectedTimeslot,
            is24HourFormat = is24HourFormat,
            onTimeslotsClicked = onTimeslotSelected,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TimeslotsContent(
    availableTimeslots: List<OffsetDateTime>,
    selectedTimeslot: OffsetDateTime?,
    is24HourFormat: Boolean,
    onTimeslotsClicked: (OffsetDateTime) -> Unit
) {
    val paddingSmall = AppTheme.dimensions.paddingSmall
    val density = LocalDensity.current
    val paddingSmallPx = with(density) { paddingSmall.toPx() }
    // Holds the measured width of the whole row in pixels, not one item's width. It starts at 0
    // until the first size change is reported.
    var singleItemWidthState by remember { mutableIntStateOf(0) }
    // Width of one item so that ITEMS_PER_ROW items and the spacing between them fill the row
    val singleItemWidth by remember {
        // Recomputes whenever the measured row width changes. For example, a 1000px row with
        // paddingSmall at 16px and density 2.0 gives (1000 - 16*3) / 4 = 238px, divided by 2.0 =
        // 119dp per item.
        derivedStateOf {
            ((singleItemWidthState - (paddingSmallPx * (ITEMS_PER_ROW - 1))) / ITEMS_PER_ROW / density.density).dp
        }
    }

    FlowRow(
        modifier = Modifier.fillMaxWidth().onSizeChanged {

            // Writing the row width here sets off a recomposition with the new item width. The
            // first layout therefore uses the width derived from the initial 0.
            singleItemWidthState = it.width
        },
        horizontalArrangement = Arrangement.spacedBy(paddingSmall),
        verticalArrangement = Arrangement.spacedBy(paddingSmall),
        maxItemsInEachRow = ITEMS_PER_ROW
    ) {
        // A slot is selected when OffsetDateTime.equals holds, which compares both local date-time
        // and offset. The same instant expressed with a different offset does not match.
        for (timeslot in availableTimeslots) {
            TimeslotItem(
                modifier = Modifier
                    .requiredWidth(singleItemWidth)
                    .wrapContentHeight(),
                dateTime = timeslot,
                is24HourFormat = is24HourFormat,
                isSelected = timeslot == selectedTimeslot,
                onTimeslotClicked = onTimeslotsClicked
            )
        }
    }
}

@Composable
private fun TimeslotItem(
    modifier: Modifier = Modifier,
    dateTime: OffsetDateTime,
    is24HourFormat: Boolean,
    isSelected: Boolean,
    onTimeslotClicked: (OffsetDateTime) -> Unit
) {
    val cardColor = AppTheme.colors.surface3
    val cardElevation = AppTheme.dimensions.elevation1
    // Selection only changes the border and text colour. Container colour and elevation stay the
    // same for every slot.
    val borderColor = if (isSelected) {
        AppTheme.colors.accentPrimary
    } else {
        AppTheme.colors.grey3
    }

    // Clicking reports this item's own dateTime. It still fires when the slot is already selected,
    // so the caller sees repeated clicks.
    OutlinedCard(
        onClick = { onTimeslotClicked(dateTime) },
        modifier = modifier,
        shape = AppTheme.shapes.roundedCornerLargeRadius,
        colors = CardDefaults.cardColors(containerColor = cardColor),
        elevation = CardDefaults.cardElevation(defaultElevation = cardElevation),
        border = BorderStroke(1.dp, borderColor)

    ) {
        Body2(
            modifier = Modifier.fillMaxWidth().padding(AppTheme.dimensions.paddingMedium),
            text = formatTimeslot(dateTime, is24HourFormat),
            color = if (isSelected) {
                AppTheme.colors.accentPrimary
            } else {
                AppTheme.colors.textPrimary
            },
            textAlign = TextAlign.Center
        )
    }
}


/**
 * Formats the slot's own local time in its offset, not the device's zone, using the default
 * locale. For 14:30, "H:mm" gives 14:30 and "h:mm a" gives 2:30 PM. For 09:05, the results are
 * 9:05 and 9:05 AM.
 */
private fun formatTimeslot(dateTime: OffsetDateTime, is24HourFormat: Boolean): String {
    val formatter = if (is24HourFormat) {
        DateTimeFormatter.ofPattern("H:mm")
    } else {
        DateTimeFormatter.ofPattern("h:mm a")
    }
    return dateTime.format(formatter)
}

@MyStarPreview
@Composable
fun TimeslotsSectionPreview() {
    // Builds slots for hours 0 to 10 on today's date at minute 0. Seconds and nanoseconds are kept
    // from now().
    val availableSlots12hr = (0..10)
        .map { OffsetDateTime.now().withHour(it).withMinute(0) }

    // Keeps hours 6 to 10, five slots, which fill one full row and start a second.
    val lastFiveAvailableSLots = availableSlots12hr.takeLast(5)
    // The 10:00 slot comes from the same list, so it equals an item shown and appears highlighted.
    val lastTimeSlotSelected = availableSlots12hr.last()
    AppTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(AppTheme.dimensions.paddingLarge))
            Text("With slot selected:", style = MaterialTheme.typography.titleMedium)

            TimeslotsCard(
                availableTimeslots = lastFiveAvailableSLots,
                selectedTimeslot = lastTimeSlotSelected,
                is24HourFormat = true,
                onTimeslotSelected = {},
            )
            Spacer(Modifier.height(AppTheme.dimensions.paddingLarge))
            Text("No slots selected:", style = MaterialTheme.typography.titleMedium)
            // The same slots with nothing selected, so every item uses the grey border and primary
            // text colour.
            TimeslotsCard(
                availableTimeslots = lastFiveAvailableSLots,
                selectedTimeslot = null,
                is24HourFormat = true,
                onTimeslotSelected = {},
            )
        }
    }
}
