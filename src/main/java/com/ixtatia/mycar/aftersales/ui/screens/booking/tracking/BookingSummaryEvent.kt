/*
 * Builds the analytics events for the booking summary screen as a closed set of subclasses. Each
 * subclass passes a tag and a string map to MyStarEvent, along with a fixed true flag. Each map
 * combines fixed identifiers for the screen, area, type and module with localized text that the
 * caller supplies. Each instance is complete once constructed and holds no other state.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.tracking

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import java.util.Locale

/**
 * The private constructor means only the nested subclasses can extend this class. The values map
 * defaults to empty, but every subclass here passes its own map.
 */
sealed class BookingSummaryEvent private constructor(tag: String, values: Map<String, String> = emptyMap())
    : MyStarEvent(tag, true, values) {

    class BookingSummarySubmitButtonClick(textLocal: String)
        : BookingSummaryEvent(
            "cta_click",
            mutableMapOf<String, String>().apply {
                /**
                 * "text" and "action" are fixed, language-independent identifiers, while
                 * "text_local" holds whatever string the caller passes in.
                 */
                put("text", "book_appointment")
                put("text_local", textLocal)
                put("action", "book_appointment")
                put("screen_type", "leaf")
                put("screen_area", "widgets")
                /**
                 * Converts true to "TRUE" using Locale.ROOT, so the value does not depend on the
                 * device locale. Among this screen's events, only the submit click carries this
                 * key.
                 */
                put("screen_has_cta", true.toString().uppercase(Locale.ROOT))
                put("screen_name", "vehicleService.book_appointment_summary")
                put("screen", "vehicleService.book_appointment_summary")
                put("module_identifier", "mystar")
            })

    class BookingSummaryErrorDialogCloseButtonEvent(titleLocal: String, textLocal: String)
        : BookingSummaryEvent(
            "popUp_click",
            mutableMapOf<String, String>().apply {
                // The title and text keys are fixed, while both localized values come from the
                // caller.
                put("title", "scheduling_error")
                put("title_local", titleLocal)
                put("text", "close")
                put("text_local", textLocal)
                put("action", "close")
                put("screen_type", "leaf")
                put("screen_area", "widgets")
                put("screen_name", "vehicleService.book_appointment_summary")
                put("screen", "vehicleService.book_appointment_summary")
                put("module_identifier", "mystar")
            })

    class BookingSummaryAddComment(textLocal: String)
        : BookingSummaryEvent(
            "comment_add",
            mutableMapOf<String, String>().apply {
                put("text", "provide_details")
                put("text_local", textLocal)
                put("action", "add_details")
                put("screen_type", "leaf")
                put("screen_area", "widgets")
                put("screen_name", "vehicleService.book_appointment_summary")
                put("screen", "vehicleService.book_appointment_summary")
                put("module_identifier", "mystar")
            })

    /**
     * Both when expressions list every SummaryInputType case without an else branch. Adding a new
     * case stops compilation until both are extended. For example, PHONE_NUMBER gives the title
     * "edit.phone_number" and the text "phone_number".
     */
    class BookingSummaryEditTextField(inputType: SummaryInputType, textLocal: String)
        : BookingSummaryEvent(
            "inputField_edit",
            mutableMapOf<String, String>().apply {
                put(
                    "title",
                    when (inputType) {
                        SummaryInputType.EMAIL -> "edit.email"
                        SummaryInputType.PHONE_NUMBER -> "edit.phone_number"
                        SummaryInputType.MILEAGE -> "edit.mileage"
                        SummaryInputType.LICENSE_PLATE -> "edit.license_plate"
                    })
                put(
                    "text",
                    when (inputType) {
                        SummaryInputType.EMAIL -> "email"
                        SummaryInputType.PHONE_NUMBER -> "phone_number"
                        SummaryInputType.MILEAGE -> "mileage"
                        SummaryInputType.LICENSE_PLATE -> "license_plate"
                    })
                put("text_local", textLocal)
                put("action", "edit")
                put("screen_type", "leaf")
                put("screen_area", "widgets")
                put("screen_name", "vehicleService.book_appointment_summary")
                put("screen", "vehicleService.book_appointment_summary")
                put("module_identifier", "mystar")
            })
}
