/*
 * Registers the device for notifications each time the stored push token emits a value.
 * handlePushRegistration switches to the IO context and collects the token flow, suspending until
 * that collection ends. A non-null pushTokenFlow marks a collection as active, so repeated calls
 * return at once.
 */
package com.ixtatia.mbappfamily.menu.interactor

import com.ixtatia.mbappfamily.utils.extensions.valueFlow
import com.ixtatia.mbmobilesdk.service.notifications.domain.NotificationsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import mercedesbenz.feature.common.preferences.PushSettings
import kotlin.coroutines.CoroutineContext

internal class PushRegistrationInteractorImpl(
    private val pushSettings: PushSettings,
    private val notificationsRepository: NotificationsRepository,
    private val ioContext: CoroutineContext = Dispatchers.IO
) : PushRegistrationInteractor {

    private var pushTokenFlow: Flow<String>? = null

    override suspend fun handlePushRegistration() {
        withContext(ioContext) {
            // Prevents a second collector; a later call returns without waiting.
            if (pushTokenFlow != null) {
                return@withContext
            }
            val tokenFlow = pushSettings.pushToken.valueFlow()
            pushTokenFlow = tokenFlow
            try {
                // collectLatest cancels a registration still in progress when a newer token
                // arrives, so only the latest token's registration can complete.
                tokenFlow.collectLatest { newToken ->
                    onNewTokenReceived(pushToken = newToken)
                }
            } finally {
                // The identity check clears the marker only if it still points to this
                // collection's flow, so it does not wipe the marker set by a newer call after
                // destroy.
                if (pushTokenFlow === tokenFlow) {
                    pushTokenFlow = null
                }
            }
        }
    }

    override fun destroy() {
        // Clears only the marker, so the next handlePushRegistration starts a new collection; the
        // running collection continues until its coroutine ends.
        pushTokenFlow = null
    }

    private suspend fun onNewTokenReceived(pushToken: String) {
        // Blank tokens are skipped, and alertsAllowed is read from the user setting's value at the
        // time of each registration.
        if (pushToken.isNotBlank()) {
            notificationsRepository.createNotificationRegistration(
                deviceToken = pushToken,
                alertsAllowed = pushSettings.pushEnabledByUserFlow.flow.value
            )
        }
    }
}
