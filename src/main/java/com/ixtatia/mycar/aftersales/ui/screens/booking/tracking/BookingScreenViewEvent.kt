/*
 * Provides fixed screen-view events for the booking steps. None of the subclasses takes arguments,
 * so each instance always carries the same map and can be created wherever the screen is shown.
 * screen_name and screen always hold the same value, and the remaining tags are identical across
 * all four steps.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.tracking

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * Screen views for the booking flow steps, sent with isAction = false. The classes differ
 * only in the screen name suffix.
 */
sealed class BookingScreenViewEvent(
    eventName: String,
    values: Map<String, String?> = emptyMap()
) : MyStarEvent(tag = eventName, isAction = false, values = values) {

    /**
     * Uses the same screen name as the interaction and ecommerce events of the services screen, so
     * this screen view and those events share one name.
     */
    class ProductsScreenView : BookingScreenViewEvent(
        eventName = "screen_view",
        values = mutableMapOf<String, String?>().apply {
            put("screen_name", "vehicleService.book_appointment_services")
            put("screen", "vehicleService.book_appointment_services")
            put("screen_area", "widgets")
            put("screen_type", "leaf")
            /**
             * true.toString().uppercase() yields the string TRUE, matching the continue click
             * event.
             */
            put("screen_has_cta", true.toString().uppercase())
            put("module_identifier", "mystar")
        }
    )

    class MobilityOptionsScreenView : BookingScreenViewEvent(
        eventName = "screen_view",
        values = mutableMapOf<String, String?>().apply {
            put("screen_name", "vehicleService.book_appointment_extras")
            put("screen", "vehicleService.book_appointment_extras")
            put("screen_area", "widgets")
            put("screen_type", "leaf")
            put("screen_has_cta", true.toString().uppercase())
            put("module_identifier", "mystar")
        }
    )

    class TimeslotsScreenView : BookingScreenViewEvent(
        eventName = "screen_view",
        values = mutableMapOf<String, String?>().apply {
            put("screen_name", "vehicleService.book_appointment_timeslots")
            put("screen", "vehicleService.book_appointment_timeslots")
            put("screen_area", "widgets")
            put("screen_type", "leaf")
            put("screen_has_cta", true.toString().uppercase())
            put("module_identifier", "mystar")
        }
    )

    /**
     * Shares its screen name with the purchase and begin-checkout events.
     */
    class SummaryScreenView : BookingScreenViewEvent(
        eventName = "screen_view",
        values = mutableMapOf<String, String?>().apply {
            put("screen_name", "vehicleService.book_appointment_summary")
            put("screen", "vehicleService.book_appointment_summary")
            put("screen_area", "widgets")
            put("screen_type", "leaf")
            put("screen_has_cta", true.toString().uppercase())
            put("module_identifier", "mystar")
        }
    )
}
