package com.ixtatia.mycar

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.screen.login.LoginActivity
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.screen.onboarding.OnBoardingActivity
import com.ixtatia.mycar.screen.splash.SplashActivity
import com.ixtatia.mycar.screen.welcome.WelcomeActivity
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.ixtatia.stubs.backend.LocalBackend
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * The app as a user starts it: App with the manifest's launcher, against the local backends with the data file (pointed
 * at before the app is created, as the start command does), the user going on as StartApp does on each screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App::class, qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {

    private val backend = LocalBackend()
    private lateinit var app: Application

    @Before
    fun start() {
        StartApp.pointAt(backend, null)
        // the data file's accounts, as the start command has them: the driver and the car S-MC 7
        backend.load(File("../tools/start-data.json"))
        app = ApplicationProvider.getApplicationContext()
        StartApp.prepareDevice(app)
    }

    @After
    fun stop() {
        backend.stop()
        // Each test starts the app anew, and App.onCreate starts Koin.
        stopKoin()
    }

    private fun launch(user: String = USER, tan: String = TAN): List<Activity> =
        StartApp.follow(app.packageManager.getLaunchIntentForPackage(app.packageName), user, tan)

    @Test
    fun theLauncherLeadsThroughWelcomeOnboardingAndLoginToTheHomeTabWithTheUsersVehicle() {
        val screens = launch()
        assertEquals(listOf(SplashActivity::class.java, WelcomeActivity::class.java, OnBoardingActivity::class.java,
            LoginActivity::class.java, MainActivity::class.java), screens.map { it.javaClass })
        assertTrue(MBIngressKit.isLoggedIn())
        // The home tab shows the vehicle once its data and status have come.
        StartApp.awaitTexts { PLATE in it }
    }

    @Test
    fun aSecondStartGoesToTheHomeTabWhileTheSessionLastsAndToTheLoginAfterSignOut() {
        val main = launch().last() as MainActivity
        assertEquals(MainActivity::class.java, launch(user = "").last().javaClass)

        main.viewModel.logout()
        StartApp.idle()
        assertFalse(MBIngressKit.isLoggedIn())
        assertEquals(LoginActivity::class.java, launch(user = "").last().javaClass)
    }

    @Test
    fun aRefusedSignInKeepsTheLoginScreenAndShowsItsError() {
        val login = launch(tan = "000000").last() as AppCompatActivity
        assertEquals(LoginActivity::class.java, login.javaClass)
        assertFalse(login.isFinishing)
        assertTrue(login.supportFragmentManager.findFragmentByTag("dialog.login.failed") is MBDialogFragment)
        assertFalse(MBIngressKit.isLoggedIn())
    }

    @Test
    fun theWelcomeScreenSkipsTheOnboardingOnceItWasShown() {
        GlobalContext.get().get<AppPreferences>().setOnBoardingDisplayed(true)
        assertEquals(listOf(SplashActivity::class.java, WelcomeActivity::class.java, LoginActivity::class.java),
            launch(user = "").map { it.javaClass })
    }

    private companion object {
        const val USER = "driver@example.com"
        const val TAN = "482913"
        const val PLATE = "S-MC 7"
    }
}
