/*
 * Turns one journey view value into a trip data list row. Label, value and icon pass straight
 * through. Warning, navigation and clickability are derived from the value's state, link and
 * popup.
 */
package com.ixtatia.mycar.screen.leafpage.tripdata

import com.ixtatia.mycar.leafpage.tripdata.ui.TripDataListItem
import com.ixtatia.mycar.navigation.NavigationCommandToParamsMapper
import com.ixtatia.mycar.screen.leafpage.journeys.JourneyViewVal
import com.ixtatia.mycar.screen.leafpage.journeys.JourneyViewValState

/**
 * This class is responsible for the mapping of data to build [TripDataListItem]
 */
class JourneysToTripDataMapper(
    private val navigationCommandToParamsMapper: NavigationCommandToParamsMapper
) {
    /**
     * A row is clickable when it has a link, an info popup or both, which matches the two actions
     * TripDataItemProcessorImpl can perform.
     */
    fun mapToTripData(journeyViewVal: JourneyViewVal): TripDataListItem = TripDataListItem(
        startText = journeyViewVal.label,
        endText = journeyViewVal.displayValue,
        startIcon = journeyViewVal.icon,
        warning = journeyViewVal.state == JourneyViewValState.WARNING,
        infoPopup = journeyViewVal.infoPopup,
        navigation = navigationCommandToParamsMapper.map(journeyViewVal.linkOut),
        clickable = journeyViewVal.linkOut != null || journeyViewVal.infoPopup != null
    )
}
