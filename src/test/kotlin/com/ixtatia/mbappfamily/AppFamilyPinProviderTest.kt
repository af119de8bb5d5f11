package com.ixtatia.mbappfamily

import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbappfamily.app.BasePinProvider
import com.ixtatia.mbappfamily.biometric.BiometricPinProvider
import com.ixtatia.mbappfamily.preferences.PreferencesProxy
import com.ixtatia.mbappfamily.utils.MBActivityLifecycleCallbacks
import com.ixtatia.mbmobilesdk.configuration.interactor.InternalAuthStrategy
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequest
import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.biometric.BiometricAuthenticator
import mercedesbenz.feature.common.biometric.auth.BiometricCryptoCallback
import mercedesbenz.feature.common.biometric.auth.BiometricDialogConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The PIN provider that MBAppFamily hands the SDK: biometrics over the family's preferences, the
 * PIN popup behind it.
 */
@RunWith(RobolectricTestRunner::class)
class AppFamilyPinProviderTest {

    private val app by lazy { RuntimeEnvironment.getApplication() }
    private val preferences by lazy {
        PreferencesProxy(app, InternalAuthStrategy.PRIVATE_NATIVE, "com.ixtatia", Endpoint(Region.ECE, Stage.NON_PROD))
    }
    private val sentPins = mutableListOf<String>()
    private val request = object : PinRequest {
        override suspend fun confirmPin(pin: String) {
            sentPins += pin
        }
    }

    /** The popup behind the biometric provider: it records the requests that it is asked. */
    private val popup = object : BasePinProvider(null, MBActivityLifecycleCallbacks()) {
        val asked = mutableListOf<PinRequest>()
        override fun isEligibleForPinRequests() = true
        override fun doRequestPin(pinRequest: PinRequest) {
            asked += pinRequest
        }
        override fun handlePinAccepted(pin: String) = true
        override fun handlePinInvalid(pin: String, message: String) = true
        override fun handlePinLocked(pin: String, message: String) = true
    }

    /** The device's biometric prompt, confirming at once. */
    private val biometrics = object : BiometricAuthenticator {
        override fun startBiometricAuthentication(
            activity: FragmentActivity,
            dialogConfig: BiometricDialogConfig,
            callback: BiometricCryptoCallback
        ): Boolean = true.also { callback.onAuthenticationSucceeded() }
    }

    private fun provider() = BiometricPinProvider(
        biometrics, preferences, preferences, popup, MBActivityLifecycleCallbacks(),
        scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined)
    ).also { it.setCurrentContext(Robolectric.buildActivity(FragmentActivity::class.java).setup().get()) }

    @Test
    fun biometricsSendTheCachedPinAndARefusedPinGoesToThePopup() {
        preferences.pinBiometricsEnabled.set(true)
        val provider = provider()
        provider.onPinAccepted(null, "1234")
        assertEquals("an accepted PIN is cached while biometrics are on", "1234", preferences.pin)

        provider.requestPin(request)
        assertEquals(listOf("1234"), sentPins)
        assertTrue(popup.asked.isEmpty())

        provider.handlePinInvalid("1234", "wrong")
        assertEquals("", preferences.pin)
        assertEquals(listOf(request), popup.asked)
    }

    @Test
    fun withoutBiometricsThePopupAsksAndNothingIsCached() {
        preferences.pinBiometricsEnabled.set(false)
        val provider = provider()
        provider.requestPin(request)
        assertEquals(listOf(request), popup.asked)
        provider.handlePinAccepted("4321")
        assertEquals("", preferences.pin)
        assertTrue(sentPins.isEmpty())
    }
}
