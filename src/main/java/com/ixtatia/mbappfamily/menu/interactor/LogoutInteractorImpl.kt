/*
 * Reacts to the stages of a profile logout. When logout starts, it deletes the device's
 * notification registration in the background, but only if a push token is stored. When logout
 * finishes, with either success or error, it tears down app state. handleLogoutState returns true
 * only for the two finished states and false when logout has just started.
 */
package com.ixtatia.mbappfamily.menu.interactor

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.login.ProfileLogoutState
import com.ixtatia.mbmobilesdk.configuration.interactor.InternalAuthStrategy
import com.ixtatia.mbmobilesdk.service.notifications.domain.NotificationsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.preferences.PushSettings

class LogoutInteractorImpl(
    private val pushSettings: PushSettings,
    private val notificationsRepository: NotificationsRepository,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : LogoutInteractor {

    override fun handleLogoutState(state: ProfileLogoutState): Boolean {
        return when (state) {
            ProfileLogoutState.STARTED -> {
                // Launched on the scope so the caller is not blocked, and false is returned
                // because logout is still running.
                scope.launch { unregisterFromPushes() }
                false
            }
            ProfileLogoutState.FINISHED_SUCCESS, ProfileLogoutState.FINISHED_ERROR -> {
                finalizeLogout()
                true
            }
        }
    }

    private suspend fun unregisterFromPushes() {
        val has = pushSettings.pushToken.get()?.isNotBlank()
        // has is null when no token is stored, so comparing with true treats a missing token and a
        // blank one the same way.
        if (has == true) {
            notificationsRepository.deleteNotificationRegistration()
        }
    }

    private fun finalizeLogout() {
        // With TEMPORARY_SSO_NATIVE, teardown runs on the calling thread and completes before the
        // auth strategy upgrade is invoked. Otherwise teardown is launched on the scope and this
        // method returns at once.
        if (MBAppFamily.internalAuthStrategy == InternalAuthStrategy.TEMPORARY_SSO_NATIVE) {
            MBAppFamily.destroyAfterLogout()
            MBAppFamily.invokeAuthStrategyUpgrade()
        } else {
            scope.launch { MBAppFamily.destroyAfterLogout() }
        }
    }
}
