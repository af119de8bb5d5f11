/*
 * Renders the timeslot part of a booking screen as a titled header over a grid of selectable time
 * cards, four per row. TimeslotsSection stacks the header above the grid and passes the timeslot
 * list, selected time, clock format, formatter and click callback down to it. The grid measures
 * its own width after layout and derives one fixed card width from it, so four cards and their
 * gaps fill a row. Each card compares its time with the selected time to choose accent or default
 * colours, and sends taps back through the shared callback.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixtatia.mbuikit.utils.dpToPx
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Overline
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import java.time.LocalTime
import org.koin.compose.koinInject
import androidx.compose.foundation.layout.ExperimentalLayoutApi

/**
 * Used both as FlowRow's row limit and as the divisor for the card width, so the two stay in step
 * when it changes.
 */
private const val ITEMS_PER_ROW = 4
private val headerCardTitlePadding = 20.dp

/**
 * formatUtils defaults to a Koin-injected instance, so callers can pass their own instead.
 */
@Composable
fun TimeslotsSection(
    modifier: Modifier = Modifier,
    availableTimeslots: List<TimeslotItem>,
    selectedTimeslot: LocalTime?,
    is24HourFormat: Boolean,
    onTimeslotsClicked: (TimeslotItem) -> Unit,
    formatUtils: FormatTimeUtils = koinInject(),
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface1)
    ) {
        TimeslotsHeader()
        TimeslotsContent(
            availableTimeslots = availableTimeslots,
            is24HourFormat = is24HourFormat,
            onTimeslotsClicked = onTimeslotsClicked,
            formatUtils = formatUtils,
            selectedTimeslot = selectedTimeslot,
        )
    }
}

@Composable
private fun TimeslotsHeader() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface1)
    ) {
        Overline(
            text = stringResource(id = R.string.mystar_leafpage_oab_timeslots_time_section_title),
            modifier = Modifier
                .padding(headerCardTitlePadding)
                .fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
        )
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingDefault),
            thickness = AppTheme.dimensions.expandableListDividerHeight,
            color = AppTheme.colors.grey3,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TimeslotsContent(
    availableTimeslots: List<TimeslotItem>,
    is24HourFormat: Boolean,
    selectedTimeslot: LocalTime?,
    onTimeslotsClicked: (TimeslotItem) -> Unit,
    formatUtils: FormatTimeUtils,
) {
    // Pixels per dp, used to turn the measured pixel width back into dp.
    val density = LocalDensity.current.density
    // The gap in whole dp; toInt drops any fractional part before it enters the width calculation.
    val paddingBetween4Boxes = AppTheme.dimensions.paddingSmall.value.toInt()
    val sysResources = LocalContext.current.resources
    // The gap is subtracted from the measured pixel width, so it has to be in pixels too.
    val paddingPx = dpToPx(sysResources, paddingBetween4Boxes)
    // Starts at 0 and is only set by onSizeChanged after the first measure; the change recomposes
    // the cards with their real width.
    var width by remember { mutableIntStateOf(0) }
    // Width of one timeslot so that ITEMS_PER_ROW items and the gaps between them fill the row
    val singleItemWidth by remember {
        // For example, a width of 1080 px, a gap of 24 px and a density of 3 give (1080 - 24 × 3)
        // / 4 / 3 = 84 dp. Because of derivedStateOf, readers recompose only when this result
        // changes.
        derivedStateOf {
            ((width - paddingPx * (ITEMS_PER_ROW - 1)) / ITEMS_PER_ROW / density).dp
        }
    }

    // onSizeChanged comes after padding in the chain, so it reports the width inside the padding,
    // which is the space the cards share.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimensions.paddingDefault)
            .onSizeChanged { width = it.width },
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
        maxItemsInEachRow = ITEMS_PER_ROW,
    ) {
        // requiredWidth makes each card exactly the computed width, whatever constraints FlowRow
        // offers. Selection is matched by time: a null selection highlights no card, and duplicate
        // times would all be highlighted.
        availableTimeslots.forEach { item ->
            TimeslotItem(
                item = item,
                is24HourFormat = is24HourFormat,
                modifier = Modifier
                    .requiredWidth(singleItemWidth)
                    .wrapContentHeight(),
                isSelected = item.time == selectedTimeslot,
                onTimeslotsClicked = onTimeslotsClicked,
                formatUtils = formatUtils,
            )
        }
    }
}

@Composable
private fun TimeslotItem(
    modifier: Modifier = Modifier,
    item: TimeslotItem,
    is24HourFormat: Boolean,
    isSelected: Boolean,
    onTimeslotsClicked: (TimeslotItem) -> Unit,
    formatUtils: FormatTimeUtils,
) {
    val context = LocalContext.current
    // The whole item is passed to the callback, not just its time.
    OutlinedCard(
        onClick = { onTimeslotsClicked(item) },
        modifier = modifier,
        shape = AppTheme.shapes.roundedCornerLargeRadius,
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.surface3,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = AppTheme.dimensions.elevation1
        ),
        border = BorderStroke(1.dp, if (isSelected) AppTheme.colors.accentPrimary else AppTheme.colors.grey3),
    ) {
        // The text uses the same accent colour as the selected border, so a chosen card is marked
        // twice.
        val itemColor = if (isSelected) {
            AppTheme.colors.accentPrimary
        } else {
            AppTheme.colors.textPrimary
        }
        // Only hour and minute reach the formatter, so any seconds in the time are not shown.
        Body2(
            text = formatUtils.format(context, is24HourFormat, item.time.hour, item.time.minute),
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimensions.paddingMedium),
            textAlign = TextAlign.Center,
            color = itemColor,
        )
    }
}

@MyStarPreview
@Composable
fun TimeslotsSectionPreview(
) {
    AppTheme {
    }
}
