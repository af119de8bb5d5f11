package com.ixtatia.mycar

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.identityprovider.identitycheckhint.IdentityCheckHintActivity
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbidentityproviderkit.ui.startscreen.StartScreenActivity
import com.ixtatia.mbreachmekit.presentation.messagedetail.ui.MessageDetailsActivity
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.stubs.backend.LocalBackend
import mercedes.privacycenter.ui.main.PrivacyCenterActivity
import mercedesbenz.feature.garage.dealer.SearchMerchantActivity
import mercedesbenz.integrator.zalridex.ui.ZalriDexInboxActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The kits that the app starts itself (SDKInitializer, the Koin modules), reached where the app offers them: the app
 * starts from its launcher against the local backends (tools/start-data.json) and signs in through its own screens
 * (StartApp); the user opens the profile from the toolbar and taps the kit's entry there. Nothing is handed in to a kit.
 * The tests run in the order of their names: the reach-me kit builds its HTTP client once per JVM, with the first
 * start's backend, so the inbox's test goes first (a third start after the privacy center's stayed at the login).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AppKitsTest {

    private val backend = LocalBackend()
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        backend.stop()
        // App.onCreate started Koin; the next test class starts its own.
        stopKoin()
    }

    /**
     * The inbox kit (GlobalAppFamilyInitializer's inbox integrator) lists the user's messages (the data file's "inbox") from
     * the profile's inbox entry; a message opens from there.
     */
    @Test
    fun aProfileEntryOpensTheInboxWithTheUsersMessages() {
        lateinit var user: String
        val main = StartApp.startSignedIn(backend) { users -> user = users.first() } as MainActivity
        openProfile(main)
        val inbox = tap(main, app.getString(R.string.inbox_title))
        assertEquals(ZalriDexInboxActivity::class.java, inbox.javaClass)
        await(inbox, "Welcome")
        // the message pressed opens with its subject and its body (the page in the phone's web view), and the inbox holds
        // it read
        val message = tap(inbox, "Welcome")
        assertEquals(MessageDetailsActivity::class.java, message.javaClass)
        await(message, "Welcome")
        await(message, "Hello, and welcome to the app.")
        StartApp.await { backend.inbox.isRead(user, "welcome") == true }
        // My subscriptions (flag ris-mystar-ecom-my-subscription-burger-menu): the shop's subscriptions of the car (the data's), in the
        // JVM's first start: as a later start of the same JVM the page stayed on its title (cause not followed)
        val subscriptions = tap(main, app.getString(R.string.mystar_menu_item_my_subscription_title))
        await(subscriptions, "ORD-1")
        await(subscriptions, "01.12.2026")
    }

    /**
     * The privacy center (PrivacyCenter.init with the app's provider) shows the user's data choices from the profile's
     * entry (its flag on in the data file; the data file's "privacy" at the app family's stage, PROD, holds its texts and
     * the user's categories).
     */
    @Test
    fun theProfilesPrivacyCenterEntryOpensTheUsersDataChoices() {
        val main = signedIn()
        openProfile(main)
        val privacy = tap(main, app.getString(R.string.mystar_menu_item_privacy_center_title))
        assertEquals(PrivacyCenterActivity::class.java, privacy.javaClass)
        await(privacy, "Account data 1/2")
    }

    /**
     * The identity kit (MBIdentityProviderKit.init in SDKInitializer, with the app's coordinator, user data and flag
     * resolver) opens from the app family's first identity provider, the app's own, as the identity check hint (garage,
     * vehicle assignment) picks it; the check is off for the user's country, so the kit offers a dealer, and its dealer
     * search is the app's merchant search.
     */
    @Test
    fun anIdentityKitWhoseCheckIsOffOffersTheAppsDealerSearch() {
        val main = signedIn()
        // the app family's hint before the check (garage, vehicle assignment): its texts and the first available
        // provider's consent (the dealer search's, with the check off)
        val hint = StartApp.follow(IdentityCheckHintActivity.getIdentityCheckIntent(main, false, false), "", "").last()
        await(hint, app.getString(com.ixtatia.mbappfamily.R.string.verification_terms_popup_chekbox_title))
        val texts = StartApp.texts(hint.window.decorView)
        assertTrue(texts.toString(), "Identity check" in texts && "Continue" in texts && "Later" in texts && "null" !in texts)
        val start = StartApp.follow(MBAppFamily.identityProviders().first().getIdentityCheckIntent(main), "", "").last()
        assertEquals(StartScreenActivity::class.java, start.javaClass)
        check(StartApp.press("Find a dealer")) { "no dealer offered: ${StartApp.windows().flatMap { StartApp.texts(it) }}" }
        StartApp.idle(1)
        assertEquals(SearchMerchantActivity::class.java.name, shadowOf(start).nextStartedActivity?.component?.className)
    }

    /** Starts the app signed in as the data file's driver; returns MainActivity. */
    private fun signedIn(): MainActivity = StartApp.startSignedIn(backend) as MainActivity

    /** Taps the main screen's toolbar icon of the profile as a user does. */
    private fun openProfile(main: MainActivity) {
        main.toolbar().toolbarIcons.findViewWithTag<View>(MBAppFamilyActivity.TAG_PROFILE_ICON).performClick()
        StartApp.idle(1)
    }

    /** Taps the entry [label] on [from]'s screen and follows the activity that it starts (as StartApp does). */
    private fun tap(from: Activity, label: String): Activity {
        await(from, label)
        check(StartApp.press(label)) { "no $label to tap" }
        StartApp.idle(1)
        return StartApp.follow(shadowOf(from).nextStartedActivity ?: error("$label starts no activity"), "", "").last()
    }

    /** Lets the app run until [activity]'s screen, drawn as a device draws it (Compose lays out its changes as it draws), shows [text]. */
    private fun await(activity: Activity, text: String) {
        val screen = activity.window.decorView
        val shown = { StartApp.drawnTexts(screen) }
        repeat(20) { if (shown().any { text in it }) return; StartApp.idle(1) }
        throw AssertionError("'$text' is not on ${activity.javaClass.simpleName}: ${shown()}")
    }
}
