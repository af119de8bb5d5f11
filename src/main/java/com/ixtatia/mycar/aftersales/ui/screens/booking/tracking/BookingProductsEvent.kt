/*
 * Turns user interactions on the services screen into tagged analytics events. Each subclass fixes
 * an event name, copies its constructor text into the map and appends the same screen and module
 * tags, so a change to the screen name has to be made in every subclass. Nullable inputs are
 * replaced by an empty string before they are stored.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.tracking

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * Interaction events for the services screen, all sent with isAction = true. Values hold
 * only strings, so flags must be stored as text.
 */
sealed class BookingProductsEvent(
    eventName: String,
    values: Map<String, String?> = emptyMap()
) : MyStarEvent(tag = eventName, isAction = true, values = values) {

    /**
     * Reports the shown error or empty-state message under the text key. Unlike the button event,
     * it sends no text_local or action.
     */
    class ProductsErrorOrEmptyScreenEvent(text: String) : BookingProductsEvent(
        eventName = "error_shown",
        values = mutableMapOf<String, String?>().apply {
            text.let { put("text", it) }
            put("screen_type", "leaf")
            put("screen_area", "widgets")
            put("screen_name", "vehicleService.book_appointment_services")
            put("screen", "vehicleService.book_appointment_services")
            put("module_identifier", "mystar")
        }
    )

    /**
     * action is passed through unchanged, so the caller decides which action is reported. A null
     * text is sent as an empty string, while textLocal is stored as given.
     */
    class ProductsErrorOrEmptyScreenButtonEvent(
        text: String?,
        textLocal: String,
        action: String
    ) : BookingProductsEvent(
        eventName = "cta_click",
        values = mutableMapOf<String, String?>().apply {
            put("text", text ?: "")
            textLocal.let { put("text_local", it) }
            put("action", action)
            put("screen_type", "leaf")
            put("screen_area", "widgets")
            put("screen_name", "vehicleService.book_appointment_services")
            put("screen", "vehicleService.book_appointment_services")
            put("module_identifier", "mystar")
        }
    )

    class ProductsDetailsCloseButtonEvent(
        title: String,
        buttonTextLocal: String
    ) : BookingProductsEvent(
        eventName = "popUp_click",
        values = mutableMapOf<String, String?>().apply {
            // The title is namespaced for reporting: a title of Oil change becomes
            // item_details.Oil change, while title_local keeps the raw title.
            put("title", "item_details.$title")
            put("title_local", title)
            put("text", "close")
            put("text_local", buttonTextLocal)
            put("action", "close")
            put("screen_type", "leaf")
            put("screen_area", "widgets")
            put("screen_name", "vehicleService.book_appointment_services")
            put("screen", "vehicleService.book_appointment_services")
            put("module_identifier", "mystar")
        }
    )

    /**
     * Among these events, only this one carries screen_has_cta, stored as the string TRUE.
     */
    class ProductsContinueButtonClick(textLocal: String) : BookingProductsEvent(
        eventName = "cta_click",
        values = mutableMapOf<String, String?>().apply {
            put("text", "continue")
            put("text_local", textLocal)
            put("action", "continue")
            put("screen_type", "leaf")
            put("screen_area", "widgets")
            put("screen_has_cta", true.toString().uppercase())
            put("screen_name", "vehicleService.book_appointment_services")
            put("screen", "vehicleService.book_appointment_services")
            put("module_identifier", "mystar")
        }
    )

    /**
     * The icon identifier fills both text and text_local, so only the title has a localized
     * variant.
     */
    class ProductsChangeDealerButtonEvent(titleLocal: String?) : BookingProductsEvent(
        eventName = "icon_click",
        values = mutableMapOf<String, String?>().apply {
            put("title", "service_partner")
            put("title_local", titleLocal ?: "")
            put("text", "icon_ic_booking_edit")
            put("text_local", "icon_ic_booking_edit")
            put("action", "edit")
            put("screen_type", "leaf")
            put("screen_area", "widgets")
            put("screen_name", "vehicleService.book_appointment_services")
            put("screen", "vehicleService.book_appointment_services")
            put("module_identifier", "mystar")
        }
    )
}
