/*
 * Builds the analytics events sent when the user acts on the appointment details screen, its
 * cancel pop-up and the reschedule screen. Each subclass fills a fresh mutable map inside apply
 * and passes it, with a fixed tag, up through AppointmentEvent to MyStarEvent, so each event class
 * always carries the same set of keys. Callers supply only the localized button or pop-up texts
 * and the picked date or time, and every other value is a constant. Most events repeat screen_type
 * leaf, screen_area widgets and module_identifier mystar, and they set screen_name and screen to
 * the same value.
 */
package com.ixtatia.mycar.aftersales.ui.screens.appointment.tracking

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * Base for appointment interaction events. Every subclass is sent with isAction set to
 * true, unlike AppointmentScreenViewEvent, which sends false.
 */
sealed class AppointmentEvent(
    tag: String,
    values: Map<String, String> = emptyMap()
) : MyStarEvent(
    tag = tag,
    isAction = true,
    values = values
) {
    /**
     * Main-button click on the details screen: text holds the constant key cancel_appointment,
     * while text_local holds whatever localized label the caller passes.
     */
    class AppointmentCancelButtonClick(textLocal: String) : AppointmentEvent(
        tag = "cta_click",
        values = mutableMapOf<String, String>().apply {
            put("text", "cancel_appointment")
            put("text_local", textLocal)
            put("action", "cancel")
            put("screen_type", "leaf")
            put("screen_area", "widgets")
            /**
             * uppercase turns the literal into TRUE, so the flag is sent as the string TRUE rather
             * than true.
             */
            put("screen_has_cta", "true".uppercase())
            put("screen_name", "vehicleService.appointment_details")
            put("screen", "vehicleService.appointment_details")
            put("module_identifier", "mystar")
        }
    )

    /**
     * Pop-up events use the tag popUp_click and add title keys, and unlike the cta_click events
     * they carry no screen_has_cta key. This class and the confirm variant differ only in their
     * text and action values.
     */
    class AppointmentCancelButtonClickCloseAction(
        titleLocal: String,
        textLocal: String
    ) : AppointmentEvent(
        tag = "popUp_click",
        values = mutableMapOf<String, String>().apply {
            put("title", "cancel_appointment")
            put("title_local", titleLocal)
            put("text", "close")
            put("text_local", textLocal)
            put("action", "close")
            put("screen_type", "leaf")
            put("screen_area", "widgets")
            put("screen_name", "vehicleService.appointment_details")
            put("screen", "vehicleService.appointment_details")
            put("module_identifier", "mystar")
        }
    )

    /**
     * Confirm choice in the cancel pop-up sends text proceed with action continue, where the
     * dismiss variant sends close for both.
     */
    class AppointmentCancelButtonClickConfirmAction(
        titleLocal: String,
        textLocal: String
    ) : AppointmentEvent(
        tag = "popUp_click",
        values = mutableMapOf<String, String>().apply {
            put("title", "cancel_appointment")
            put("title_local", titleLocal)
            put("text", "proceed")
            put("text_local", textLocal)
            put("action", "continue")
            put("screen_type", "leaf")
            put("screen_area", "widgets")
            put("screen_name", "vehicleService.appointment_details")
            put("screen", "vehicleService.appointment_details")
            put("module_identifier", "mystar")
        }
    )

    class AppointmentRescheduleButtonClick(textLocal: String) : AppointmentEvent(
        tag = "cta_click",
        values = mutableMapOf<String, String>().apply {
            put("text", "reschedule_appointment")
            put("text_local", textLocal)
            put("action", "edit")
            put("screen_type", "leaf")
            put("screen_area", "widgets")
            put("screen_has_cta", "true".uppercase())
            put("screen_name", "vehicleService.appointment_details")
            put("screen", "vehicleService.appointment_details")
            put("module_identifier", "mystar")
        }
    )

    /**
     * Date and time picks use the same key, selected_datum, and are told apart only by their tag
     * and the value itself.
     */
    class AppointmentRescheduleDatePicked(selectedDate: String) : AppointmentEvent(
        tag = "calendar_date_click",
        values = mutableMapOf<String, String>().apply {
            // The value is lowercased before it is stored, so a label such as 15 Nov is sent as 15
            // nov.
            put("selected_datum", selectedDate.lowercase())
            put("screen_type", "leaf")
            put("screen_area", "widgets")
            put("screen_name", "vehicleService.reschedule_appointment")
            put("screen", "vehicleService.reschedule_appointment")
            put("module_identifier", "mystar")
        }
    )

    class AppointmentRescheduleTimePicked(selectedTime: String) : AppointmentEvent(
        tag = "time_chip_click",
        values = mutableMapOf<String, String>().apply {
            put("selected_datum", selectedTime.lowercase())
            put("screen_type", "leaf")
            put("screen_area", "widgets")
            put("screen_name", "vehicleService.reschedule_appointment")
            put("screen", "vehicleService.reschedule_appointment")
            put("module_identifier", "mystar")
        }
    )

    /**
     * Save click on the reschedule screen, with selectDatum optional.
     */
    class AppointmentRescheduleSubmitButtonClick(
        textLocal: String,
        selectDatum: String?
    ) : AppointmentEvent(
        tag = "cta_click",
        values = mutableMapOf<String, String>().apply {
            put("text", "save_changes")
            put("text_local", textLocal)
            put("action", "save")
            // A null selectDatum leaves the key out of the map entirely instead of sending an
            // empty value. A non-null value is stored unchanged, without the lowercasing that the
            // pick events apply.
            selectDatum?.let {
                put("selected_datum", selectDatum)
            }
            put("screen_type", "leaf")
            put("screen_area", "widgets")
            put("screen_has_cta", "true".uppercase())
            put("screen_name", "vehicleService.reschedule_appointment")
            put("screen", "vehicleService.reschedule_appointment")
            put("module_identifier", "mystar")
        }
    )
}
