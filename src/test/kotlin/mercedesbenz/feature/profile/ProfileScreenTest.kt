/*
 * Checks the profile screen against a local backend. It shows the signed-in user's stored name and
 * e-mail, the built-in Settings entry, and entries registered through CustomContentManager. The
 * setup signs in, changes the user's name on the backend and fetches it again, so the screen reads
 * the new name. Each test registers its entry before the fragment is created, then hosts
 * ProfileComposeFragment in a Robolectric activity. It then drives the Compose tree through the
 * empty compose rule.
 */
package mercedesbenz.feature.profile

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import androidx.compose.material3.Text
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.feature.common.setUpFeatureCommon
import mercedesbenz.feature.profile.configuration.CustomContentManager
import mercedesbenz.feature.profile.configuration.CustomProfileEntry
import mercedesbenz.feature.profile.presentation.ui.ProfileComposeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile screen as the app shows it: the signed-in user's data and the entries, built-in and registered. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {

    /**
     * The rule launches no activity of its own. It finds the Compose content that the fragment
     * puts into the Robolectric activity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = LocalBackend()

    @Before
    fun start() {
        // The backend is started before the account is added and before the SDK is pointed at it.
        backend.start()
        backend.signIn.addAccount(USER, PASSWORD)
        MBMobileSDKTest.setUpSdk(backend)
        setUpFeatureCommon()
        runBlocking {
            MBIngressKit.login(UserCredentials(USER, PASSWORD))
            // The cast fails the setup if the first fetch does not succeed.
            val user = (MBIngressKit.userDataRepository().fetchUserAwait(false) as AsyncResult.Success).value
            // The name set here is what the test later waits for as "Anna Berg".
            MBIngressKit.userDataRepository().updateUserAwait(user.copy(firstName = "Anna", lastName = "Berg"))
            // The second fetch passes true, unlike the first, after the update has been stored.
            MBIngressKit.userDataRepository().fetchUserAwait(true)
        }
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun showsTheSignedInUserAndTheEntriesAndOpensARegisteredOne() {
        // The entry is registered before the fragment is built, so the profile list includes it.
        // Its target builds an intent with the GARAGE action, which the last assertion reads back.
        CustomContentManager.registerCustomEntry(
            CustomProfileEntry.CustomIntentProfileEntry(
                text = "My garage", icon = GradientDrawable().apply { setSize(24, 24) }, tag = "TAG_GARAGE", trackingLinkName = "garage",
                target = { Intent(GARAGE) }
            )
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ProfileComposeFragment.newInstance(null)).commitNow()

        // The wait polls the semantics tree for up to 15 000 ms and fails the test if the user's
        // name never appears.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Anna Berg")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(USER).assertExists()
        compose.onNodeWithText("Settings").assertExists()
        // performScrollTo brings the entry into view inside its scrolling list before the click.
        compose.onNodeWithText("My garage").performScrollTo().performClick()
        // Robolectric records the started intent instead of opening it, so its action can be
        // compared.
        assertEquals(GARAGE, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun aRegisteredComposeEntryShowsItsCustomContent() {
        // A Compose entry's target is a composable rather than an intent, so opening it must show
        // "How can we help?" in the same Compose tree.
        CustomContentManager.registerCustomEntry(
            CustomProfileEntry.CustomComposeProfileEntry(
                text = "Ask us", icon = GradientDrawable().apply { setSize(24, 24) }, tag = CustomContentManager.TAG_HELP,
                trackingLinkName = "", target = { Text("How can we help?") }
            )
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ProfileComposeFragment.newInstance(null)).commitNow()

        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Ask us")).fetchSemanticsNodes().isNotEmpty() }
        // The click has no result to assert. The following wait is the check that the target
        // content was shown.
        compose.onNodeWithText("Ask us").performScrollTo().performClick()
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("How can we help?")).fetchSemanticsNodes().isNotEmpty() }
    }

    private companion object {
        const val USER = "anna@example.com"
        const val PASSWORD = "secret"
        const val GARAGE = "test.GARAGE"
    }
}
