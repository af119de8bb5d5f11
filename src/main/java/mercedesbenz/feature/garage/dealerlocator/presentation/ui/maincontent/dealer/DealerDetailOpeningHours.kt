/*
 * Renders a dealer's passenger-car opening hours as an expandable section. The accordion function
 * filters the offered services and groups them by activity. It flattens the groups into header and
 * day rows and hands them to ExpandableSection, whose row callback draws headers as subtitles and
 * days through DayOpeningRow. Today's weekday is read once per composition and passed down, so
 * that only the matching day row can be bolded.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent.dealer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivity
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerOfferedService
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerProductGroup
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import java.time.LocalDate
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.dealerlocator.presentation.data.DayOpening
import mercedesbenz.feature.garage.dealerlocator.presentation.data.OpeningHourUiRow
import mercedesbenz.feature.garage.utils.extensions.toDayOpenings
import mercedesbenz.feature.garage.utils.extensions.toTimeString

@Composable
internal fun DealerDetailOpeningHoursAccordion(list: List<DealerOfferedService>?) {
    val services = list.orEmpty()
    // A null list and an empty list both render nothing, not even the divider.
    if (services.isEmpty()) return

    // Services with no opening time are dropped here, so every later group holds at least one
    // usable time.
    val passengerOnly =
        services.filter { it.productGroup == DealerProductGroup.PASSENGER_CAR && it.openingTime != null }
    // groupBy keeps the order in which each activity first appears, so header order follows the
    // input list.
    val groups = passengerOnly.groupBy { it.activity }
    if (groups.isEmpty()) return

    val uiRows =
        buildList {
            // With SALES and SERVICE both present, each group gets a header. With only SERVICE,
            // just its day rows appear.
            val showHeader = groups.size > 1
            groups.forEach { (activity, services) ->
                if (showHeader) {
                    // Activities other than SALES or SERVICE get no header but still add their day
                    // rows.
                    activity.toUiTitle()?.let { add(OpeningHourUiRow.Header(it)) }
                }
                // Only the first opening time in each activity group is shown. Later services in
                // the same group are ignored.
                val opening = services.firstNotNullOfOrNull { it.openingTime }
                opening?.toDayOpenings()?.forEach { add(OpeningHourUiRow.Day(it)) }
            }
        }

    // toDayOpenings may produce no days, so the list can still be empty here.
    if (uiRows.isEmpty()) return

    // LocalDate.now() reads the system default time zone.
    val today = LocalDate.now().dayOfWeek

    MBDivider(Modifier.padding(bottom = MBUnit_x4))

    ExpandableSection(
        title = stringResource(R.string.dealer_locator_details_opening_hours_title),
        rows = uiRows,
        today = today,
    ) { row, isExpanded ->
        when (row) {
            is OpeningHourUiRow.Header -> MBText(
                text = row.title,
                style = MBTextStyle.SUBTITLE2,
                color = MBThemeProvider.colorScheme.textSecondary,
                modifier = Modifier.padding(top = MBUnit_x4, bottom = MBUnit_x1)
            )

            is OpeningHourUiRow.Day -> DayOpeningRow(row.opening, row.opening.dayOfWeek == today, isExpanded)
        }
    }
}

/**
 * This is composable because stringResource only works inside a composition. A null result makes
 * the caller skip the header.
 */
@Composable
private fun DealerActivity.toUiTitle(): String? = when (this) {
    DealerActivity.SALES -> stringResource(R.string.dealer_locator_details_sales_title)
    DealerActivity.SERVICE -> stringResource(R.string.dealer_locator_details_service_title)
    else -> null
}

@Composable
private fun DayOpeningRow(
    opening: DayOpening,
    isToday: Boolean,
    isHighlighted: Boolean,
) {
    // Bold is used only when both flags are true. Today's row stays regular while the flag passed
    // from the section is false.
    val textStyle = if (isToday && isHighlighted) MBTextStyle.BODY_BOLD else MBTextStyle.BODY
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = MBUnit_x5),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Weight without fill lets a long label shrink to leave room for the time text, without
        // stretching a short label.
        MBText(
            text = opening.label,
            style = textStyle,
            modifier = Modifier.weight(1f, fill = false),
            color = MBThemeProvider.colorScheme.textPrimary,
        )
        MBText(
            text = opening.info.toTimeString(),
            style = textStyle,
            color = MBThemeProvider.colorScheme.textPrimary,
            textAlign = TextAlign.End,
        )
    }
}
