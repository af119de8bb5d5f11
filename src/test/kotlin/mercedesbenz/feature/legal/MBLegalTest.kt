/*
 * Runs the legal screens against a local backend with a signed-in user and three LDSSO documents;
 * only the tests that need it add the open source document. Screens whose compose spinners would
 * keep Robolectric's main looper busy are checked through view models built from their factories.
 * The licence screens are launched for real: launchStarted reads the intent that the code under
 * test started off the shadow application. Each wait goes through MBMobileSDKTest.awaitUntil,
 * which blocks the test thread until its condition holds.
 */
package mercedesbenz.feature.legal

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mycar.R as MyCarR
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.feature.legal.legal.LegalActivity
import mercedesbenz.feature.legal.legal.LegalViewModel
import mercedesbenz.feature.legal.legal.LegalViewModelFactory
import mercedesbenz.feature.legal.legal.MBLegalActivity
import mercedesbenz.feature.legal.legal.license.LicenseDetailActivity
import mercedesbenz.feature.legal.legal.license.LicensesActivity
import mercedesbenz.feature.legal.legal.license.LicensesViewModel
import mercedesbenz.feature.legal.legal.license.LicensesViewModelFactory
import mercedesbenz.feature.legal.tou.ldsso.CustomLegalItem
import mercedesbenz.feature.legal.tou.ldsso.LdssoImprintItem
import mercedesbenz.feature.legal.tou.ldsso.LdssoItem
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

/** The legal feature's screens as the app and its kits start them, against the local agreements backend. */
@RunWith(RobolectricTestRunner::class)
class MBLegalTest {

