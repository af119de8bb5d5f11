package mercedesbenz.feature.settings

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.pin.domain.UserPinRepository
import com.ixtatia.mbmobilesdk.service.pin.domain.model.UserPinValidationData
import mercedesbenz.feature.common.biometric.pincache.PinCache
import mercedesbenz.feature.common.user.UserSettings

/**
 * Keeps the user's choice of biometrics for the PIN: enabled, the PIN is cached for the biometric
 * confirmation (the app family's PIN provider sends it); disabled, the cache is cleared. A PIN is
 * checked with the backend before it is kept.
 */
class BiometricsSettingsHandler internal constructor(
    private val userSettings: UserSettings,
    private val pinCache: PinCache,
    private val userPinRepository: UserPinRepository
) {

    fun biometricsEnabled(pin: String) {
        pinCache.pin = pin
        userSettings.pinBiometricsEnabled.set(true)
    }

    fun biometricsDisabled() {
        userSettings.pinBiometricsEnabled.set(false)
        pinCache.clear()
    }

    suspend fun validatePinInput(pin: String): AsyncResult<UserPinValidationData, ResponseError<out RequestError>> =
        userPinRepository.validatePinAwait(pin)
}
