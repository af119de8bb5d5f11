/*
 * Declares how the settings feature toggles push notifications. setPushesEnabledState returns a
 * Flow, so callers collect a sequence of PushEnabledResult values, which may include Loading,
 * permission prompts or errors. pushesEnabled exposes the current state.
 */
package mercedesbenz.feature.settings.interactor

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import kotlinx.coroutines.flow.Flow

interface SettingsPushInteractor {

    val pushesEnabled: Boolean

    suspend fun setPushesEnabledState(
        enabled: Boolean,
    ): Flow<PushEnabledResult>

    sealed class PushEnabledResult {
        object Loading : PushEnabledResult()
        // Both the response error and its request error type are nullable.
        class Error(val error: ResponseError<out RequestError?>?) : PushEnabledResult()
        object StateChanged : PushEnabledResult()
        object ShowRuntimePermissions : PushEnabledResult()
        object ShowSystemSettings : PushEnabledResult()
        object Denied : PushEnabledResult()
        object LifeCycleError : PushEnabledResult()
    }
}
