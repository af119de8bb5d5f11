package com.ixtatia.mycar

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.graphics.toArgb
import com.branovex.mbuidesignkit.mbdesigntheme.color.MBDefaultLightColor
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.ixtatia.mbappfamily.accountlinkage.MBAccountLinkageActivity
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.ixtatia.mbappfamily.featuremodulebridges.profile.ProfileBridgeActivity
import com.ixtatia.mbappfamily.pin.UserPinActivity
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.screen.login.LoginActivity
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.EComRepository
import com.ixtatia.mycar.screen.main.HomeNavigationPageFragment
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.stubs.backend.LocalBackend
import mercedesbenz.feature.digitalextras.serviceactivation.ServiceActivationActivity
import mercedesbenz.feature.garage.dealerlocator.presentation.ui.DealerLocatorActivity
import mercedesbenz.feature.garage.presentation.ui.GarageActivity
import mercedesbenz.feature.legal.legal.LegalActivity
import mercedesbenz.feature.legal.tou.force.ForceAgreementsActivity
import mercedesbenz.feature.legal.tou.newversion.NewVersionAgreementsActivity
import mercedesbenz.feature.profile.presentation.ui.ProfileComposeFragment
import com.ixtatia.sdk.ecommerce.models.availability.AvailabilityStatus
import java.util.concurrent.TimeUnit
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

