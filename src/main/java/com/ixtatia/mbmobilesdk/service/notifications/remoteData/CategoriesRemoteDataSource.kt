/*
 * Remote calls for notification categories. Their signatures match the category methods of
 * NotificationsRepository, so results can pass through unchanged.
 */
package com.ixtatia.mbmobilesdk.service.notifications.remoteData

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.notifications.domain.model.NotificationCategory

interface CategoriesRemoteDataSource {
    suspend fun getNotificationCategories(): AsyncResult<List<NotificationCategory>, ResponseError<out RequestError>>
    suspend fun updateNotificationCategories(data: List<NotificationCategory>): AsyncResult<Unit, ResponseError<out RequestError>>
}
