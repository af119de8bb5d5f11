/*
 * Navigation arguments for the service scheduler: an optional upcoming appointment and the
 * asSubLeafPage flag.
 */
package com.ixtatia.mycar.usfeature.scheduling.model

import com.ixtatia.mycar.usfeature.history.model.UpcomingServiceAppointment

data class ServiceSchedulerCommandNavigationParams(
    val upcomingServiceAppointment: UpcomingServiceAppointment?,
    val asSubLeafPage: Boolean
)
