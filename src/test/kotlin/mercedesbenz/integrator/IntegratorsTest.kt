package mercedesbenz.integrator

import com.ixtatia.mbappfamily.awaitMain
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.MBAppFamilyConfig
import com.ixtatia.mbappfamily.featuremodulebridges.profile.ProfileBridgeActivity
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitEndpoint
import com.ixtatia.mbsupportkit.constants.SupportStageRegion
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportContactUsViewModel
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportContactUsViewModelFactory
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.profile.configuration.MBProfile
import mercedesbenz.integrator.support.MBSupportInitializer
import mercedesbenz.integrator.zalridex.MBZalriDexKitInitializer
import mercedesbenz.integrator.zalridex.ui.ZalriDexInboxActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's joins to the support and reach-me kits as the app calls them once MBAppFamily.init has run (AppFamilyRepo
 * starts the support initializer, GlobalAppFamilyInitializer the inbox one), with the signed-in user's token from the
 * family's sign-in, against the local backends.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class IntegratorsTest {

    private val app by lazy { RuntimeEnvironment.getApplication() }

    // The kits' screens spin while they load: the test's clock moves their frames only when it waits.
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() {
        compose.mainClock.autoAdvance = false
        MBAppFamily.init(
            MBAppFamilyConfig.Builder(app, false, "mycar-store-ece", "2004", "2004_115")
                .defaultRegionAndStage(Region.ECE, Stage.PROD)
                .build()
        )
        MBMobileSDKTest.setUpSdk(backend)
        runBlocking {
            MBIngressKit.login(UserCredentials(USER, PASSWORD))
            MBIngressKit.userDataRepository().fetchUserAwait()
        }
    }

    @Test
    fun supportInitializerStartsTheKitBehindTheFamilysHelpEntry() {
        SupportStageRegion.baseUrlOverride = backend.url("/")
        // as the app's start does (the manifest leaves WorkManager's own start out): the kit's log upload works on it
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        MBSupportInitializer.init(app)
        runBlocking { withTimeout(10_000) { MBSupportInitializer.isSupportKitInitialized().first { it } } }

        // the help entry of the profile and legal screens opens the family's bridge on the kit's support flow
        val help = Robolectric.buildActivity(ProfileBridgeActivity::class.java, MBFeatureCommon.supportModuleInteractor!!.supportModuleIntent(app))
            .setup().get()
        val shown = { help.supportFragmentManager.findFragmentById(R.id.content_container)?.javaClass?.name.orEmpty() }
        awaitMain(shown) { shown().startsWith("com.ixtatia.mbsupportkit.") }

        // the kit sends as the signed-in user: the integrator hands it the family's token
        val contactUs = SupportContactUsViewModelFactory(app).create(SupportContactUsViewModel::class.java)
        contactUs.updateMessage("The app does not unlock my car")
        contactUs.sendCacMail()
        awaitMain({ "${backend.support.sent}" }) { backend.support.sent.any { it.kind == "message" && it.ciamId == user } }
    }

    @Test
    fun inboxInitializerStartsTheKitForTheProfilesInboxEntry() {
        startInbox()
        backend.inbox.addMessage(user, "old", "Service due", "Workshop", "Book a date", "2026-01-02T10:00:00.000Z")
        backend.inbox.addMessage(user, "new", "Welcome", "Team", "Hello", "2026-03-04T10:00:00.000Z")
        // the entry's badge: the unread messages that the kit counts with the family's token (its answer comes on main)
        val count = CoroutineScope(Dispatchers.Main).async { MBProfile.inboxInteractor!!.unreadMessageCount() }
        awaitMain { count.isCompleted }
        assertEquals(2, count.getCompleted())
        assertEquals(ZalriDexInboxActivity::class.java.name, MBProfile.inboxInteractor!!.inboxIntent(app).component?.className)
    }

    @Test
    fun zalriDexInboxActivityShowsTheUsersMessages() {
        startInbox()
        backend.inbox.addMessage(user, "new", "Welcome", "Team", "Hello", "2026-03-04T10:00:00.000Z")
        val inbox = Robolectric.buildActivity(ZalriDexInboxActivity::class.java, MBProfile.inboxInteractor!!.inboxIntent(app))
            .setup().get()
        // the message list's rows are views
        awaitMain({ "${texts(inbox.window.decorView)}" }) { "Welcome" in texts(inbox.window.decorView) }
    }

    /** As GlobalAppFamilyInitializer.initZalriDexIntegrator calls it, the kit's requests pointed at the local backend. */
    private fun startInbox() {
        MBZalriDexKitEndpoint.baseUrlOverride = backend.url("/reach-me/v1/")
        MBZalriDexKitInitializer.init(app, "inbox-key-prod", "inbox-key-test")
        backend.inbox.clear(user)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun awaitMain(state: () -> String = { "" }, condition: () -> Boolean) = compose.awaitMain(state, condition)

    private companion object {
        const val USER = "family@example.com"
        const val PASSWORD = "secret"

        // One backend for the process: the reach-me kit builds its HTTP client once, on its first use.
        val backend = LocalBackend().start()
        val user: String = backend.signIn.addAccount(USER, PASSWORD)
    }
}
