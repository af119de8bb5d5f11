package com.ixtatia.mycar

import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.carstatus.getLegacyVehicleStatus
import com.ixtatia.mycar.core.contract.deeplink.DeepLinkRawResolver
import com.ixtatia.mycar.quickactionshortcuts.QuickActionShortcutHandler
import com.ixtatia.mycar.quickactionshortcuts.QuickActionShortcutType
import com.ixtatia.mycar.screen.leafpage.vehiclelock.VehicleLockDialog
import com.ixtatia.mycar.screen.login.LoginActivity
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.splash.SplashActivity
import com.ixtatia.mycar.shared.deeplink.resolver.InAppDeepLink
import com.ixtatia.mycar.shared.deeplink.resolver.page.PageDeepLinkType
import com.ixtatia.mycar.shared.push.MercedesMeMessagingService
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * The app's entry points besides the launcher, as the app starts (App, with the stubs/ backends): a deep link, a push
 * message's notification and a launcher shortcut each reach the signed-in user's main screen, which opens their page
 * (the doors' page); with no session the deep link goes to the login and, once the user signs in, to its page.
 * Each test runs in a JVM of its own (app/pom.xml): the SDKs keep the first app's state for the JVM.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App::class, qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class EntryPointsTest {

    private val backend = LocalBackend()
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /** The activities started, each with the screen that started it (Robolectric's queue of them holds every screen's). */
    private val started = mutableListOf<Pair<Context, Intent>>()

    @Before
    fun start() {
        // The data file's driver and car (doors locked): the doors' page is offered with its remote door lock service
        // active and its flag on; the launcher shortcuts with theirs.
        StartApp.pointAt(backend, File("../tools/start-data.json"))
        StartApp.prepareDevice(app)
        InstrumentationRegistry.getInstrumentation().addMonitor(object : Instrumentation.ActivityMonitor() {
            override fun onStartActivity(who: Context, intent: Intent, options: Bundle) = null.also { started += who to intent }
        })
    }

    /** The user's session, as an earlier sign-in left it. */
    private fun signIn() = runBlocking {
        MBIngressKit.login(UserCredentials(USER, PASSWORD))
        MBIngressKit.userDataRepository().fetchUserAwait(false)
        MBCarKit.vehicleInfoInteractor().refreshVehiclesCache()
    }

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun aDeepLinkReachesTheMainScreenThroughSplashAndLogin() {
        signIn()
        val splash = start(resolve(doorsLink()))
        assertEquals(SplashActivity::class.java.name, splash.componentName.className)
        assertMainScreenGetsTheDoorsPage(start(next(splash)))
        // the tabs' links open their tab (the home's opens the one that the main screen shows first)
        for ((tab, item) in listOf("vehicle" to "id_vehicle_services_tab", "store" to "id_store_tab")) {
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("rismycar://tab/$tab")).setPackage(app.packageName)
            val main = start(next(start(next(start(resolve(link))))))
            val tabs = main.findViewById<BottomNavigationView>(R.id.view_bottom_navigation)
            runCatching { awaitMain { tabs.selectedItemId == main.resources.getIdentifier(item, "id", main.packageName) } }
            assertEquals(item, main.resources.getResourceEntryName(tabs.selectedItemId))
        }
    }

    @Test
    fun aPushMessageNotificationOpensItsDeepLink() {
        signIn()
        val service = Robolectric.setupService(MercedesMeMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(mapOf("Title" to "Doors", "Body" to "Your doors are open.",
            "DeepLinkReference" to "rismycar://page/doors")))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        awaitMain { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        assertEquals("Doors", notification.extras.getString("android.title"))
        // the tap
        assertMainScreenGetsTheDoorsPage(start(shadowOf(notification.contentIntent).savedIntent))
    }

    @Test
    fun theSignedOutDeepLinkGoesToTheLoginAndAfterSignInToItsPage() {
        // No session: the user goes through the welcome, onboarding and login screens and signs in (StartApp's walk).
        val screens = StartApp.follow(resolve(doorsLink()), USER, PASSWORD)
        assertTrue(screens.map { it.javaClass.simpleName }.toString(), screens.any { it is LoginActivity })
        assertEquals(MainActivity::class.java, screens.last().javaClass)
        assertDoorsPageShows(screens.last())
    }

    @Test
    fun aLauncherShortcutOpensItsPage() {
        signIn()
        val launcher = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val main = Robolectric.buildActivity(MainActivity::class.java, next(start(next(launcher)))).setup()
        awaitMain { GlobalContext.get().get<CarStatusManager>().getLegacyVehicleStatus() != null }
        // The app publishes its shortcuts as its main screen goes to the background, from what it then knows of the car
        // (its status and services) and of the flags: on a busy machine they come a moment after the status.
        StartApp.await {
            QuickActionShortcutType.DOORS in GlobalContext.get().get<QuickActionShortcutHandler>().getQuickActionShortcuts() &&
                GlobalContext.get().get<FeatureVisibilityChecker>().isFeatureVisible("ris-mystar-home-screen-quick-actions")
        }
        main.pause().stop()
        val doors = ShortcutManagerCompat.getDynamicShortcuts(app).single { it.id == "DOORS" }
        // The launcher starts the shortcut's intent; its CLEAR_TASK ends the first main screen, as the system does.
        main.destroy()
        assertMainScreenGetsTheDoorsPage(start(doors.intent))
    }

    private fun doorsLink() = Intent(Intent.ACTION_VIEW, Uri.parse("rismycar://page/doors")).setPackage(app.packageName)

    /** [login], started with the doors' page link, resolves it for the main screen and goes on to it (signed in). */
    private fun assertMainScreenGetsTheDoorsPage(login: Activity) {
        assertEquals(LoginActivity::class.java.name, login.componentName.className)
        val pending = GlobalContext.get().get<DeepLinkRawResolver>().lastDeepLink as InAppDeepLink.PageNavigation
        assertEquals(PageDeepLinkType.DOORS, pending.type)
        val main = start(next(login))
        assertEquals(MainActivity::class.java.name, main.componentName.className)
        assertDoorsPageShows(main)
    }

    /** The doors' page (the vehicle lock leaf page) opens on [main] with the car's doors locked. */
    private fun assertDoorsPageShows(main: Activity) {
        val page = { (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<VehicleLockDialog>().singleOrNull()?.view }
        awaitMain { page() != null }
        val locked = main.getString(R.string.mycar_leafpage_vehiclelock_statusline_islocked_title)
        // the status line shows the lock state once the page has read the car's status (on a busy machine, a moment later)
        runCatching { awaitMain { locked in StartApp.texts(page()!!) } }
        assertTrue(StartApp.texts(page()!!).toString(), locked in StartApp.texts(page()!!))
    }

    /** The activity of the manifest that takes [intent], as the system picks it. */
    private fun resolve(intent: Intent): Intent =
        Intent(intent).setClassName(app, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)

    private fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * The activity that [activity] starts, once it does, not one that an earlier screen starts late (a signed-in login
     * starts the main screen twice); the signed-in user's question about usage analysis declined on the way.
     */
    private fun next(activity: Activity): Intent {
        val own = { started.firstOrNull { it.first === activity }?.second }
        awaitMain { own() != null || StartApp.press(DECLINE_TRACKING) }
        awaitMain { own() != null }
        return own()!!
    }

    /** Lets the app run until [condition] holds (10 s at most). */
    private fun awaitMain(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            StartApp.idle(1)
        }
    }

    companion object {
        const val USER = "driver@example.com"
        const val PASSWORD = "482913"
        const val DECLINE_TRACKING = "Do not allow"
    }
}
