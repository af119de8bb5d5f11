/*
 * Builds the category update request from only categoryType and isActive. Name, infoText and
 * isToggleable are not sent.
 */
package com.ixtatia.mbmobilesdk.service.notifications.remoteData.mapper.domaintoapi

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiNotificationCategoryRequest
import com.ixtatia.mbmobilesdk.service.notifications.domain.model.NotificationCategory

internal object ApiNotificationCategoryRequestMapper {
    fun mapToApi(category: NotificationCategory) = ApiNotificationCategoryRequest(category.categoryType, category.isActive)
}
