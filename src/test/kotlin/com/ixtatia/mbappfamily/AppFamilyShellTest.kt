/*
 * Exercises two pieces. One is the push dialog, through a subclass that accepts leafpage- links
 * and records them. The other is UserTask's callback chain, run with the SDK's signed-in user and
 * with a provider that returns no user. Dialogs are started with push data as an intent extra and
 * clicked through the design kit's compose wrapper. The main looper is idled around each click, so
 * pending work and finishing run. Each test gets a backend account, but only the UserTask test
 * signs in.
 */
package com.ixtatia.mbappfamily

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import com.branovex.mbuidesignkit.interoperability.widgets.AbstractComposeViewListeners
import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbappfamily.push.dialog.PushDialogActivity
import com.ixtatia.mbappfamily.push.model.PushData
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.feature.common.logic.UserProvider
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

/**
 * The family's shell pieces that the app's screens use: the push dialog (as the app subclasses it) and the
 * signed-in user for callers outside coroutines (UserTask), against the local backends.
 */
@RunWith(RobolectricTestRunner::class)
class AppFamilyShellTest {

    private val backend = LocalBackend()
    private val app by lazy { RuntimeEnvironment.getApplication() }

    @Before
    fun start() {
        backend.start()
        backend.signIn.addAccount(USER, PASSWORD)
        MBMobileSDKTest.setUpSdk(backend)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun pushDialogOpensTheDeepLinkTheAppHandles() {
        val dialog = pushDialog(PushData("Doors", "Your doors are open", "https://example.com/doors", "alert", "leafpage-doors"))
        // With a link present the cancel button is shown; the plain message further down checks
        // that it is gone without one.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(com.ixtatia.mycar.R.id.btn_cancel).visibility)
        // leafpage-doors passes couldHandleDeepLink, so continue is expected to hand it to
        // onPushDeepLink rather than open the URL.
        click(dialog, com.ixtatia.mycar.R.id.btn_continue)
        assertEquals(listOf("leafpage-doors"), dialog.openedDeepLinks)
    }

    @Test
    fun pushDialogOpensTheUrlWhenTheAppCannotHandleTheLinkAndOnlyClosesWithoutOne() {
        val url = "https://example.com/news"
        // A browser activity is registered for ACTION_VIEW on this URL, so viewing it resolves to
        // an activity that can be started.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" } }
        )
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("com.example.browser", "com.example.browser.Browser"))
        // unknown-link fails the prefix check, so the URL is opened instead. The started intent is
        // read from the application's shadow and must carry the URL as its data.
        val withUrl = pushDialog(PushData("News", "Read more", url, "news", "unknown-link"))
        click(withUrl, com.ixtatia.mycar.R.id.btn_continue)
        assertTrue(withUrl.openedDeepLinks.isEmpty())
        assertEquals(Uri.parse(url), shadowOf(app).nextStartedActivity.data)
        assertTrue(withUrl.isFinishing)

        // With no URL, type or link, continue only finishes the dialog.
        val plain = pushDialog(PushData("Hello", "Just a message", null, null, null))
        assertEquals(View.GONE, plain.findViewById<View>(com.ixtatia.mycar.R.id.btn_cancel).visibility)
        click(plain, com.ixtatia.mycar.R.id.btn_continue)
        assertTrue(plain.isFinishing)
    }

    @Test
    fun userTaskHandsTheSignedInUserToItsCallbackAndFailsWithoutOne() {
        // The user is fetched through the SDK first, giving the ciamId the task must hand back.
        val signedIn = runBlocking {
            MBIngressKit.login(UserCredentials(USER, PASSWORD))
            MBIngressKit.userDataRepository().fetchUserAwait().getOrNull()
        }
        var loaded: User? = null
        // The failure branch throws, so reaching it is treated as an error instead of being
        // ignored.
        UserTask().fetchUser().onComplete { loaded = it.user }.onFailure { throw AssertionError("user not loaded", it) }
        awaitMain { loaded != null }
        assertEquals(signedIn!!.ciamId, loaded!!.ciamId)

        var failed = false
        // This provider returns null for any refresh flag, so the task must call onFailure and
        // never onComplete.
        UserTask(object : UserProvider {
            override suspend fun getUser(refresh: Boolean): User? = null
        }).fetchUser().onComplete { throw AssertionError("no user to hand over") }.onFailure { failed = true }
        awaitMain { failed }
    }

    private fun pushDialog(pushData: PushData): TestPushDialog {
        // The push data travels under the key the dialog class defines.
        val intent = Intent(app, TestPushDialog::class.java).putExtra(PushDialogActivity.ARG_PUSH_DATA, pushData)
        return Robolectric.buildActivity(TestPushDialog::class.java, intent).setup().get()
    }

    private fun click(dialog: TestPushDialog, id: Int) {
        // The first idle runs pending main-thread work before the click listener is read with !!.
        // The second lets the click's effects, such as finish, happen before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        (dialog.findViewById<View>(id) as AbstractComposeViewListeners).clickListener!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun awaitMain(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The push dialog as the app subclasses it: it handles the leaf page links it knows. */
    class TestPushDialog : PushDialogActivity() {
        val openedDeepLinks = mutableListOf<String>()
        /**
         * Records the link and finishes, so a handled link also closes the dialog.
         */
        override fun onPushDeepLink(deepLink: String) {
            openedDeepLinks += deepLink
            finish()
        }
        /**
         * Only links starting with leafpage- count as handled; any other link is left to the
         * dialog's own handling.
         */
        override fun couldHandleDeepLink(deepLink: String): Boolean = deepLink.startsWith("leafpage-")
    }

    private companion object {
        const val USER = "shell@example.com"
        const val PASSWORD = "secret"
    }
}
