/*
 * Builds the plain (non-ecommerce) tracking events for the booking extras screen: button clicks,
 * the technical-error and empty states, and closing an option's detail pop-up. Each nested
 * subclass fixes the tag and an ordered String-to-String map and passes them to its supertype.
 * Callers provide only button texts or a title, and every map carries the same screen and module
 * constants. The error and empty events take no arguments because all their values are constants.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.tracking

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

abstract class BookingMobilityOptionsEvent private constructor(
    tag: String,
    values: Map<String, String> = emptyMap()
) : MyStarEvent(tag, true, values) {

    /**
     * This event and the no-mobilities continue click take their text from the caller; the
     * continue and retry clicks use fixed text keys.
     */
    class MobilityOptionsSwitchDealerButtonClick(
        text: String,
        textLocal: String
    ) : BookingMobilityOptionsEvent(
        tag = "cta_click",
        values = linkedMapOf(
            "text" to text,
            "text_local" to textLocal,
            "action" to "edit",
            "screen_type" to "leaf",
            "screen_area" to "widgets",
            "screen_name" to "vehicleService.book_appointment_extras",
            "screen" to "vehicleService.book_appointment_extras",
            "module_identifier" to "mystar"
        )
    )

    class MobilityOptionsContinueButtonClick(
        textLocal: String
    ) : BookingMobilityOptionsEvent(
        tag = "cta_click",
        values = linkedMapOf(
            "text" to "continue",
            "text_local" to textLocal,
            "action" to "continue",
            "screen_type" to "leaf",
            "screen_area" to "widgets",
            "screen_has_cta" to true.toString().uppercase(),
            "screen_name" to "vehicleService.book_appointment_extras",
            "screen" to "vehicleService.book_appointment_extras",
            "module_identifier" to "mystar"
        )
    )

    class MobilityOptionsNoMobilitiesContinueButtonClick(
        text: String,
        textLocal: String
    ) : BookingMobilityOptionsEvent(
        tag = "cta_click",
        values = linkedMapOf(
            "text" to text,
            "text_local" to textLocal,
            "action" to "continue",
            "screen_type" to "leaf",
            "screen_area" to "widgets",
            "screen_name" to "vehicleService.book_appointment_extras",
            "screen" to "vehicleService.book_appointment_extras",
            "module_identifier" to "mystar"
        )
    )

    /**
     * Shares the error_shown tag with MobilityOptionsEmpty; only the text value (technical_error
     * versus no_extras_options) tells the two apart.
     */
    class MobilityOptionsError : BookingMobilityOptionsEvent(
        tag = "error_shown",
        values = linkedMapOf(
            "text" to "technical_error",
            "screen_type" to "leaf",
            "screen_area" to "widgets",
            "screen_name" to "vehicleService.book_appointment_extras",
            "screen" to "vehicleService.book_appointment_extras",
            "module_identifier" to "mystar"
        )
    )

    class MobilityOptionsRetryButtonClick(
        textLocal: String
    ) : BookingMobilityOptionsEvent(
        tag = "cta_click",
        values = linkedMapOf(
            "text" to "technical_error.retry",
            "text_local" to textLocal,
            "action" to "retry",
            "screen_type" to "leaf",
            "screen_area" to "widgets",
            "screen_name" to "vehicleService.book_appointment_extras",
            "screen" to "vehicleService.book_appointment_extras",
            "module_identifier" to "mystar"
        )
    )

    class MobilityOptionsEmpty : BookingMobilityOptionsEvent(
        tag = "error_shown",
        values = linkedMapOf(
            "text" to "no_extras_options",
            "screen_type" to "leaf",
            "screen_area" to "widgets",
            "screen_name" to "vehicleService.book_appointment_extras",
            "screen" to "vehicleService.book_appointment_extras",
            "module_identifier" to "mystar"
        )
    )

    /**
     * Its supertype is BookingProductsEvent, which receives the tag and the map positionally. The
     * title appears as given in title_local and with a prefix in title; for example, "Shuttle"
     * gives "item_details.Shuttle".
     */
    class MobilityOptionsDetailsCloseButtonEvent(
        title: String,
        buttonTextLocal: String
    ) : BookingProductsEvent(
        "popUp_click",
        linkedMapOf(
            "title" to "item_details.$title",
            "title_local" to title,
            "text" to "close",
            "text_local" to buttonTextLocal,
            "action" to "close",
            "screen_type" to "leaf",
            "screen_area" to "widgets",
            "screen_name" to "vehicleService.book_appointment_extras",
            "screen" to "vehicleService.book_appointment_extras",
            "module_identifier" to "mystar"
        )
    )
}
