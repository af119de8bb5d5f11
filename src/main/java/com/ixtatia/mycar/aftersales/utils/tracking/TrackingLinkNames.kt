/*
 * Holds the link-name strings for tracking, one per tapped link. The two starter battery values
 * are spelled differently ("12vBattery" and "12v_battery"), so each must be used where it belongs.
 */
package com.ixtatia.mycar.aftersales.utils.tracking

object TrackingLinkNames {
    const val LINK_NAME_BATTERY_HEALTH_STARTER_BATTERY_STATUS = "12vBattery"

    const val LINK_NAME_VEHICLE_SERVICE_MAINTENANCE_SERVICE_REMINDER = "activate_now"
    const val LINK_NAME_VEHICLE_SERVICE_STARTER_BATTERY_STATUS = "12v_battery"

    const val LINK_NAME_CONTACT_SERVICE_PARTNER = "contact_service_partner"
    const val LINK_NAME_CONTACT_ASSISTANCE_CENTER = "customer_assistance_center"

    const val LINK_NAME_WARRANTY_EXTEND = "extend_warranty"

    const val LINK_NAME_BOOK_APPOINTMENT = "book_appointment"
}
