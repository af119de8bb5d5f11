package com.ixtatia.mbmobilesdk.service.notifications.domain.model

/** The device's push registration at the backend. */
data class NotificationRegistration(
    val alertsAllowed: Boolean
)
