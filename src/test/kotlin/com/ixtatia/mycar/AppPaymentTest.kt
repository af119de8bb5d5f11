package com.ixtatia.mycar

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.stubs.backend.LocalBackend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Payment from the app: the app starts from its launcher against the local backends (tools/start-data.json) and signs
 * in (StartApp); the user opens the profile from the toolbar and taps "My payment methods" (MyStarMenuEntryProvider,
 * flag ris-mystar-mpay-burger-menu, on in the data file), which opens the payment SDK's asset list through the app's MPayProviderImpl.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppPaymentTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /** The asset list shows the user's stored card of the data file (its brand and masked number) from the payment service. */
    @Test
    fun theProfilesPaymentMethodsEntryShowsTheUsersStoredCard() {
        val main = StartApp.startSignedIn(backend) as MainActivity
        main.toolbar().toolbarIcons.findViewWithTag<View>(MBAppFamilyActivity.TAG_PROFILE_ICON).performClick()
        StartApp.idle(1)
        val entry = ApplicationProvider.getApplicationContext<Application>().getString(R.string.mystar_my_payment_methods_title)
        StartApp.awaitTexts { entry in it }
        check(StartApp.press(entry)) { "no $entry to tap" }
        StartApp.awaitTexts { "VISA" in it && "\u2022\u2022\u2022\u2022 1111" in it }
    }
}
