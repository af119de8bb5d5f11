/*
 * Reads notification categories from the NotificationsApi and writes updated ones back, converting
 * between API models and domain models each way. A read passes the API's category list through a
 * request executor that maps each item to the domain type. A write maps each domain category to a
 * request model and runs the call through an executor for responses without a body. Both paths
 * wrap their outcome with toAsyncResult.
 */
package com.ixtatia.mbmobilesdk.service.notifications.remoteData

import com.ixtatia.mbmobilesdk.network.generated.bffv3.apis.NotificationsApi
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiNotificationCategory
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.EmptyResponseBodyExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.notifications.domain.model.NotificationCategory
import com.ixtatia.mbmobilesdk.service.notifications.remoteData.mapper.apitodomain.NotificationCategoryMapper
import com.ixtatia.mbmobilesdk.service.notifications.remoteData.mapper.domaintoapi.ApiNotificationCategoryRequestMapper

internal class CategoriesRemoteDataSourceImpl(private val notificationsApi: NotificationsApi) : CategoriesRemoteDataSource {
    override suspend fun getNotificationCategories(): AsyncResult<List<NotificationCategory>, ResponseError<out RequestError>> {
        // The mapping keeps the API list's order, and an empty list maps to an empty list.
        val mappableRequestExecutor = MappableRequestExecutor { apiCategories: List<ApiNotificationCategory> ->
            apiCategories.map { apiCategory: ApiNotificationCategory ->  NotificationCategoryMapper.mapToDomain(apiCategory) }
        }
        // The result carries either the mapped domain list or a ResponseError.
        return mappableRequestExecutor.execute { notificationsApi.getNotificationCategories() }.toAsyncResult()
    }

    override suspend fun updateNotificationCategories(data: List<NotificationCategory>): AsyncResult<Unit, ResponseError<out RequestError>> {
        // The update yields Unit, so there is no response body to map.
        val emptyMappableRequestExecutor = EmptyResponseBodyExecutor()
        return emptyMappableRequestExecutor.execute {
            // The request body is the eighth parameter; all others keep their defaults.
            notificationsApi.putNotificationCategories(apiNotificationCategoryRequest = data.map { ApiNotificationCategoryRequestMapper.mapToApi(it) })
        }.toAsyncResult()
    }
}
