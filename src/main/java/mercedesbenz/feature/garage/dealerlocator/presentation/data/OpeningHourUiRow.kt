package mercedesbenz.feature.garage.dealerlocator.presentation.data

/** A row of a dealer's opening hours: the title of an activity's hours, or one day's hours. */
sealed interface OpeningHourUiRow {
    data class Header(val title: String) : OpeningHourUiRow

    data class Day(val opening: DayOpening) : OpeningHourUiRow
}
