/*
 * Holds screen names for tracking. The first five are bare feature names, and four of them equal
 * the SERVICE_*_EVENT constants in TrackingValuesUtils. The booking flow names carry a
 * "vehicleService." prefix followed by the step, such as book_appointment_services, _extras,
 * _timeslots and _summary, so booking screens share one dotted group.
 */
package com.ixtatia.mycar.aftersales.utils.tracking

object TrackingScreen {
    const val EVENT_NAME_SCREEN_LEGAL_INSPECTION = "legal_inspection"
    const val EVENT_NAME_SCREEN_WARRANTY = "warranty"
    const val EVENT_NAME_SCREEN_MAINTENANCE_SERVICE = "maintenance_service"

    const val EVENT_NAME_SCREEN_MOBILO = "mobilo"
    const val EVENT_NAME_SCREEN_MOBILO_SERVICE_DETAILS = "mobilo_service_details"

    const val EVENT_NAME_SCREEN_BOOKING_SERVICES = "vehicleService.book_appointment_services"
    const val EVENT_NAME_SCREEN_BOOKING_EXTRAS = "vehicleService.book_appointment_extras"
    const val EVENT_NAME_SCREEN_BOOKING_TIMESLOTS = "vehicleService.book_appointment_timeslots"
    const val EVENT_NAME_SCREEN_BOOKING_SUMMARY = "vehicleService.book_appointment_summary"
    const val EVENT_NAME_SCREEN_BOOKING_RESCHEDULE = "vehicleService.reschedule_appointment"
    const val EVENT_NAME_SCREEN_BOOKING_DETAILS = "vehicleService.appointment_details"
}