    /**
     * Each test instance gets a new backend, and start and stop bracket every test, so documents
     * never carry over between tests.
     */
    private val backend = LocalBackend()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend.startSignedIn()
        // Positions differ from the order of adding: terms is added before data protection but has
        // position 2, and the first test expects data protection before terms.
        with(backend.agreements) {
            addDocument("LDSSO", "APP_INFORMATION_ABOUT", "Imprint", "<h1>Imprint</h1><p>Example Cars Ltd.</p>", position = 0)
            addDocument("LDSSO", "APP_TERMS_OF_USE", "Terms of use", "<h1>Terms of use</h1><p>Drive safely.</p>", position = 2)
            addDocument("LDSSO", "APP_DATA_PROTECTION", "Data protection", "<h1>Data protection</h1><p>We keep little.</p>", position = 1)
        }
    }

    /**
     * Position 3 puts the FOSS document after terms. The fallback test leaves it out, so the
     * screen shows the app's own subtitle.
     */
    private fun addFoss() =
        backend.agreements.addDocument("LDSSO", "APP_FOSS", "Open source", "<h1>FOSS</h1><p>Libraries we use.</p>", position = 3)

    @After
    fun stop() = backend.stop()

    /** Starts the activity that [start] asks for, as Android would, and hands its view model's screen to [block]. */
    private inline fun <reified A : Activity> launchStarted(start: () -> Unit, noinline block: (A) -> Unit) {
        // start must start exactly one activity of type A. nextStartedActivity removes that intent
        // from the shadow application, so a second call would see the next one.
        start()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        // The recorded intent is relaunched through ActivityScenario. block runs on the activity
        // through onActivity, and use closes the scenario once block returns.
        ActivityScenario.launch<A>(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).use { it.onActivity(block) }
    }

    /**
     * runBlocking lets callers that cannot suspend, such as onActivity blocks, wait on the
     * suspending awaitUntil.
     */
    private fun await(condition: () -> Boolean) = runBlocking { MBMobileSDKTest.awaitUntil { condition() } }

    private fun RecyclerView.clickItem(position: Int) {
        scrollToPosition(position)
        // The view holder exists only after the RecyclerView has laid out the row it scrolled to,
        // so the click waits for it.
        await { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun theLegalTextsAreListedAndOneOpens() = runBlocking {
        addFoss()
        // the kits start the legal screen as MBLegalActivity; its screen is not inflated here: the indeterminate
        // spinners (compose) keep Robolectric's main looper busy for ever
        MBLegalActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get())
        // MBLegalActivity.start is expected to pass on to LegalActivity. Only the recorded intent
        // is checked; that activity is never launched.
        assertEquals(LegalActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The view model is built from its factory and loads on its own, with no screen attached.
        val model = LegalViewModelFactory(app).create(LegalViewModel::class.java)
        // The imprint row comes first, and a non-null headline there shows that the documents have
        // arrived.
        await { (model.legalItems.value.firstOrNull() as? LdssoImprintItem)?.headline?.get() != null }
        val items = model.legalItems.value
        assertEquals("Example Cars Ltd.", (items[0] as LdssoImprintItem).imprint.get().toString().trim())
        // the documents by position without the imprint, the connected services' terms (signed in) at 3, support last
        assertEquals(listOf("Data protection", "Terms of use", "Open source"), items.filterIsInstance<LdssoItem>().map { it.title })
        // Index 3 follows the imprint, data protection and terms at indexes 0 to 2.
        assertEquals(CustomLegalItem.Type.CODO, (items[3] as CustomLegalItem).type)
        assertEquals(CustomLegalItem.Type.SUPPORT, (items.last() as CustomLegalItem).type)

        items.filterIsInstance<LdssoItem>().first { it.title == "Data protection" }.onItemClicked()
        await { model.showHtmlEvent.value != null }
        // htmlContent holds bytes, which are turned into a String. peekContent reads the event
        // without marking it handled.
        assertTrue(String(model.showHtmlEvent.value!!.peekContent().htmlContent).contains("We keep little."))

        // the open source entry opens the licences instead of its text
        items.filterIsInstance<LdssoItem>().first { it.title == "Open source" }.onItemClicked()
        // The test passes once the event is emitted; its content is not checked.
        await { model.showLicensesEvent.value != null }
    }

    @Test
    fun theLicencesAreListedAndOneOpens() = runBlocking {
        addFoss()
        // The activity is started from the application context, where Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        launchStarted<LicensesActivity>({ app.startActivity(LicensesActivity.getStartIntent(app).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }) { activity ->
            val model = activity.viewModel
            val headline = activity.findViewById<TextView>(MyCarR.id.tv_headline)
            // The library list and the headline load separately, and the headline shows the FOSS
            // document's paragraph text.
            await { model.items.value.isNotEmpty() && headline.text.isNotEmpty() }
            assertEquals("Libraries we use.", headline.text.toString())
            assertEquals("AndroidX", model.items.value.first().title)
            assertEquals("License: Apache License 2.0", model.items.value.first().subtitle)

            launchStarted<LicenseDetailActivity>({
                // The row index is looked up by library name, and clicking that row starts
                // LicenseDetailActivity.
                activity.findViewById<RecyclerView>(MyCarR.id.recycler_licenses).clickItem(model.items.value.indexOfFirst { it.library.name == "OkHttp" })
                // peekNextStartedActivity waits for the intent without taking it, which leaves it
                // for launchStarted's nextStartedActivity.
                await { shadowOf(app).peekNextStartedActivity() != null }
            }) { detail ->
                await { detail.viewModel.licenseContent.value != null }
                // The title joins the library name and its version with a comma and a space.
                assertEquals("OkHttp, 4.12.0", detail.viewModel.title)
                await { detail.findViewById<TextView>(MyCarR.id.tv_license_body).text.contains("Apache License") }
            }
        }
    }

    @Test
    fun aMissingDocumentFallsBackToTheAppsOwnText() = runBlocking {
        // No FOSS document is added here, so the subtitle is expected to contain the app's
        // legal_foss_subtitle string.
        val model = LicensesViewModelFactory(app).create(LicensesViewModel::class.java)
        MBMobileSDKTest.awaitUntil { model.fossScreenHeaderSubtitle.value != null }
        assertTrue(model.fossScreenHeaderSubtitle.value!!.contains(app.getString(R.string.legal_foss_subtitle)))
    }
}
