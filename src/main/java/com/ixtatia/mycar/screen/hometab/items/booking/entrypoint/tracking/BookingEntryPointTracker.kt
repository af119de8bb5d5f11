package com.ixtatia.mycar.screen.hometab.items.booking.entrypoint.tracking

/**
 * Tracks a click on the home tab's booking entry point, under the title the card showed.
 */
interface BookingEntryPointTracker {
    fun trackEntryPoint(titleLocal: String)
}

/** Tracks the click as [BookingEntryPointEvents.BookingEntryPointClicked]. */
class BookingEntryPointImpl : BookingEntryPointTracker {
    override fun trackEntryPoint(titleLocal: String) {
        BookingEntryPointEvents.BookingEntryPointClicked(titleLocal).trackEvent()
    }
}