/**
 * Each part's screen from the place where the app offers it, as a user reaches it: the app starts from its launcher
 * against the local backends (tools/start-data.json) and signs in through its own screens (StartApp); then the test taps
 * the main screen's toolbar icons (garage, profile) and the profile's entries (settings, support, legal texts).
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

    /**
     * The profile shows the signed-in user; its settings' PIN page (flag ris-sdk-reset-pin) resets the forgotten PIN,
     * which the PIN service then no longer holds; the profile's logout returns to the login. There the data's new services
     * terms driver signs in, who accepted an older version of the connected services' terms of use (its own flag
     * ris-sdk-soe-terms-of-use-check): the main screen's check offers the new version, which the user ticks and saves;
     * the agreements service stores its acceptance and the main screen is in front again.
     */
    @Test
    fun theProfileIconOpensTheProfileWithTheSignedInUserWhoseLogoutReturnsToTheLogin() {
        lateinit var user: String
        lateinit var newVersionUser: String
        val main = StartApp.startSignedIn(backend) { ids -> user = ids.first(); newVersionUser = ids.first { backend.signIn.userName(it) == NEW_VERSION_USER } } as MainActivity
        profile(main)
        assertShows(main, USER)

        assertTrue(StartApp.press(main.getString(R.string.menu_settings)))
        StartApp.idle(1)
        val settings = opened(main)
        assertShows(settings, main.getString(R.string.settings_pin))
        assertTrue(StartApp.press(main.getString(R.string.settings_pin)))
        StartApp.idle(1)
        val pin = opened(settings)
        assertEquals(UserPinActivity::class.java, pin.javaClass)
        assertEquals("1357", backend.userPins.pinOf(user)) // the data's
        StartApp.await { tap(pin.findViewById(R.id.btn_forgotten)) }
        StartApp.awaitTexts { main.getString(R.string.custom_pin_reset_success) in it }
        assertNull(backend.userPins.pinOf(user))
        assertTrue(StartApp.press(main.getString(R.string.general_ok)))
        StartApp.idle(1)

        assertTrue(StartApp.press(main.getString(R.string.profile_logout_button)))
        StartApp.idle(1)
        assertTrue(StartApp.press(main.getString(R.string.general_yes)))
        StartApp.idle()
        assertFalse(MBIngressKit.isLoggedIn())
        val login = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == LoginActivity::class.java.name }
        // the signed-out user's screens are gone, as the system ends them
        listOf(pin, settings, main).forEach { close(it); it.windowManager.removeViewImmediate(it.window.decorView) }

        val screens = StartApp.follow(login, NEW_VERSION_USER, "158246")
        val newVersion = screens.last()
        assertEquals(NewVersionAgreementsActivity::class.java, newVersion.javaClass)
        val terms = "I accept the new terms of use of the connected services"
        assertShows(newVersion, terms)
        // its checkbox (the beta program's terms, also not accepted, are listed above it)
        val label = ArrayList<View>().also { newVersion.window.decorView.findViewsWithText(it, terms, View.FIND_VIEWS_WITH_TEXT) }.first()
        StartApp.click((label.parent as View).findViewById(R.id.checkbox))
        StartApp.idle(1)
        assertTrue(StartApp.press(newVersion.getString(R.string.agreements_btn_save)))
        StartApp.await { newVersion.isFinishing }
        assertEquals("ACCEPTED", backend.agreements.acceptanceOf(newVersionUser, "CODO_TERMS"))
        assertEquals("2", backend.agreements.acceptedVersionOf(newVersionUser, "CODO_TERMS"))
        assertFalse(screens.filterIsInstance<MainActivity>().single().isFinishing)
        assertTrue(MBIngressKit.isLoggedIn())
    }

    /**
     * The support kit's FAQ (the data's second driver: flags ris-sdk-support-toggle-faq-page, -strapi-faq and
     * -strapi-category; the driver's flow starts on the contact screen): the backend's popular articles and categories
     * (the data's "supportFaq"), and an article opens with its answer; a message from its contact page, the app's logs
     * shared, reaches the backend with the logs. The garage's service dealer opens the dealer locator's details page,
     * with the dealer on its map.
     */
    @Test
    fun theProfilesSupportEntryOpensTheSupportKitThatTheAppStarted() {
        val main = StartApp.startSignedIn(backend, "second-driver@example.com", "573184") as MainActivity
        assertTrue(MBSupportKit.isSupportKitInitialized().value)
        profile(main)
        assertShows(main, main.getString(R.string.menu_support))
        assertTrue(StartApp.press(main.getString(R.string.menu_support)))
        StartApp.idle(1)
        val support = opened(main)
        assertEquals(ProfileBridgeActivity::class.java, support.javaClass)
        assertShows(support, "How do I charge at home?")
        assertShows(support, "Remote functions")
        StartApp.await { StartApp.press("How do I unlock my car from the app?") }
        assertShows(support, "Open the home tab, tap the lock and confirm with your PIN.")
        // a message from the FAQ's contact page, sent with the app's logs (flag ris-sdk-support-activate-production-logs)
        (support as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StartApp.await { StartApp.press(main.getString(R.string.rssm_support_home_screen_contact_card_contact_us_button_title)) }
        StartApp.await { type("The radio does not start") }
        StartApp.await { StartApp.press(main.getString(R.string.rssm_message_button_ask_question)) }
        StartApp.await { StartApp.press(main.getString(R.string.rssm_log_approve)) }
        StartApp.await { backend.support.sent.any { it.kind == "message" && it.body.optString("question") == "The radio does not start" && it.body.optBoolean("isMobileLogSent") } }
        StartApp.await { backend.support.uploadedLogs.isNotEmpty() }

        // the garage's service dealer (the car's preferred one) opens the dealer locator on its details page (flags
        // ris-sdk-dealer-locator, ris-sdk-dealer-locator-details-page): its contact and the dealer's removal
        tapToolbarIcon(main, MBAppFamilyActivity.TAG_GARAGE_ICON)
        val garage = opened(main)
        StartApp.await { StartApp.press("S-MC 8") }
        // the dealer's tile is below the fold: the user scrolls the vehicle's page down to it
        var scrolled = 0
        StartApp.await {
            StartApp.press("Autohaus Nord") || false.also {
                check(++scrolled < 20) { "no dealer: ${StartApp.windows().flatMap { StartApp.drawnTexts(it) }}" }
                scrollDown()
            }
        }
        StartApp.idle(1)
        val dealer = opened(garage)
        assertEquals(DealerLocatorActivity::class.java, dealer.javaClass)
        assertShows(dealer, main.getString(R.string.dealer_locator_details_contact_title))
        assertShows(dealer, main.getString(R.string.dealer_locator_details_deletion_action))
        assertShows(dealer, "Autohaus Nord")
        // its map (the app's map, which it lends the SDK's screens) is on the screen and shows the dealer's place (48.78, 9.18)
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val mapView = views(dealer.window.decorView).filterIsInstance<MapView>().single()
        var map: GoogleMap? = null
        mapView.getMapAsync { map = it }
        StartApp.await { map?.projection?.visibleRegion?.latLngBounds?.contains(LatLng(48.78, 9.18)) == true }
        assertTrue(mapView.isShown)
    }

    /** The Compose roots of [view] and its children. */
    private fun roots(view: View): List<ViewRootForTest> = listOfNotNull(view as? ViewRootForTest) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /** Scrolls the top screen's lists down, as a user does, once they are drawn (a lazy list composes its rows as it is drawn). */
    private fun scrollDown() {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        val top = StartApp.windows().last().also { StartApp.drawnTexts(it) }
        roots(top).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .forEach { it.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 600f) }
        StartApp.idle(1)
    }

    /** Types [text] into the text field on screen (a Compose field), as a user does; false if none is shown. */
    private fun type(text: String): Boolean {
        fun field(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsActions.SetText in it.config } ?: node.children.firstNotNullOfOrNull(::field)
        val node = StartApp.windows().reversed().flatMap(::roots).firstNotNullOfOrNull { field(it.semanticsOwner.unmergedRootSemanticsNode) } ?: return false
        node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        StartApp.idle(1)
        return true
    }

    /**
     * The profile's legal texts show the data's data protection text (LDSSO), which the sign-in accepted. A new version
     * of it comes out: the user leaves the app and comes back after the check's interval (flag
     * ris-sdk-agreements-update-interval), and the new legal texts' screen comes over the main screen; accepted, the
     * agreements service holds the new version and the main screen stays, signed in.
     */
    @Test
    fun theProfilesLegalEntryOpensTheLegalTexts() {
        lateinit var user: String
        val main = StartApp.startSignedIn(backend) { user = it.first() } as MainActivity
        profile(main)
        assertShows(main, main.getString(R.string.legal_title))
        assertTrue(StartApp.press(main.getString(R.string.legal_title)))
        StartApp.idle(1)
        val legal = opened(main)
        assertEquals(LegalActivity::class.java, legal.javaClass)
        assertShows(legal, "Data protection")

        // its version 2 comes out; the user goes back and leaves the app (home)
        backend.agreements.addDocument("LDSSO", "APP_DATA_PROTECTION", "Data protection", "<p>We keep less.</p>", version = "2")
        close(legal)
        ReflectionHelpers.callInstanceMethod<Unit>(main, "performPause")
        ReflectionHelpers.callInstanceMethod<Unit>(main, "performStop", from(Boolean::class.javaPrimitiveType, false), from(String::class.java, "home"))
        StartApp.idle(2)
        // the interval passes (the last check's time goes back by it), and the user opens the app again
        val interval = TimeUnit.MINUTES.toMillis(MBFeatureToggling.featureToggleService().intVariation("ris-sdk-agreements-update-interval").toLong())
        MBFeatureCommon.pendingAgreementsStorage.lastLdssoAgreementsCheck.run { set(get() - interval - 1) }
        ReflectionHelpers.callInstanceMethod<Unit>(main, "performRestart", from(Boolean::class.javaPrimitiveType, true))
        ReflectionHelpers.callInstanceMethod<Unit>(main, "performResume", from(Boolean::class.javaPrimitiveType, false), from(String::class.java, "back"))
        StartApp.idle()
        val terms = opened(main)
        assertEquals(ForceAgreementsActivity::class.java, terms.javaClass)
        assertShows(terms, main.getString(R.string.force_agreements_headline))
        assertTrue(StartApp.press(main.getString(R.string.force_agreements_accept)))
        StartApp.await { terms.isFinishing }
        assertEquals("ACCEPTED", backend.agreements.acceptanceOf(user, "APP_DATA_PROTECTION"))
        assertEquals("2", backend.agreements.acceptedVersionOf(user, "APP_DATA_PROTECTION"))
        shadowOf(main).receiveResult(terms.intent, shadowOf(terms).resultCode, shadowOf(terms).resultIntent)
        StartApp.idle(1)
        assertFalse(main.isFinishing)
        assertTrue(MBIngressKit.isLoggedIn())
    }

    /**
     * The garage lists the user's vehicle; its digital extras list the car's service groups, and a service's details
     * (flag ris-sdk-show-service-activation-detail) show its long description from the backend; the music service's
     * linked accounts (flag ris-sdk-show-account-linkage) list the vehicle's streaming account (the data's).
     */
    @Test
    fun theGarageIconOpensTheGarageWithTheUsersVehicle() {
        val main = signedIn()
        tapToolbarIcon(main, MBAppFamilyActivity.TAG_GARAGE_ICON)
        val garage = opened(main)
        assertEquals(GarageActivity::class.java, garage.javaClass)
        assertShows(garage, PLATE)

        StartApp.await { StartApp.press(PLATE) }
        StartApp.await { StartApp.press(main.getString(R.string.garage_vehicle_details_digital_extras_title)) }
        StartApp.idle(1)
        val extras = opened(garage)
        assertEquals(ServiceActivationActivity::class.java, extras.javaClass)
        StartApp.await { StartApp.press("Leaf pages") }
        // the group's services, one row each, go on below the fold: the list scrolled to the music service as a user does
        StartApp.await { StartApp.press("Online music") || false.also {
            extras.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_services)?.run { if (canScrollVertically(1)) scrollBy(0, 400) else scrollToPosition(0) } } }
        assertShows(extras, "Link your streaming account and play its music in the car.")
        StartApp.await { StartApp.press(main.getString(R.string.account_linkage_groups_title)) }
        StartApp.idle(1)
        val accounts = opened(extras)
        assertEquals(MBAccountLinkageActivity::class.java, accounts.javaClass)
        assertShows(accounts, "Tunes")
        assertShows(accounts, main.getString(R.string.account_linkage_connected))
    }

    /** Taps [button] (a design kit button: its Compose content takes the click) as a user does; false if none is shown. */
    private fun tap(button: View?): Boolean {
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun clickable(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsActions.OnClick in it.config } ?: node.children.firstNotNullOfOrNull(::clickable)
        val click = button?.takeIf { it.isShown }?.let(::root)?.semanticsOwner?.unmergedRootSemanticsNode?.let(::clickable) ?: return false
        click.config[SemanticsActions.OnClick].action?.invoke()
        StartApp.idle(1)
        return true
    }

    /**
     * The check for new terms of use (ToAS) as the main screen comes: the data file's terms driver, whose own flag turns
     * the check on, has not accepted the data's terms, whose consent is required; the user ticks it and accepts, the
     * agreements service stores the acceptance and the user is back on the main screen, signed in; its home shows the
     * event of the phone's calendar. Then the user closes the app and opens it again: the shop's availability, saved on
     * the first start (flag ris-mystar-ecom-sdk-home-carousel, the terms driver's own), lets this start load the car's
     * digital extras (the data's "ecom" statuses: navigation, its service 538, runs out in 12 days): the home warns of it
     * (flag ris-mystar-expiring-soon-home-screen-alert), the vehicle tab shows its expiring soon widget (flag
     * ris-mystar-expiring-soon-vehicle-tab), which opens the store tab.
     */
    @Test
    fun theNewTermsOfUseAreAcceptedAboveTheMainScreen() {
        var user = ""
        val terms = StartApp.startSignedIn(backend, TERMS_USER, "261740") { ids -> user = ids.first { backend.signIn.userName(it) == TERMS_USER } }
        assertEquals(ForceAgreementsActivity::class.java, terms.javaClass)
        assertShows(terms, "I accept the General terms")
        StartApp.click(terms.findViewById(R.id.checkbox))
        StartApp.idle(1)
        // the accept button is drawn, filled with the design kit's primary button colour (here, right of its label)
        val screen = terms.window.decorView
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        val accept = terms.findViewById<View>(R.id.btn_save)
        val at = IntArray(2).also(accept::getLocationInWindow)
        assertEquals(MBDefaultLightColor.primaryButtonFill.toArgb(), picture.getPixel(at[0] + accept.width * 3 / 4, at[1] + accept.height / 2))
        assertTrue(StartApp.press(terms.getString(R.string.force_agreements_accept)))
        StartApp.await { terms.isFinishing }
        assertEquals("ACCEPTED", backend.agreements.acceptanceOf(user, "TOAS_TERMS"))
        val main = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().single()
        shadowOf(main).receiveResult(terms.intent, shadowOf(terms).resultCode, shadowOf(terms).resultIntent)
        StartApp.idle(1)
        assertTrue(MBIngressKit.isLoggedIn())
        assertShows(main, "S-MC 6")
        // the home's appointments card (the driver's flag ris-mycar-home-appointments), below the fold, shows the event
        // of the phone's calendar (the data's "device" "calendar")
        val home = main.window.decorView
        fun scrollable(view: View): View? = view.takeIf { it.canScrollVertically(1) && it.isShown }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { scrollable(g.getChildAt(it)) } }
        StartApp.await { "Tyre change at the dealer" in StartApp.drawnTexts(home) || false.also { scrollable(home)?.scrollBy(0, 600) } }
        // the event has no place: its show-on-map and send-to-car lines are greyed, its add location line opens it in the phone's calendar
        StartApp.awaitTexts { it.containsAll(listOf(R.string.mystar_home_appointments_show_on_map, R.string.send_to_car_button_title).map(main::getString)) }
        StartApp.await { StartApp.press(main.getString(R.string.mystar_home_appointments_add_location)) }
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.any { it.data.toString().startsWith("${CalendarContract.Events.CONTENT_URI}/") })
        // The home's loading saves the shop's availability for the car (EComRepository), read at the next start.
        StartApp.await { GlobalContext.get().get<EComRepository>().getAvailabilityStatus("W1K2060421A000006") == AvailabilityStatus.AVAILABLE }
        listOf(terms, main).forEach(::close)
        StartApp.idle(2)
        val again = StartApp.follow(main.packageManager.getLaunchIntentForPackage(main.packageName), TERMS_USER, "261740").last { !it.isFinishing }
        assertShows(again, again.getString(R.string.mystar_home_alerts_digital_extras_expiring_title))
        again.findViewById<View>(R.id.id_vehicle_services_tab).performClick()
        val expiring = again.getString(R.string.mystar_leafpage_remote_controls_digital_extras_expiring_soon)
        StartApp.await { page(again).javaClass.simpleName == "VehicleFragment" && expiring in StartApp.drawnTexts(page(again).requireView()) }
        assertTrue(StartApp.press(expiring))
        StartApp.await { page(again).javaClass.simpleName == "EComStoreTabFragment" }
    }

    /** The page in front of the main screen's tabs (the only one resumed). */
    private fun page(main: Activity): Fragment = (main as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<HomeNavigationPageFragment>().single().childFragmentManager.fragments.single { it.isResumed }

    /** [activity] as the system ends it when the user leaves the app with back: finished, paused, stopped, destroyed. */
    private fun close(activity: Activity) {
        activity.finish()
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "performPause")
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "performStop", from(Boolean::class.javaPrimitiveType, false), from(String::class.java, "closed"))
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "performDestroy")
    }

    private companion object {
        const val USER = "driver@example.com"
        const val PLATE = "S-MC 7"
        const val TERMS_USER = "new-terms.driver@example.com"
        const val NEW_VERSION_USER = "new-services-terms.driver@example.com"
    }
}
