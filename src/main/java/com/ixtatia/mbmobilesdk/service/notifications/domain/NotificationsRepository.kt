/*
 * Contract for the device's push registration (create, read, update, delete) and for the user's
 * notification categories. The registration calls fail with a ResponseError whose RequestError may
 * be null. The category calls have a non-null RequestError.
 */
package com.ixtatia.mbmobilesdk.service.notifications.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.notifications.domain.model.NotificationCategory
import com.ixtatia.mbmobilesdk.service.notifications.domain.model.NotificationRegistration

/** The device's push registration and the user's notification categories. */
interface NotificationsRepository {
    /**
     * The device token is given only at creation. Later updates change only alertsAllowed.
     */
    suspend fun createNotificationRegistration(deviceToken: String, alertsAllowed: Boolean): AsyncResult<Unit, ResponseError<out RequestError?>>
    suspend fun getNotificationRegistration(): AsyncResult<NotificationRegistration, ResponseError<out RequestError?>>
    suspend fun updateNotificationRegistration(alertsAllowed: Boolean): AsyncResult<Unit, ResponseError<out RequestError?>>
    suspend fun deleteNotificationRegistration(): AsyncResult<Unit, ResponseError<out RequestError?>>
    suspend fun getNotificationCategories(): AsyncResult<List<NotificationCategory>, ResponseError<out RequestError>>
    /**
     * Takes the whole list of categories, not a single change.
     */
    suspend fun updateNotificationCategories(data: List<NotificationCategory>): AsyncResult<Unit, ResponseError<out RequestError>>
}
