/*
 * Builds the analytics events for the booking timeslots screen, using the same pattern of a sealed
 * subclass with a prebuilt string map. Several events share a tag, so consumers must tell them
 * apart by their values. Both error events use "error_shown" and differ only in "text". Retry,
 * switch dealer and continue all use "cta_click" and differ in "text" and "action". The date and
 * time picks have separate tags but write to the same key.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.tracking

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import java.util.Locale

sealed class BookingTimeslotsEvent private constructor(tag: String, values: Map<String, String> = emptyMap())
    : MyStarEvent(tag, true, values) {

    /**
     * This event takes no arguments, so every instance carries an identical map.
     */
    class TimeslotsError :
        BookingTimeslotsEvent(
            "error_shown",
            mutableMapOf<String, String>().apply {
                put("text", "technical_error")
                put("screen_type", "leaf")
                put("screen_area", "widgets")
                put("screen_name", "vehicleService.book_appointment_timeslots")
                put("screen", "vehicleService.book_appointment_timeslots")
                put("module_identifier", "mystar")
            })

    /**
     * Shares its tag with TimeslotsError; only the "text" value separates an empty result from a
     * technical error.
     */
    class TimeslotsEmpty :
        BookingTimeslotsEvent(
            "error_shown",
            mutableMapOf<String, String>().apply {
                put("text", "no_scheduling_options")
                put("screen_type", "leaf")
                put("screen_area", "widgets")
                put("screen_name", "vehicleService.book_appointment_timeslots")
                put("screen", "vehicleService.book_appointment_timeslots")
                put("module_identifier", "mystar")
            })

    class TimeslotsRetryButtonClick(textLocal: String)
        : BookingTimeslotsEvent(
            "cta_click",
            mutableMapOf<String, String>().apply {
                put("text", "technical_error.retry")
                put("text_local", textLocal)
                put("action", "retry")
                put("screen_type", "leaf")
                put("screen_area", "widgets")
                put("screen_name", "vehicleService.book_appointment_timeslots")
                put("screen", "vehicleService.book_appointment_timeslots")
                put("module_identifier", "mystar")
            })

    /**
     * Unlike the other click events, this one takes "text" from the caller instead of fixing it.
     */
    class TimeslotsSwitchDealerButtonClick(text: String, textLocal: String)
        : BookingTimeslotsEvent(
            "cta_click",
            mutableMapOf<String, String>().apply {
                put("text", text)
                put("text_local", textLocal)
                put("action", "edit")
                put("screen_type", "leaf")
                put("screen_area", "widgets")
                put("screen_name", "vehicleService.book_appointment_timeslots")
                put("screen", "vehicleService.book_appointment_timeslots")
                put("module_identifier", "mystar")
            })

    class TimeslotsDatePicked(selectedDate: String)
        : BookingTimeslotsEvent(
            "calendar_date_click",
            mutableMapOf<String, String>().apply {
                // lowercase() is locale-invariant, so "MONDAY" becomes "monday" on every device.
                put("selected_datum", selectedDate.lowercase())
                put("screen_type", "leaf")
                put("screen_area", "widgets")
                put("screen_name", "vehicleService.book_appointment_timeslots")
                put("screen", "vehicleService.book_appointment_timeslots")
                put("module_identifier", "mystar")
            })

    class TimeslotsTimePicked(selectedTime: String)
        : BookingTimeslotsEvent(
            "time_chip_click",
            mutableMapOf<String, String>().apply {
                // Uses the same "selected_datum" key as the date event, so only the tag
                // distinguishes a time pick from a date pick.
                put("selected_datum", selectedTime.lowercase())
                put("screen_type", "leaf")
                put("screen_area", "widgets")
                put("screen_name", "vehicleService.book_appointment_timeslots")
                put("screen", "vehicleService.book_appointment_timeslots")
                put("module_identifier", "mystar")
            })

    class TimeslotsContinueButtonClick(textLocal: String, selectDatum: String?)
        : BookingTimeslotsEvent(
            "cta_click",
            mutableMapOf<String, String>().apply {
                put("text", "continue")
                put("text_local", textLocal)
                put("action", "continue")
                // This key is added only when selectDatum is non-null. Unlike the pick events, the
                // value is not lowercased here.
                selectDatum?.let { put("selected_datum", selectDatum) }
                put("screen_type", "leaf")
                put("screen_area", "widgets")
                // Yields "TRUE" regardless of locale. Among this screen's events, only the
                // continue click sets this key.
                put("screen_has_cta", true.toString().uppercase(Locale.ROOT))
                put("screen_name", "vehicleService.book_appointment_timeslots")
                put("screen", "vehicleService.book_appointment_timeslots")
                put("module_identifier", "mystar")
            })
}
