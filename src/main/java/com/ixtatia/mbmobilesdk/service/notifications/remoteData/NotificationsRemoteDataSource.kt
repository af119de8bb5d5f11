/*
 * Remote calls for the device's push registration. Their signatures and nullable-RequestError
 * error type match the registration methods of NotificationsRepository.
 */
package com.ixtatia.mbmobilesdk.service.notifications.remoteData

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.notifications.domain.model.NotificationRegistration

interface NotificationsRemoteDataSource {
    /**
     * Only this call takes the device token.
     */
    suspend fun createNotificationRegistration(deviceToken: String, alertsAllowed: Boolean): AsyncResult<Unit, ResponseError<out RequestError?>>
    suspend fun getNotificationRegistration(): AsyncResult<NotificationRegistration, ResponseError<out RequestError?>>
    suspend fun updateNotificationRegistration(alertsAllowed: Boolean): AsyncResult<Unit, ResponseError<out RequestError?>>
    /**
     * Takes no argument naming the registration to delete.
     */
    suspend fun deleteNotificationRegistration(): AsyncResult<Unit, ResponseError<out RequestError?>>
}
