/*
 * Manages this device's push registration on the notifications backend: create, read, update and
 * delete. Each method runs one NotificationsApi call inside a request executor and turns the
 * outcome into an AsyncResult holding either the value or a ResponseError. The deviceId given at
 * construction keys all four calls, so one instance serves one device.
 */
package com.ixtatia.mbmobilesdk.service.notifications.remoteData

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.NotificationsApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCreateRegistrationRequest
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiNotificationRegistration
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUpdateRegistrationRequest
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.EmptyResponseBodyExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.notifications.domain.model.NotificationRegistration
import com.ixtatia.mbmobilesdk.service.notifications.domain.model.PushDistributionProfile
import com.ixtatia.mbmobilesdk.service.notifications.remoteData.mapper.apitodomain.NotificationRegistrationMapper
import com.ixtatia.mbmobilesdk.service.notifications.remoteData.mapper.domaintoapi.ApiCreationDistributionProfileMapper

/**
 * Two NotificationsApi instances are held because deletion goes through a different client than
 * the other three calls.
 */
public class NotificationsRemoteDataSourceImpl(
    private val notificationsApi: NotificationsApi,
    private val unauthenticatedNotificationsApi: NotificationsApi,
    private val pushDistributionProfile: PushDistributionProfile,
    private val deviceId: String
) : NotificationsRemoteDataSource {

    override suspend fun createNotificationRegistration(
        deviceToken: String,
        alertsAllowed: Boolean
    ): AsyncResult<Unit, ResponseError<out RequestError?>> {

        // The result carries Unit, not a response body. Push token and alert flag come from the
        // caller, while the distribution profile is mapped from the one fixed at construction.
        val requestExecutor = EmptyResponseBodyExecutor()
        return requestExecutor.execute {
            notificationsApi.createRegistration(
                body = ApiCreateRegistrationRequest(
                    distributionProfile = ApiCreationDistributionProfileMapper.mapToApi(
                        pushDistributionProfile
                    ),
                    deviceId = deviceId,
                    pushToken = deviceToken,
                    alertsAllowed = alertsAllowed
                )
            )
        }.toAsyncResult()
    }

    override suspend fun getNotificationRegistration(): AsyncResult<NotificationRegistration, ResponseError<out RequestError?>> {
        // The executor maps the ApiNotificationRegistration body to a domain
        // NotificationRegistration, so callers never see the API model.
        val requestExecutor: MappableRequestExecutor<ApiNotificationRegistration, NotificationRegistration>
            = MappableRequestExecutor { NotificationRegistrationMapper.mapToDomain(it) }
        return requestExecutor.execute {
            notificationsApi.getRegistration(deviceId = deviceId)
        }.toAsyncResult()
    }

    override suspend fun updateNotificationRegistration(alertsAllowed: Boolean): AsyncResult<Unit, ResponseError<out RequestError?>> {
        val requestExecutor = EmptyResponseBodyExecutor()
        return requestExecutor.execute {
            // Only alertsAllowed is sent; the push token and distribution profile set at creation
            // are not resent.
            notificationsApi.updateRegistration(
                deviceId = deviceId,
                body = ApiUpdateRegistrationRequest(alertsAllowed)
            )
        }.toAsyncResult()
    }

    override suspend fun deleteNotificationRegistration(): AsyncResult<Unit, ResponseError<out RequestError?>> {
        val requestExecutor = EmptyResponseBodyExecutor()
        return requestExecutor.execute {
            // Unlike the other calls, this one uses unauthenticatedNotificationsApi and identifies
            // the device only by deviceId.
            unauthenticatedNotificationsApi.deleteDevice(deviceId = deviceId)
        }.toAsyncResult()
    }
}
