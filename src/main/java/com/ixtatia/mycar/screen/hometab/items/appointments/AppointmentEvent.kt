/*
 * Defines the tracking events for the appointments card. Its only concrete event, CalendarEvent,
 * is an action tagged calendar_event whose values carry the given link name and the home screen
 * name.
 */
package com.ixtatia.mycar.screen.hometab.items.appointments

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class AppointmentEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String> = emptyMap()
) : MyStarEvent(tag, isAction, values) {

    class CalendarEvent(linkName: String) :
        AppointmentEvent(
            CALENDAR_EVENT_NAME,
            true,
            mapOf("link_name" to linkName, "screen" to HOME_SCREEN_NAME)
        )

    companion object {
        private const val CALENDAR_EVENT_NAME = "calendar_event"
        private const val HOME_SCREEN_NAME = "home"
        /**
         * Public link names are passed to CalendarEvent by the card's click handlers and by the
         * swipe tracker.
         */
        const val SHOW_LOCATION_LINK_NAME = "show_location"
        const val ADD_LOCATION_LINK_NAME = "add_location"
        const val SEND_TO_CARD_LINK_NAME = "send_to_car"
        const val SWIPE_LINK_NAME = "swipe"
        const val MORE_APPOINTMENTS_LINK_NAME = "more_appointments"
    }


}
