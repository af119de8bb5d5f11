package com.ixtatia.mbmobilesdk.service.notifications.domain

import com.ixtatia.mbmobilesdk.service.notifications.domain.model.NotificationCategory

interface NotificationsRepository {
    suspend fun createNotificationRegistration(deviceToken: String, alertsAllowed: Boolean)
    suspend fun getNotificationRegistration()
    suspend fun updateNotificationRegistration(alertsAllowed: Boolean)
    suspend fun deleteNotificationRegistration()
    suspend fun getNotificationCategories()
    suspend fun updateNotificationCategories(data: List<NotificationCategory>)
}
