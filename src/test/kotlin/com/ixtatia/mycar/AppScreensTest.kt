package com.ixtatia.mycar

import android.app.Activity
import android.view.View
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.ixtatia.mbappfamily.featuremodulebridges.profile.ProfileBridgeActivity
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.screen.login.LoginActivity
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.stubs.backend.LocalBackend
import mercedesbenz.feature.garage.presentation.ui.GarageActivity
import mercedesbenz.feature.legal.legal.LegalActivity
import mercedesbenz.feature.legal.tou.force.ForceAgreementsActivity
import mercedesbenz.feature.profile.presentation.ui.ProfileComposeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Each part's screen from the place where the app offers it, as a user reaches it: the app starts from its launcher
 * against the local backends (tools/start-data.json) and signs in through its own screens (StartApp); then the test taps
 * the main screen's toolbar icons (garage, profile) and the profile's entries (support, legal texts).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppScreensTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        // App.onCreate started Koin; the next test starts the app anew.
        stopKoin()
    }

    private fun signedIn(): MainActivity = StartApp.startSignedIn(backend) as MainActivity

    /** Taps the main screen's toolbar icon [tag] as a user does. */
    private fun tapToolbarIcon(main: MainActivity, tag: String) {
        main.toolbar().toolbarIcons.findViewWithTag<View>(tag).performClick()
        StartApp.idle(1)
    }

    /** The profile, opened from the toolbar's profile icon. */
    private fun profile(main: MainActivity) {
        tapToolbarIcon(main, MBAppFamilyActivity.TAG_PROFILE_ICON)
        assertTrue(main.currentContentFragment() is ProfileComposeFragment)
    }

    /** Follows the activity that [from] started (the user going on as StartApp does) and returns it. */
    private fun opened(from: Activity): Activity =
        StartApp.follow(shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing"), "", "").last()

    /** Waits until [activity]'s screen, drawn as a device draws it (Compose lays out its changes as it draws), shows [text]. */
    private fun assertShows(activity: Activity, text: String) {
        val screen = activity.window.decorView
        val shown = { StartApp.drawnTexts(screen) }
        repeat(10) { if (shown().any { text in it }) return; StartApp.idle(1) }
        throw AssertionError("'$text' is not on ${activity.javaClass.simpleName}: ${shown()}")
    }

    @Test
    fun theProfileIconOpensTheProfileWithTheSignedInUserWhoseLogoutReturnsToTheLogin() {
        val main = signedIn()
        profile(main)
        assertShows(main, USER)

        assertTrue(StartApp.press(main.getString(R.string.profile_logout_button)))
        StartApp.idle(1)
        assertTrue(StartApp.press(main.getString(R.string.general_yes)))
        StartApp.idle()
        assertFalse(MBIngressKit.isLoggedIn())
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == LoginActivity::class.java.name })
    }

    @Test
    fun theProfilesSupportEntryOpensTheSupportKitThatTheAppStarted() {
        val main = signedIn()
        assertTrue(MBSupportKit.isSupportKitInitialized().value)
        profile(main)
        assertShows(main, main.getString(R.string.menu_support))
        assertTrue(StartApp.press(main.getString(R.string.menu_support)))
        StartApp.idle(1)
        val support = opened(main)
        assertEquals(ProfileBridgeActivity::class.java, support.javaClass)
        // This build's support settings start the kit's flow on its contact screen.
        assertShows(support, main.getString(R.string.rssm_contact_us_headline_content))
    }

    @Test
    fun theProfilesLegalEntryOpensTheLegalTexts() {
        // the data file's "agreements" hold the data protection text (LDSSO)
        val main = signedIn()
        profile(main)
        assertShows(main, main.getString(R.string.legal_title))
        assertTrue(StartApp.press(main.getString(R.string.legal_title)))
        StartApp.idle(1)
        val legal = opened(main)
        assertEquals(LegalActivity::class.java, legal.javaClass)
        assertShows(legal, "Data protection")
    }

    @Test
    fun theGarageIconOpensTheGarageWithTheUsersVehicle() {
        val main = signedIn()
        tapToolbarIcon(main, MBAppFamilyActivity.TAG_GARAGE_ICON)
        val garage = opened(main)
        assertEquals(GarageActivity::class.java, garage.javaClass)
        assertShows(garage, PLATE)
    }

    /**
     * The check for new terms of use (ToAS) as the main screen comes: the data file's terms driver, whose own flag turns
     * the check on, has not accepted the data's terms, whose consent is required; the user ticks it and accepts, the
     * agreements service stores the acceptance and the user is back on the main screen, signed in.
     */
    @Test
    fun theNewTermsOfUseAreAcceptedAboveTheMainScreen() {
        var user = ""
        val terms = StartApp.startSignedIn(backend, TERMS_USER, "261740") { ids -> user = ids.first { backend.signIn.userName(it) == TERMS_USER } }
        assertEquals(ForceAgreementsActivity::class.java, terms.javaClass)
        assertShows(terms, "I accept the General terms")
        StartApp.click(terms.findViewById(R.id.checkbox))
        StartApp.idle(1)
        assertTrue(StartApp.press(terms.getString(R.string.force_agreements_accept)))
        StartApp.await { terms.isFinishing }
        assertEquals("ACCEPTED", backend.agreements.acceptanceOf(user, "TOAS_TERMS"))
        val main = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().single()
        shadowOf(main).receiveResult(terms.intent, shadowOf(terms).resultCode, shadowOf(terms).resultIntent)
        StartApp.idle(1)
        assertTrue(MBIngressKit.isLoggedIn())
        assertShows(main, "S-MC 6")
    }

    private companion object {
        const val USER = "driver@example.com"
        const val PLATE = "S-MC 7"
        const val TERMS_USER = "new-terms.driver@example.com"
    }
}
