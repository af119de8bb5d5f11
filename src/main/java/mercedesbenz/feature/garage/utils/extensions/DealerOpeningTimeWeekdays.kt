/*
 * Turns a dealer's weekly opening data into per-day display rows and per-day time text for Compose
 * screens. toDayOpenings walks the seven weekday fields and pairs each present one with its
 * DayOfWeek and a localized label from labelFor. toTimeString then turns one day's info into text.
 * Both read string resources, so they can only run inside a composition.
 */
package mercedesbenz.feature.garage.utils.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerOpeningTimeWeekdayInfo
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerOpeningTimeWeekdays
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerStatus
import java.time.DayOfWeek
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.dealerlocator.presentation.data.DayOpening

@Composable
fun DealerOpeningTimeWeekdays.toDayOpenings(): List<DayOpening> {
    // Rows come out Monday to Sunday. Days whose field is null are skipped, so the list can hold
    // fewer than seven rows, or none at all.
    return buildList {
        mon?.let { add(DayOpening(DayOfWeek.MONDAY, DayOfWeek.MONDAY.labelFor(), it)) }
        tue?.let { add(DayOpening(DayOfWeek.TUESDAY, DayOfWeek.TUESDAY.labelFor(), it)) }
        wed?.let { add(DayOpening(DayOfWeek.WEDNESDAY, DayOfWeek.WEDNESDAY.labelFor(), it)) }
        thu?.let { add(DayOpening(DayOfWeek.THURSDAY, DayOfWeek.THURSDAY.labelFor(), it)) }
        fri?.let { add(DayOpening(DayOfWeek.FRIDAY, DayOfWeek.FRIDAY.labelFor(), it)) }
        sat?.let { add(DayOpening(DayOfWeek.SATURDAY, DayOfWeek.SATURDAY.labelFor(), it)) }
        sun?.let { add(DayOpening(DayOfWeek.SUNDAY, DayOfWeek.SUNDAY.labelFor(), it)) }
    }
}

@Composable
private fun DayOfWeek.labelFor(): String = when (this) {
    DayOfWeek.MONDAY -> stringResource(R.string.dealer_locator_details_opening_hours_monday)
    DayOfWeek.TUESDAY -> stringResource(R.string.dealer_locator_details_opening_hours_tuesday)
    DayOfWeek.WEDNESDAY -> stringResource(R.string.dealer_locator_details_opening_hours_wednesday)
    DayOfWeek.THURSDAY -> stringResource(R.string.dealer_locator_details_opening_hours_thursday)
    DayOfWeek.FRIDAY -> stringResource(R.string.dealer_locator_details_opening_hours_friday)
    DayOfWeek.SATURDAY -> stringResource(R.string.dealer_locator_details_opening_hours_saturday)
    DayOfWeek.SUNDAY -> stringResource(R.string.dealer_locator_details_opening_hours_sunday)
}

@Composable
fun DealerOpeningTimeWeekdayInfo?.toTimeString(): String = when {
    this == null -> "-"
    this.status == DealerStatus.CLOSED -> stringResource(R.string.dealer_locator_details_opening_hours_closed)
    else -> {
        val periods = this.time
        when {
            // A missing or empty period list gives "-", the same as a null receiver.
            periods == null -> "-"
            periods.isEmpty() -> "-"
            else -> periods.joinToString(separator = "\n") { "${it.from} - ${it.to}" }
        }
    }
}
