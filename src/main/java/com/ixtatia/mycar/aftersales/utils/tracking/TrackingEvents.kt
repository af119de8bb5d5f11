/*
 * Holds event-name strings for tracking, ranging from screen views, icon, card and button clicks
 * to the date, time, comment and input steps of booking.
 */
package com.ixtatia.mycar.aftersales.utils.tracking

object TrackingEvents {
    const val EVENT_SCREEN_VIEW = "screen_view"
    const val EVENT_ICON_CLICK = "icon_click"
    const val EVENT_ERROR_SHOWN = "error_shown"
    const val EVENT_CARD_CLICK = "card_click"
    const val EVENT_CTA_CLICK = "cta_click"
    const val EVENT_BATTERY_STATE_INFO = "battery_state_info"
    const val EVENT_VEHICLE_SERVICE_INFORMATION = "service_information"

    /**
     * This value and inputField_edit mix camel case into the snake case used elsewhere in this
     * object, and the text is reported exactly as written.
     */
    const val EVENT_POP_UP_CLICK = "popUp_click"

    const val EVENT_NAME_VEHICLE_SERVICE_MAINTENANCE_SERVICE_REMINDER = "maintenance_service"
    const val EVENT_NAME_VEHICLE_SERVICE_NAVIGATION = "service_navigation"

    const val EVENT_NAME_SERVICE_CONTACT = "service_contact"
    const val EVENT_NAME_SERVICE_EXTENSION = "service_extension"

    /**
     * Same text as TrackingValues.TRACKING_VALUE_SERVICE_BOOKING and
     * TrackingValues.ITEM_BRAND_SERVICE_BOOKING.
     */
    const val EVENT_NAME_BOOK_APPOINTMENT = "service_booking"

    const val EVENT_DATE_PICK = "calendar_date_click"
    const val EVENT_TIME_PICK = "time_chip_click"
    const val EVENT_COMMENT_ADD = "comment_add"
    const val EVENT_INPUT_FIELD_EDIT = "inputField_edit"
}
