/*
 * Tests the subscription cancellation screen as the features start it. Setup signs in, waits until
 * the user interactor has emitted the loaded user, sets up feature common, and registers a browser
 * activity for http view intents. One test follows the cancellation link into the browser intent,
 * fetches its page so the backend cancels the subscriptions, then confirms and expects RESULT_OK.
 * The other test has no subscriptions, so the link is hidden and clicking it shows the general
 * error toast. content polls until the fragment's binding is ready, and awaitStartedActivity takes
 * the started intent.
 */
package mercedesbenz.feature.common.subscriptioncancellation

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.stubs.backend.LocalBackend
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mercedesbenz.feature.common.R
import mercedesbenz.feature.common.databinding.FragmentSubscriptionCancellationBinding
import mercedesbenz.feature.common.setUpFeatureCommon
import mercedesbenz.feature.common.subscriptioncancellation.model.SubscriptionCancellationType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The subscription cancellation screen as the features start it, against the local backends. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionCancellationActivityTest {

    private val backend = LocalBackend()
    private lateinit var ciamId: String

    @Before
    fun start() {
        backend.start()
        // The CIAM id keys the subscriptions seeded and read on the backend.
        ciamId = backend.signIn.addAccount(USER, PASSWORD)
        MBMobileSDKTest.setUpSdk(backend)
        runBlocking {
            MBIngressKit.login(UserCredentials(USER, PASSWORD))
            // The signed-in user, loaded as the app loads it after the sign-in.
            MBIngressKit.userDataRepository().fetchUserAwait(false)
            // Suspends until getUser emits a success; an earlier emission that is not a success is
            // skipped.
            MBIngressKit.userDataInteractor().getUser().first { it is DataResult.Success }
        }
        setUpFeatureCommon()
        // The browser that opens the cancellation page.
        val app = RuntimeEnvironment.getApplication()
        // Without an activity for http view intents, the link's intent would have nothing to
        // resolve to.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun cancelsTheSubscriptionsThroughTheLinkAndConfirms() {
        // One active subscription, so the view model offers the cancellation link.
        backend.subscriptions.subscribe(ciamId, "Live traffic")
        val controller = Robolectric.buildActivity(
            SubscriptionCancellationActivity::class.java,
            SubscriptionCancellationActivity.getIntent(RuntimeEnvironment.getApplication(), SubscriptionCancellationType.DELETE_ACCOUNT)
        ).setup()
        // Waits until the view model reports the link, so the visibility checked next reflects the
        // loaded state.
        val binding = content(controller.get()) { it.viewModel?.hasSubscriptionCancellationLink?.value == true }
        assertEquals(View.VISIBLE, binding.subscriptionCancellationLinkGroup.visibility)

        binding.subscriptionCancellationLinkGroup.performClick()
        // The started intent's data is the cancellation page URL.
        val page = awaitStartedActivity().data.toString()
        // The browser opens the page, which cancels the subscriptions.
        OkHttpClient().newCall(Request.Builder().url(page).build()).execute().use { assertEquals(200, it.code) }
        assertEquals(emptyList<String>(), backend.subscriptions.activeSubscriptions(ciamId))

        // What the button composable calls when it is tapped.
        binding.subscriptionCancellationConfirmButton.clickListener!!.invoke()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Confirming sets RESULT_OK and finishes the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        assertEquals(true, controller.get().isFinishing)
    }

    @Test
    fun offersNoLinkWithoutSubscriptionsAndRefusesToOpenOne() {
        // TERMS_OF_USE and no seeded subscriptions: the link flag becomes false and the link group
        // is gone.
        val controller = Robolectric.buildActivity(
            SubscriptionCancellationActivity::class.java,
            SubscriptionCancellationActivity.getIntent(RuntimeEnvironment.getApplication(), SubscriptionCancellationType.TERMS_OF_USE)
        ).setup()
        val binding = content(controller.get()) { it.viewModel?.hasSubscriptionCancellationLink?.value == false }
        assertEquals(View.GONE, binding.subscriptionCancellationLinkGroup.visibility)

        // The click still reaches the hidden group; the screen answers with the general error
        // toast and starts no activity.
        binding.subscriptionCancellationLinkGroup.performClick()
        awaitUntil { ShadowToast.getLatestToast() != null }
        assertEquals(controller.get().getString(R.string.general_error_msg), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /**
     * The fragment may not be attached yet when the activity is set up, so the loop retries until
     * it finds the fragment and ready holds. executePendingBindings makes the views reflect the
     * view model before ready checks them.
     */
    private fun content(activity: SubscriptionCancellationActivity, ready: (FragmentSubscriptionCancellationBinding) -> Boolean): FragmentSubscriptionCancellationBinding {
        lateinit var binding: FragmentSubscriptionCancellationBinding
        awaitUntil {
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.subscriptionCancellationFragmentContainer) as? SubscriptionCancellationFragment
            fragment?.let { binding = it.binding; binding.executePendingBindings(); ready(binding) } == true
        }
        return binding
    }

    private fun awaitStartedActivity(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent from the queue, so the intent is kept the first
        // time it appears.
        awaitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /**
     * Bridges the SDK's suspending wait helper to the plain callers here by blocking.
     */
    private fun awaitUntil(condition: () -> Boolean) = runBlocking { MBMobileSDKTest.awaitUntil { condition() } }

    private companion object {
        const val USER = "subscriber@example.com"
        const val PASSWORD = "secret"
    }
}
