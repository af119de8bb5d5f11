/*
 * Defines the home-screen booking card tracking events, and every one of them is reported as an
 * action event. The single click event sends a fixed set of key-value pairs, and only title_local
 * depends on the passed text, after normalizeValueLimit is applied.
 */
package com.ixtatia.mycar.screen.hometab.items.booking.entrypoint.tracking

import com.ixtatia.mycar.aftersales.utils.tracking.normalizeValueLimit
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class BookingEntryPointEvents(tag: String, values: Map<String, String> = emptyMap()) :
    MyStarEvent(tag, isAction = true, values = values) {

    /**
     * linkedMapOf keeps insertion order, so iterating over these values follows the order listed
     * here.
     */
    class BookingEntryPointClicked(titleLocal: String) : BookingEntryPointEvents(
        tag = "card_click",
        values = linkedMapOf(
            "title" to "service_booking.book_appointment",
            "title_local" to "service_booking.$titleLocal".normalizeValueLimit(),
            "text" to "icon_ic_arrow_end",
            "text_local" to "icon_ic_arrow_end",
            "action" to "book_appointment",
            "screen_type" to "full_screen",
            "screen_area" to "home",
            "screen" to "home",
            "screen_name" to "home",
            "module_identifier" to "mystar"
        )
    )

}
