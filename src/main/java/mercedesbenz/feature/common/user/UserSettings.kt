/*
 * Stores user flags for biometrics, phone verification and past login as Boolean preferences, and
 * can reset them.
 */
package mercedesbenz.feature.common.user

import com.ixtatia.mbmobilesdk.preferences.Preference

interface UserSettings {
    val promptedForBiometrics: Preference<Boolean>
    val pinBiometricsEnabled: Preference<Boolean>
    val pendingPhoneVerification: Preference<Boolean>
    val hasBeenLoggedInAtLeastOnce: Preference<Boolean>
    fun reset()
}
