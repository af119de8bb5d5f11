/*
 * Defines the tracking events for the service-booking flow. Each nested subclass fixes a tag and
 * an ordered key-value map and hands both to MyStarEvent. The base constructor is private, so only
 * the classes nested here can extend BookingEvent. Callers supply only the action, the localized
 * texts, the title or the screen name; every other value is a constant.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.tracking

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * Subclasses pass linkedMapOf maps, so the keys keep the order in which they are written; the true
 * argument is passed through to MyStarEvent unchanged.
 */
abstract class BookingEvent private constructor(
    tag: String,
    values: Map<String, String> = emptyMap()
) : MyStarEvent(tag, true, values) {

    class BookingEventMissingDealer(
        missingDealerAction: TrackingMissingDealerAction,
        titleLocal: String,
        textLocal: String
    ) : BookingEvent(
        tag = "popUp_click",
        values = linkedMapOf(
            "title" to "preferred_dealer_missing",
            "title_local" to titleLocal,
            "text" to when (missingDealerAction) {
                TrackingMissingDealerAction.ADD -> "add"
                TrackingMissingDealerAction.CANCEL -> "cancel"
            },
            "text_local" to textLocal,
            "action" to when (missingDealerAction) {
                TrackingMissingDealerAction.ADD -> "add"
                TrackingMissingDealerAction.CANCEL -> "close"
            },
            "screen_type" to "leaf",
            "screen_area" to "widgets",
            "screen_name" to "vehicleService.book_appointment_services",
            "screen" to "vehicleService.book_appointment_services",
            "module_identifier" to "mystar"
        )
    )

    class BookingEventOpenOverviewHeader(
        screen: String
    ) : BookingEvent(
        tag = "icon_click",
        values = linkedMapOf(
            "title" to "book_appointment.expand_steps",
            "text" to "icon_ic_booking_chevron_down",
            "text_local" to "icon_ic_booking_chevron_down",
            "action" to "open_dropdown",
            "screen_type" to "leaf",
            "screen_area" to "widgets",
            "screen_name" to screen,
            "screen" to screen,
            "module_identifier" to "mystar"
        )
    )

    class BookingEventNavigateToOverviewHeader(
        title: String?,
        screen: String?
    ) : BookingEvent(
        tag = "icon_click",
        values = linkedMapOf(
            *buildList {
                title?.let { add("title" to it) }
                add("text" to "icon_ic_booking_edit")
                add("text_local" to "icon_ic_booking_edit")
                add("action" to "go_to_step")
                add("screen_type" to "leaf")
                add("screen_area" to "widgets")
                screen?.let {
                    add("screen_name" to it)
                    add("screen" to it)
                }
                add("module_identifier" to "mystar")
            }.toTypedArray()
        )
    )
}
