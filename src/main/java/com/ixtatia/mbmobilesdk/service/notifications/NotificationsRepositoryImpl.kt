/*
 * Forwards push-notification registration calls and notification-category calls to two remote data
 * sources, and logs how each one turns out. The create, get, update and delete registration calls
 * go to the notifications source. Category reads and writes go to the categories source. Each
 * method returns the value its onSuccess/onFailure chain ends with, adding a debug log on success
 * or an error log naming the failure; the class keeps no state of its own.
 */
package com.ixtatia.mbmobilesdk.service.notifications

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.notifications.domain.NotificationsRepository
import com.ixtatia.mbmobilesdk.service.notifications.domain.model.NotificationCategory
import com.ixtatia.mbmobilesdk.service.notifications.domain.model.NotificationRegistration
import com.ixtatia.mbmobilesdk.service.notifications.remoteData.CategoriesRemoteDataSource
import com.ixtatia.mbmobilesdk.service.notifications.remoteData.NotificationsRemoteDataSource

/**
 * Both data sources are injected through the constructor, so tests can supply substitutes.
 */
class NotificationsRepositoryImpl(
    private val remoteDataSource: NotificationsRemoteDataSource,
    private val categoriesRemoteDataSource: CategoriesRemoteDataSource
) : NotificationsRepository {
    private companion object {
        /**
         * Because the constant is marked deprecated, each log call below that uses it as a tag
         * draws a deprecation warning.
         */
        @Deprecated("Used for old Logging Code")
        const val LOG_TAG_PUSH_NOTIFICATIONS = "Push Notifications"
    }

    /**
     * The device token and alerts flag are passed through unchanged, and both appear in the
     * success log message.
     */
    override suspend fun createNotificationRegistration(
        deviceToken: String,
        alertsAllowed: Boolean
    ) = remoteDataSource.createNotificationRegistration(deviceToken, alertsAllowed)
        .onSuccess { MBLoggerKit.d("Persisted deviceToken $deviceToken and alertsAllowed $alertsAllowed at backend.", LOG_TAG_PUSH_NOTIFICATIONS) }
        .onFailure { MBLoggerKit.e("Persisting deviceToken at backend failed: $it", LOG_TAG_PUSH_NOTIFICATIONS) }

    /**
     * This logs only that the fetch happened, not the registration that was returned.
     */
    override suspend fun getNotificationRegistration() =
        remoteDataSource.getNotificationRegistration()
            .onSuccess { MBLoggerKit.d("Retrieved NotificationRegistration from backend.", LOG_TAG_PUSH_NOTIFICATIONS) }
            .onFailure { MBLoggerKit.e("Retrieving deviceToken at backend failed: $it", LOG_TAG_PUSH_NOTIFICATIONS) }

    /**
     * Only the alerts flag is sent here; no device token is passed on update.
     */
    override suspend fun updateNotificationRegistration(alertsAllowed: Boolean) =
        remoteDataSource.updateNotificationRegistration(alertsAllowed)
            .onSuccess { MBLoggerKit.d("Updated deviceToken and alertsAllowed $alertsAllowed at backend.", LOG_TAG_PUSH_NOTIFICATIONS) }
            .onFailure { MBLoggerKit.e("Updating deviceToken at backend failed: $it", LOG_TAG_PUSH_NOTIFICATIONS) }

    /**
     * The outcome is logged the same way as in the other registration calls.
     */
    override suspend fun deleteNotificationRegistration() =
        remoteDataSource.deleteNotificationRegistration()
            .onSuccess { MBLoggerKit.d("Removed deviceToken from backend.", LOG_TAG_PUSH_NOTIFICATIONS) }
            .onFailure { MBLoggerKit.e("Removing deviceToken from backend failed: $it", LOG_TAG_PUSH_NOTIFICATIONS) }

    /**
     * Categories come from the separate categories source, not the notifications source.
     */
    override suspend fun getNotificationCategories() =
        categoriesRemoteDataSource.getNotificationCategories()
            .onSuccess { MBLoggerKit.d("Retrieved NotificationCategories from backend.", LOG_TAG_PUSH_NOTIFICATIONS) }
            .onFailure { MBLoggerKit.e("Retrieving categories at backend failed: $it", LOG_TAG_PUSH_NOTIFICATIONS) }

    /**
     * The list goes to the backend as given, and an empty list is not checked for here.
     */
    override suspend fun updateNotificationCategories(data: List<NotificationCategory>) =
        categoriesRemoteDataSource.updateNotificationCategories(data)
            .onSuccess { MBLoggerKit.d("Updated categories at backend.", LOG_TAG_PUSH_NOTIFICATIONS) }
            .onFailure { MBLoggerKit.e("Updating categories at backend failed: $it", LOG_TAG_PUSH_NOTIFICATIONS) }
}
