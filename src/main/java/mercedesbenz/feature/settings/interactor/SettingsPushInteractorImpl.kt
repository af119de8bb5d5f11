/*
 * Toggles push notifications from settings and reports progress as a flow of results. The getter
 * combines the user's stored choice with the system notification setting. setPushesEnabledState
 * picks an outcome from that state, the system setting and the stored push token, then emits it.
 * Only when a change is needed, the system allows it and the token is non-blank does it ask the
 * repository to update the registration. A successful update writes the new choice back to local
 * settings.
 */
package mercedesbenz.feature.settings.interactor

import android.content.Context
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.notifications.domain.NotificationsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import mercedesbenz.feature.common.preferences.PushSettings
import mercedesbenz.feature.common.utils.areNotificationsEnabledInSystemSettings

class SettingsPushInteractorImpl(
    private val context: Context,
    private val notificationsRepository: NotificationsRepository,
    private val localPushSettings: PushSettings
) : SettingsPushInteractor {

    /**
     * True only when the stored user choice is on and system notifications are enabled, so a
     * system-level off reads as disabled even if the stored choice is true.
     */
    override val pushesEnabled: Boolean
        get() = localPushSettings.pushEnabledByUserFlow.flow.value && areNotificationsEnabledInSystemSettings(
            context
        )

    /**
     * Emits one result for cases settled locally, or Loading followed by StateChanged or Error
     * when the repository is called; for example, enabled=true while already enabled yields a
     * single StateChanged.
     */
    override suspend fun setPushesEnabledState(enabled: Boolean): Flow<SettingsPushInteractor.PushEnabledResult> {
        // Read once before the flow starts; a blank token makes the change local only, as the
        // third branch shows.
        val pushToken = localPushSettings.pushToken.get()
        return withContext(Dispatchers.Default) {
            channelFlow<SettingsPushInteractor.PushEnabledResult> {
                val end = when {
                    // Checked first, so a request matching the current state ends here; for
                    // example, enabled=false with system notifications off gives
                    // pushesEnabled=false and a StateChanged without any write.
                    enabled == pushesEnabled -> {
                        SettingsPushInteractor.PushEnabledResult.StateChanged to true
                    }
                    // Reached only when the requested state differs; with system notifications off
                    // nothing is stored and the user is sent to the permission prompt.
                    !areNotificationsEnabledInSystemSettings(context) -> {
                        SettingsPushInteractor.PushEnabledResult.ShowRuntimePermissions to true
                    }
                    pushToken.isBlank() -> {
                        MBLoggerKit.d(
                            "User${if (enabled) " enabled" else " disabled"} push notifications."
                        )
                        localPushSettings.pushEnabledByUserFlow.set(enabled)
                        SettingsPushInteractor.PushEnabledResult.StateChanged to true
                    }
                    else -> {
                        // finish=false lets the flow continue to the repository call below after
                        // emitting Loading.
                        SettingsPushInteractor.PushEnabledResult.Loading to false
                    }
                }

                val (result, finish) = end
                var updatedResult = result

                // Sent before the repository call so collectors can show Loading while it runs.
                send(result)

                // early abort, if finish flag is set
                if (finish) return@channelFlow

                // update push registration
                updatedResult = when (val updateResult = updatePushRegistrationState(enabled)) {
                    is AsyncResult.Success -> {
                        SettingsPushInteractor.PushEnabledResult.StateChanged
                    }
                    is AsyncResult.Error -> {
                        SettingsPushInteractor.PushEnabledResult.Error(
                            updateResult.error
                        )
                    }
                }

                // Last emission on the remote path; on success local settings were already updated
                // inside onSuccess.
                send(updatedResult)
            }
        }
    }

    /**
     * Returns the repository result unchanged; onSuccess only persists the new choice, so on error
     * the stored choice stays as it was.
     */
    private suspend fun updatePushRegistrationState(
        enabled: Boolean
    ) = notificationsRepository.updateNotificationRegistration(
        enabled
    ).onSuccess {
        if (enabled) {
            MBLoggerKit.d("User enabled push notifications.", "Push Notifications")
            localPushSettings.pushEnabledByUserFlow.set(true)
        } else {
            MBLoggerKit.d("User disabled push notifications.", "Push Notifications")
            localPushSettings.pushEnabledByUserFlow.set(false)
        }
    }
}
