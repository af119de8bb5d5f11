/*
 * Checks the settings menu for a signed-in user. It covers the categories and rows the menu
 * builds, the Units row opening UnitSettingsActivity, and the biometrics switch flow through the
 * PIN check. A single lazily made PreferencesProxy is handed to MBSettings and the common feature
 * module in start(). The tests then read it back to see what the menu stored. The menu test goes
 * through a hosted SettingsFragment. The biometrics test builds the view model through its factory
 * and calls the methods the fragment would call, in the fragment's order.
 */
package mercedesbenz.feature.settings

import android.app.KeyguardManager
import android.hardware.biometrics.BiometricManager
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbappfamily.preferences.PreferencesProxy
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.configuration.interactor.InternalAuthStrategy
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.featuretoggling.config.FeatureToggleConfig
import mercedesbenz.feature.legal.startSignedIn
import mercedesbenz.feature.settings.configuration.MBSettings
import mercedesbenz.feature.settings.items.ClickSettingsItem
import mercedesbenz.feature.settings.items.SwitchSettingsItem
import mercedesbenz.feature.settings.units.UnitSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** The settings menu (SettingsFragment) as the app family's settings screen shows it, for the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class SettingsMenuTest {

    private val backend = LocalBackend()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The proxy is made on first use in start(). The same instance is later read by the assertions
     * on pinBiometricsEnabled and pin.
     */
    private val preferences by lazy {
        PreferencesProxy(app, InternalAuthStrategy.PRIVATE_NATIVE, "com.ixtatia", Endpoint(Region.ECE, Stage.NON_PROD))
    }

    @Before
    fun start() {
        // This test's sign-in goes through startSignedIn, and start() makes no login call of its
        // own.
        backend.startSignedIn()
        // the app family hands these in (MBAppFamily: feature common's config data, MBSettings.init)
        MBSettings.init(preferences, preferences)
        // With toggling off, no flag-dependent rows are added to the menu.
        MBFeatureToggling.initFeatureToggleService(app, FeatureToggleConfig(false), false, Endpoint(Region.ECE, Stage.NON_PROD), "1.0.0")
        MBFeatureCommon.userSettings = preferences
        MBFeatureCommon.userPinCache = preferences
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theMenuListsItsCategoriesForTheUserAndOpensTheUnits() {
        val (activity, menu) = showMenu()
        val categories = menu.viewModel.items.value // the rows the list binds (no tracking provider: no tracking category)
        // Exactly these two category titles are expected, in this order.
        assertEquals(listOf("General", "Security"), categories.map { it.title })
        val units = categories[0].items.value.filterIsInstance<ClickSettingsItem>().single { it.title == "Units" }
        // Only click rows are counted here, so switch rows in the Security category do not appear
        // in this list.
        assertEquals(listOf("PIN"), categories[1].items.value.filterIsInstance<ClickSettingsItem>().map { it.title })

        // Calling onClick directly stands in for a tap on the row.
        units.onClick() // the row's click, as its binding hands it on
        // The row starts its activity asynchronously. The test waits with a peek, which leaves the
        // intent for the next line to consume.
        awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(UnitSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun biometricsAreSwitchedOnWithTheUsersPinAndTheChoiceIsStored() = runBlocking {
        // "1234" becomes the user's PIN on the backend. The later checks treat it as the right PIN
        // and "0000" as a wrong one.
        MBIngressKit.userPinRepository().setPinAwait("1234")
        // The permission, a secure keyguard and a strong biometric sensor are all set before the
        // entries are built, so the device reports biometrics as usable.
        shadowOf(app).grantPermissions(android.Manifest.permission.USE_BIOMETRIC)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        val model = SettingsViewModelFactory(app).create(SettingsViewModel::class.java) // as SettingsFragment makes it
        // Entries are built asynchronously. The wait below is needed before the items are read.
        model.createEntries(null)
        awaitUntil { model.items.value.isNotEmpty() }
        // single fails unless exactly one switch titled "Biometric ID" exists across all
        // categories.
        val biometrics = model.items.value.flatMap { it.items.value }.filterIsInstance<SwitchSettingsItem>().single { it.title == "Biometric ID" }

        // Turning the switch on does not store anything by itself. It first raises
        // requestPinEvent.
        biometrics.onStateChanged(true) // the switch, as its binding hands it on
        awaitUntil { model.requestPinEvent.value != null } // SettingsFragment asks for the PIN
        model.validatePinForBiometrics("0000") // a wrong PIN
        // peekContent reads the event's value without consuming it. The test waits for the value 2
        // after one wrong PIN.
        awaitUntil { model.invalidPinEvent.value?.peekContent() == 2 }
        // A wrong PIN leaves biometrics off in the shared preferences.
        assertEquals(false, preferences.pinBiometricsEnabled.get())

        model.validatePinForBiometrics("1234")
        // A valid PIN is passed back through validPinEvent with the PIN as its content.
        awaitUntil { model.validPinEvent.value?.peekContent() == "1234" }
        // Only this call stores the choice. Validation alone does not turn biometrics on.
        model.onBiometricsRegistered("1234") // SettingsFragment, once the device's biometric prompt confirms
        assertTrue(preferences.pinBiometricsEnabled.get())
        assertEquals("the PIN is kept for the biometric confirmation", "1234", preferences.pin)
        assertTrue(biometrics.checked.get())

        biometrics.onStateChanged(false)
        // Switching off is stored asynchronously, so the test waits for the flag to clear before
        // reading the PIN.
        awaitUntil { !preferences.pinBiometricsEnabled.get() }
        // Turning biometrics off empties the kept PIN as well.
        assertEquals("", preferences.pin)
    }

    private fun showMenu(): Pair<FragmentActivity, SettingsFragment> {
        // not made visible: the rows' Compose views then draw nothing, and no screen of this test outlives it in the JVM
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        val menu = SettingsFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, menu).commitNow()
        // The pair is returned only once the categories are filled, so callers can read them right
        // away.
        awaitUntil { menu.viewModel.items.value.isNotEmpty() }
        return activity to menu
    }

    /**
     * This wraps the suspending wait in runBlocking, so non-suspending tests can call it. It
     * blocks the test thread until the condition holds.
     */
    private fun awaitUntil(condition: () -> Boolean) = runBlocking { MBMobileSDKTest.awaitUntil { condition() } }
}
