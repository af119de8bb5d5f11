package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7

import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.items.profileentry.ProfileEntryItem
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.tracking.DepartureTimeEntrance
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.tracking.DepartureTimeEvent

/**
 * Counts the departures added and deleted on the page since the last save and tracks the save
 * (with the number of switched-on departures) and the adding of a departure, each with the entry
 * point the page was opened from.
 */
class DepartureTimeTrackingService(private val originEntrance: DepartureTimeEntrance) {

    private var departures: List<ProfileEntryItem> = emptyList()
    private var addedDepartures = 0
    private var deletedDepartures = 0

    fun resetCounters() {
        addedDepartures = 0
        deletedDepartures = 0
    }

    fun updateTrackingListWithNewProfiles(departures: List<ProfileEntryItem>) {
        this.departures = departures
    }

    fun increaseAmountOfAddedDepartures() {
        addedDepartures++
    }

    fun increaseAmountOfDeletedDepartures() {
        deletedDepartures++
    }

    fun trackSaveEvent() {
        DepartureTimeEvent.SaveDepartureTime(
            departures.count { it.profileEntry.isEnabled },
            addedDepartures,
            deletedDepartures,
            originEntrance
        ).trackEvent()
        resetCounters()
    }

    fun trackAddNewEvent() {
        DepartureTimeEvent.AddNewDepartureTime(originEntrance).trackEvent()
    }
}
