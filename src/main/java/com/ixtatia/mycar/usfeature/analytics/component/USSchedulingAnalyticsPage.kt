package com.ixtatia.mycar.usfeature.analytics.component

import androidx.annotation.StringRes
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingStep

/**
 * Scheduling page that is currently visible. pageErrorStringRes identifies the generic error
 * message of the page.
 * These enumeration values are USA only.
 */
enum class USSchedulingAnalyticsPage(val screenName: String, @StringRes val pageErrorStringRes: Int?) {

    /**
     * Vehicle service screen preceding the scheduling steps
     */
    VehicleService("vehicleService", null),

    /**
     * Step 1: Services
     */
    SchedulingServices(
        screenName = "vehicleService.book_appointment_services",
        pageErrorStringRes = R.string.mystar_leafpage_vehicleservice_us_step1_error_message,
    ),

    /**
     * Step 2: Transport
     */
    SchedulingTransport(
        screenName = "vehicleService.book_appointment_extras",
        pageErrorStringRes = R.string.mystar_leafpage_vehicleservice_us_step2_error_message,
    ),

    /**
     * Step 3: Timeslots
     */
    SchedulingTimeslots(
        screenName = "vehicleService.book_appointment_timeslots",
        pageErrorStringRes = R.string.mystar_leafpage_vehicleservice_us_step3_error_message,
    ),

    /**
     * Step 4: Booking Summary
     */
    SchedulingBookingSummary(
        screenName = "vehicleService.book_appointment_summary",
        pageErrorStringRes = null,
    ),
    /**
     * screenParams puts the enum name, not screenName, after "vehicleService", e.g.
     * "vehicleServiceSchedulingServices".
     */
    ;

    companion object {
        /**
         * The when has no else branch, so a new scheduling step must be mapped here.
         * VehicleService is never returned because it has no matching step.
         */
        fun fromStep(step: ServiceSchedulingStep) = when (step) {
            ServiceSchedulingStep.Services -> SchedulingServices
            ServiceSchedulingStep.Transport -> SchedulingTransport
            ServiceSchedulingStep.DateTime -> SchedulingTimeslots
            ServiceSchedulingStep.Overview -> SchedulingBookingSummary
        }
    }
}
