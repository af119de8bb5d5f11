/*
 * Runs settings screens as the app family starts them, against a local backend where one account
 * is signed in. The first test changes the unit on UnitSettingsActivity and polls the user's
 * profile until the backend has it. The second test serves notification categories and a feature
 * flag, hands the preferences to MBSettings and the common feature module, and follows the
 * settings menu's Notifications row into NotificationSettingsActivity. It then flips a switch
 * there and checks the backend and the reloaded screen.
 */
package mercedesbenz.feature.settings

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import com.ixtatia.mbappfamily.preferences.PreferencesProxy
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.configuration.interactor.InternalAuthStrategy
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.featuretoggling.LaunchDarklyFeatureService
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.featuretoggling.config.FeatureToggleConfig
import mercedesbenz.feature.common.setUpFeatureCommon
import mercedesbenz.feature.settings.configuration.MBSettings
import mercedesbenz.feature.settings.items.ClickSettingsItem
import mercedesbenz.feature.settings.presentation.ui.NotificationSettingsActivity
import mercedesbenz.feature.settings.units.UnitSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings feature's jobs as the app family starts them, against the local backends. */
@RunWith(RobolectricTestRunner::class)
class MBSettingsTest {

    /**
     * The screens are launched by ActivityScenario, so the rule brings no activity and only
     * reaches their Compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = LocalBackend()
    /**
     * The getter reads the application again on every use instead of storing it.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Holds the id returned by addAccount. The notification checks look up the backend's per-user
     * settings by this id.
     */
    private lateinit var user: String

    @Before
    fun start() {
        backend.start()
        user = backend.signIn.addAccount(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD)
        MBMobileSDKTest.setUpSdk(backend)
        // Sign-in is blocking, so every test starts already logged in.
        runBlocking { MBIngressKit.login(UserCredentials(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD)) }
    }

    @After
    fun stop() {
        // The feature-flag service's base URL is a shared static that the notification test points
        // at this backend. It is reset before the backend stops, so later tests in the same JVM do
        // not keep that URL.
        LaunchDarklyFeatureService.baseUrl = null
        backend.stop()
    }

    @Test
    fun aChangedUnitIsStoredInTheProfile() = runBlocking {
        // The user is loaded once before the screen opens, so the unit screen has a profile to
        // show.
        MBIngressKit.userDataRepository().fetchUserAwait(false)
        ActivityScenario.launch<UnitSettingsActivity>(UnitSettingsActivity.getStartIntent(app)).use {
            // The wait lasts until the unit option's label is in the tree, which means the screen
            // has loaded.
            compose.waitUntil(15_000) { compose.onAllNodes(hasText(MILES)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(MILES).performClick()
            // The UI is let to settle after the click. The profile is then polled, because the
            // change reaches the backend asynchronously.
            compose.waitForIdle()
            // Each poll fetches the user from the backend again through fetchedUnits, so the wait
            // passes only once the stored speed and distance unit is MILES.
            MBMobileSDKTest.awaitUntil {
                fetchedUnits().speedDistance == UnitPreferences.SpeedDistanceUnits.MILES
            }
        }
    }

    @Test
    fun aChangedNotificationSettingIsKept() = runBlocking {
        // The categories are added in this order. The switch at index 0 below is taken to be
        // "SERVICE".
        backend.notifications.addCategory("SERVICE", "Service reminders", "When the car needs a service")
        backend.notifications.addCategory("NEWS", "News", "What is new for the car")
        // The flag is set and the base URL pointed at the backend before the toggle service is
        // initialized with toggling on. This way that service is set up against the local backend.
        backend.featureFlags.setFlag("test", "ris-sdk-notification-settings", true)
        LaunchDarklyFeatureService.baseUrl = backend.url("/featureflags/")
        MBFeatureToggling.initFeatureToggleService(app, FeatureToggleConfig(true), false, Endpoint(Region.ECE, Stage.NON_PROD), "1.0.0")
        setUpFeatureCommon()
        // A single PreferencesProxy is used in every role below, so the menu and the common module
        // share one store.
        val preferences = PreferencesProxy(app, InternalAuthStrategy.PRIVATE_NATIVE, "com.ixtatia", Endpoint(Region.ECE, Stage.NON_PROD))
        MBSettings.init(preferences, preferences) // as the app family hands them in
        MBFeatureCommon.userSettings = preferences
        MBFeatureCommon.userPinCache = preferences
        // the settings menu's Notifications row (the feature toggle on) opens the notification settings
        val host = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        val menu = SettingsFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, menu).commitNow()
        // The menu fills its categories asynchronously, so rows are read only after the first
        // category list arrives.
        MBMobileSDKTest.awaitUntil { menu.viewModel.items.value.isNotEmpty() }
        // single fails if the first category has no "Notifications" click row or has more than
        // one.
        menu.viewModel.items.value[0].items.value.filterIsInstance<ClickSettingsItem>().single { it.title == "Notifications" }.onClick()
        // peekNextStartedActivity waits without consuming the intent. The next line consumes it
        // and reads it.
        MBMobileSDKTest.awaitUntil { shadowOf(host).peekNextStartedActivity() != null }
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(NotificationSettingsActivity::class.java.name, opened.component?.className)

        // The screen is launched with the intent that the menu produced.
        ActivityScenario.launch<NotificationSettingsActivity>(opened).use {
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("Service reminders")).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(isToggleable())[0].performClick() // the service reminders' switch
            // The comparison with false stays unmet while isActive returns null or true.
            MBMobileSDKTest.awaitUntil { backend.notifications.isActive(user, "SERVICE") == false }
            // Only the clicked category changes. The other one stays active.
            assertEquals(true, backend.notifications.isActive(user, "NEWS"))
            // the screen reloads the categories after the change: the switch shows the kept setting
            compose.waitUntil(15_000) { runCatching { compose.onAllNodes(isToggleable())[0].assertIsOff() }.isSuccess }
        }
    }

    /**
     * A failed fetch or a profile without unit preferences throws here instead of returning a
     * value.
     */
    private suspend fun fetchedUnits(): UnitPreferences =
        (MBIngressKit.userDataRepository().fetchUserAwait(false) as AsyncResult.Success).value.unitPreferences!!

    companion object {
        /**
         * This is the label text of the option that the unit test clicks.
         */
        const val MILES = "miles per hour distance"
    }
}
