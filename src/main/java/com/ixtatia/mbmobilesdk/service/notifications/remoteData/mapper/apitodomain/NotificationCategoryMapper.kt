/*
 * Copies the five fields of an API notification category into a NotificationCategory.
 */
package com.ixtatia.mbmobilesdk.service.notifications.remoteData.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiNotificationCategory
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.notifications.domain.model.NotificationCategory

internal object NotificationCategoryMapper : ApiToDomainMapper<ApiNotificationCategory, NotificationCategory> {
    /**
     * The arguments are positional. Swapping the three strings or the two booleans still compiles
     * but mixes the values up.
     */
    override fun mapToDomain(input: ApiNotificationCategory) =
        NotificationCategory(input.categoryType, input.name, input.infoText, input.isActive, input.isToggleable)
}
