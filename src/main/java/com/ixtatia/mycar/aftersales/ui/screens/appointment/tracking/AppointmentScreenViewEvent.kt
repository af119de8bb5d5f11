/*
 * Defines the two screen-view events, one for the appointment details screen and one for the
 * reschedule screen. Neither takes constructor arguments, so every instance of a class sends the
 * tag screen_view with the same fixed values.
 */
package com.ixtatia.mycar.aftersales.ui.screens.appointment.tracking

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * Screen-view events are sent with isAction false. Each carries screen_name and screen
 * with the same value.
 */
sealed class AppointmentScreenViewEvent(
    tag: String,
    values: Map<String, String> = emptyMap()
) : MyStarEvent(
    tag = tag,
    isAction = false,
    values = values
) {
    /**
     * The screen name here matches the one used by the cancel and reschedule click events in
     * AppointmentEvent.
     */
    class BookingAppointmentDetailsScreenView : AppointmentScreenViewEvent(
        tag = "screen_view",
        values = mutableMapOf<String, String>().apply {
            put("screen_name", "vehicleService.appointment_details")
            put("screen", "vehicleService.appointment_details")
            put("screen_area", "widgets")
            put("screen_type", "leaf")
            /**
             * After uppercase this is sent as the string TRUE.
             */
            put("screen_has_cta", "true".uppercase())
            put("module_identifier", "mystar")
        }
    )

    class BookingAppointmentRescheduleScreenView : AppointmentScreenViewEvent(
        tag = "screen_view",
        values = mutableMapOf<String, String>().apply {
            put("screen_name", "vehicleService.reschedule_appointment")
            put("screen", "vehicleService.reschedule_appointment")
            put("screen_area", "widgets")
            put("screen_type", "leaf")
            put("screen_has_cta", "true".uppercase())
            put("module_identifier", "mystar")
        }
    )
}
