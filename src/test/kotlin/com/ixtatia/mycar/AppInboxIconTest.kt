package com.ixtatia.mycar

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.stubs.backend.LocalBackend
import mercedesbenz.integrator.zalridex.ui.ZalriDexInboxActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The app family toolbar's inbox icon on the main screen: the app starts from its launcher against the local backends
 * (tools/start-data.json) and signs in through its own screens (StartApp); the icon shows whether the user has unread
 * messages (the inbox integrator that GlobalAppFamilyInitializer starts) and opens the inbox. A JVM of its own: the
 * reach-me kit builds its HTTP client once per JVM, with the first start's backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppInboxIconTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        // App.onCreate started Koin; the next test class starts its own.
        stopKoin()
    }

    @Test
    fun theToolbarsUnreadInboxIconOpensTheInboxWithTheMessage() {
        // the data file's "inbox" holds the driver's unread message
        val main = StartApp.startSignedIn(backend) as MainActivity
        val icon = main.toolbar().toolbarIcons.findViewWithTag<ImageView>(MBAppFamilyActivity.TAG_INBOX_ICON)
        val unread = ContextCompat.getDrawable(main, com.ixtatia.mbuikit.R.drawable.ic_notification_marked)
        assertEquals(unread?.constantState, icon.drawable.constantState)

        icon.performClick()
        StartApp.idle(1)
        val inbox = StartApp.follow(shadowOf(main).nextStartedActivity ?: error("the inbox icon starts nothing"), "", "").last()
        assertEquals(ZalriDexInboxActivity::class.java, inbox.javaClass)
        val screen = inbox.window.decorView
        val shown = { StartApp.drawnTexts(screen) }
        repeat(20) { if (shown().any { "Welcome" in it }) return; StartApp.idle(1) }
        throw AssertionError("'Welcome' is not on the inbox: ${shown()}")
    }
}
