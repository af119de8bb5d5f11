/*
 * Removes the device's push notification registration through NotificationsRepository, but only
 * when PushSettings holds a push token that is not blank; a null, empty or whitespace token skips
 * the call.
 */
package com.ixtatia.mbappfamily.login.interactor

import com.ixtatia.mbmobilesdk.service.notifications.domain.NotificationsRepository

import mercedesbenz.feature.common.preferences.PushSettings

class LoginPushInteractorImpl(
    private val pushSettings: PushSettings,
    private val notificationsRepository: NotificationsRepository
) : LoginPushInteractor {
    override suspend fun unregisterDeviceFromPushes() {
        if (!pushSettings.pushToken.get().isNullOrBlank()) {
            notificationsRepository.deleteNotificationRegistration()
        }
    }
}
