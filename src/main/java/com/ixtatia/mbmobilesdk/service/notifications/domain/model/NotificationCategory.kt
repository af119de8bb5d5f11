package com.ixtatia.mbmobilesdk.service.notifications.domain.model

/** A kind of push notification the user can switch on or off (if [isToggleable]). */
data class NotificationCategory(
    val categoryType: String,
    val name: String,
    val infoText: String,
    val isActive: Boolean,
    val isToggleable: Boolean
)
