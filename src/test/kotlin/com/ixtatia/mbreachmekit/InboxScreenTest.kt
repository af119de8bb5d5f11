package com.ixtatia.mbreachmekit

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.ixtatia.mbreachmekit.ReachMeKit.backend
import com.ixtatia.mbreachmekit.ReachMeKit.user
import com.ixtatia.mbreachmekit.presentation.inbox.ui.InboxActivity
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** The inbox as the app shows it: the app's activity extends the kit's InboxActivity, which holds the message list. */
@RunWith(RobolectricTestRunner::class)
class InboxScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private var screen: ActivityController<AppInbox>? = null

    @Before
    fun start() {
        ReachMeKit.start()
        // The list's loading indicator runs until the load ends: the test's clock moves only when it waits.
        compose.mainClock.autoAdvance = false
    }

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
    }

    @Test
    fun anEmptyInboxShowsTheNoMessagesScreen() {
        backend.inbox.clear(user)
        open()
        await(R.string.empty_states__no_new_messages)
    }

    @Test
    fun aFailedLoadShowsTheLoadErrorScreen() {
        ReachMeKit.online(false)
        open()
        await(R.string.error_messages__message_not_loading)
    }

    private fun open() {
        screen = Robolectric.buildActivity(AppInbox::class.java).setup()
    }

    private fun await(text: Int) {
        val shown = RuntimeEnvironment.getApplication().getString(text)
        compose.waitUntil(10_000) { compose.mainClock.advanceTimeByFrame(); compose.onAllNodes(hasText(shown)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** As the app's inbox activity (ZalriDexInboxActivity): the kit's InboxActivity with the app's legal screen. */
    class AppInbox : InboxActivity() {
        override fun showLegalScreen() = Unit
    }
}
