/*
 * Defines the analytics events for the booked-appointment card as a closed set of MyStarEvent
 * action events that all use the tag "card_click". Each subclass fixes its own value map. Title
 * and title_local are built from the same "service_booking.upcoming." prefix plus the services
 * names, then passed through normalizeValueLimit. The subclasses differ in their text, action and
 * screen fields.
 */
package com.ixtatia.mycar.aftersales.ui.items.booking.tracking

import com.ixtatia.mycar.aftersales.utils.tracking.normalizeValueLimit
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * Sealed, so only the subclasses below exist. isAction is always true here, and values defaults to
 * an empty map.
 */
sealed class BookedAppointmentCardEvent(
    tag: String,
    values: Map<String, String> = mapOf()
) : MyStarEvent(tag, isAction = true, values = values) {
    /**
     * For example, servicesNames "oil" gives "service_booking.upcoming.oil" for both title keys
     * before normalizeValueLimit runs. textLocal is passed through as given.
     */
    class BookedAppointmentCardViewMoreButtonClick(servicesNames: String, textLocal: String) :
        BookedAppointmentCardEvent(
            tag = "card_click",
            values = mapOf(
                "title" to "service_booking.upcoming.$servicesNames".normalizeValueLimit(),
                "title_local" to "service_booking.upcoming.$servicesNames".normalizeValueLimit(),
                "text" to "view_more",
                "text_local" to textLocal,

                "action" to "more_information",
                "screen_type" to "full_screen",
                "screen_area" to "home",
                "screen" to "home",
                "module_identifier" to "mystar"
            )
        )

    /**
     * Differs from the view-more button only in text "remind_me_later" and action "remind_later".
     * Its screen fields are the same home values.
     */
    class BookedAppointmentCardRemindLaterButtonClick(servicesNames: String, textLocal: String) :
        BookedAppointmentCardEvent(
            tag = "card_click",
            values = mapOf(
                "title" to "service_booking.upcoming.$servicesNames".normalizeValueLimit(),
                "title_local" to "service_booking.upcoming.$servicesNames".normalizeValueLimit(),
                "text" to "remind_me_later",
                "text_local" to textLocal,

                "action" to "remind_later",
                "screen_type" to "full_screen",
                "screen_area" to "home",
                "screen" to "home",
                "module_identifier" to "mystar"
            )
        )

    /**
     * Takes no local text, so text_local repeats the icon name. Its screen fields point to the
     * vehicleService leaf in widgets rather than home.
     */
    class BookedAppointmentCardViewMoreArrowClick(servicesNames: String) :
        BookedAppointmentCardEvent(
            tag = "card_click",
            values = mapOf(
                "title" to "service_booking.upcoming.$servicesNames".normalizeValueLimit(),
                "title_local" to "service_booking.upcoming.$servicesNames".normalizeValueLimit(),
                "text" to "icon_ic_chevron_right",
                "text_local" to "icon_ic_chevron_right",

                "action" to "more_information",
                "screen_type" to "leaf",
                "screen_area" to "widgets",
                "screen" to "vehicleService",
                "module_identifier" to "mystar"
            )
        )
}
