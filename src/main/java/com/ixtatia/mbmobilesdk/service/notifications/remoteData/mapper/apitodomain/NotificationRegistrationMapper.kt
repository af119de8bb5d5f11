/*
 * Keeps only alertsAllowed from the API push registration.
 */
package com.ixtatia.mbmobilesdk.service.notifications.remoteData.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiNotificationRegistration
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.notifications.domain.model.NotificationRegistration

internal object NotificationRegistrationMapper : ApiToDomainMapper<ApiNotificationRegistration, NotificationRegistration> {
    /**
     * Any other field of the API registration is dropped here.
     */
    override fun mapToDomain(input: ApiNotificationRegistration) = NotificationRegistration(input.alertsAllowed)
}
