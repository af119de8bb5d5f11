/*
 * Holds the string values reported in tracking parameters. These range from areas and edit targets
 * to booking steps, icons and error states. Many values join a group prefix to an option with a
 * dot, as in "technical_error.retry", so a new option for an existing group should keep that
 * prefix.
 */
package com.ixtatia.mycar.aftersales.utils.tracking

object TrackingValues {
    const val TRACKING_VALUE_LEAF = "leaf"
    const val TRACKING_VALUE_HOME = "home"
    const val TRACKING_VALUE_MYSTAR = "mystar"
    const val TRACKING_VALUE_FULL_SCREEN = "full_screen"

    /**
     * Edit values put the edit. prefix before a field name, while the bare email, phone_number,
     * license_plate and mileage values further down carry the field name alone.
     */
    const val TRACKING_VALUE_EDIT_EMAIL = "edit.email"
    const val TRACKING_VALUE_EDIT_PHONE_NUMBER = "edit.phone_number"
    const val TRACKING_VALUE_EDIT_MILEAGE = "edit.mileage"
    const val TRACKING_VALUE_EDIT_LICENSE_PLATE = "edit.license_plate"

    const val TRACKING_VALUE_WIDGET = "widgets"
    const val TRACKING_VALUE_RETRY = "retry"
    const val TRACKING_VALUE_PROVIDE_DETAILS = "provide_details"

    const val TRACKING_VALUE_SERVICE_PARTNER = "service_partner"
    const val TRACKING_VALUE_MISSING_DEALER = "preferred_dealer_missing"

    const val TRACKING_VALUE_EMAIL = "email"
    const val TRACKING_VALUE_PHONE_NUMBER = "phone_number"
    const val TRACKING_VALUE_LICENSE_PLATE = "license_plate"
    const val TRACKING_VALUE_MILEAGE = "mileage"
    const val TRACKING_VALUE_SAVE_CHANGES = "save_changes"

    const val TRACKING_VALUE_CANCEL_APPOINTMENT = "cancel_appointment"
    const val TRACKING_VALUE_RESCHEDULE_APPOINTMENT = "reschedule_appointment"

    const val TRACKING_VALUE_REMIND_ME_LATER = "remind_me_later"

    const val TRACKING_VALUE_SCHEDULING_ERROR = "scheduling_error"

    const val TRACKING_VALUE_PROCEED = "proceed"
    /**
     * Holds the text "true", not a Boolean.
     */
    const val TRACKING_VALUE_TRUE = "true"
    const val TRACKING_VALUE_ITEM_DETAILS = "item_details"

    const val TRACKING_VALUE_SERVICE_BOOKING = "service_booking"
    const val TRACKING_VALUE_SERVICE_BOOKING_BOOK_APPOINTMENT = "service_booking.book_appointment"
    /**
     * Icon values start with icon_ instead of a group prefix, which sets them apart from the
     * dotted booking values around them.
     */
    const val TRACKING_VALUE_SERVICE_BOOKING_BOOK_APPOINTMENT_ICON = "icon_ic_arrow_end"
    const val TRACKING_VALUE_SERVICE_BOOKING_TYRES = "service_booking.tyres"
    const val TRACKING_VALUE_SERVICE_BOOKING_UPCOMING = "service_booking.upcoming"

    const val TRACKING_VALUE_BOOKING_GO_TO_TIMESLOTS = "book_appointment.go_to_timeslots"
    const val TRACKING_VALUE_BOOKING_GO_TO_SERVICES = "book_appointment.go_to_services"
    const val TRACKING_VALUE_BOOKING_GO_TO_EXTRAS = "book_appointment.go_to_extras"
    const val TRACKING_VALUE_BOOKING_APPOINTMENT = "book_appointment"

    const val TRACKING_VALUE_EXPAND_STEPS = "book_appointment.expand_steps"
    const val TRACKING_VALUE_CLOSE = "close"
    const val TRACKING_VALUE_EDIT = "edit"
    const val TRACKING_VALUE_ICON_EDIT = "icon_ic_booking_edit"
    const val TRACKING_VALUE_ICON_BOOKING_CHEVRON_DOWN = "icon_ic_booking_chevron_down"
    const val TRACKING_VALUE_NEXT_ICON = "icon_ic_chevron_right"
    const val TRACKING_VALUE_CONTINUE = "continue"

    /**
     * Each empty-result state has a bare value for the state and dotted values for its buttons,
     * for example no_service_options and no_service_options.switch_partner.
     */
    const val TRACKING_VALUE_NO_SERVICE_OPTIONS = "no_service_options"
    const val TRACKING_VALUE_NO_SERVICE_OPTIONS_SWITCH_PARTNER_BUTTON = "no_service_options.switch_partner"

    const val TRACKING_VALUE_NO_SCHEDULING_OPTIONS = "no_scheduling_options"
    const val TRACKING_VALUE_NO_SCHEDULING_OPTIONS_SWITCH_PARTNER = "no_scheduling_options.switch_partner"

    const val TRACKING_NO_EXTRAS_OPTIONS = "no_extras_options"
    /**
     * Its value falls in the no_extras_options group, as the continue choice next to
     * switch_partner.
     */
    const val TRACKING_NO_MOBILITY_OPTIONS_CONTINUE = "no_extras_options.continue"
    const val TRACKING_VALUE_NO_EXTRAS_OPTIONS_SWITCH_PARTNER = "no_extras_options.switch_partner"

    const val TRACKING_VALUE_TECHNICAL_ERROR = "technical_error"
    const val TRACKING_VALUE_TECHNICAL_ERROR_CONTINUE_BUTTON = "technical_error.continue"
    const val TRACKING_VALUE_TECHNICAL_ERROR_RETRY_BUTTON = "technical_error.retry"
    const val TRACKING_VALUE_TECHNICAL_ERROR_SWITCH_PARTNER_BUTTON = "technical_error.switch_partner"

    /**
     * For services, the category, list id and list name all have the same text. For extras, the
     * category is extras, while the list id and list name are extras_options.
     */
    const val ITEM_CATEGORY_SERVICES = "services"
    const val ITEM_CATEGORY_EXTRAS = "extras"

    const val ITEM_LIST_ID_SERVICES = "services"
    const val ITEM_LIST_ID_EXTRAS = "extras_options"

    const val ITEM_LIST_NAME_SERVICES = "services"
    const val ITEM_LIST_NAME_EXTRAS = "extras_options"

    /**
     * Same text as TRACKING_VALUE_TECHNICAL_ERROR_RETRY_BUTTON, so either constant reports an
     * identical value.
     */
    const val TRACKING_VALUE_TECHNICAL_ERROR_RETRY = "technical_error.retry"

    const val ITEM_BRAND_SERVICE_BOOKING = "service_booking"
}
