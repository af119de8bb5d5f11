/*
 * Drives the compose terms of use fragment inside a host activity that implements
 * MBAgreementsCallback. The screen's spinners keep the main looper busy, so the test polls on its
 * own thread and idles the looper only once the model has loaded; only then is the activity made
 * visible. The screen is read through the compose semantics tree: nodes walks the views, texts
 * gathers the shown strings, and click runs the nearest clickable ancestor of a text.
 */
package mercedesbenz.feature.legal

import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.stubs.backend.LocalBackend
import mercedesbenz.feature.legal.tou.MBAgreementsCallback
import mercedesbenz.feature.legal.tou.codo.presentation.ui.ToUAgreementsComposeFragment
import mercedesbenz.feature.legal.tou.codo.presentation.ui.ToUAgreementsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The compose terms of use (ToUAgreementsComposeFragment), in a host that takes its callback as the device login does. */
@RunWith(RobolectricTestRunner::class)
class ToUAgreementsTest {

    class Host : FragmentActivity(), MBAgreementsCallback {
        /**
         * null until onCodoUpdated runs; after that it tells whether the mandatory terms were
         * accepted.
         */
        var updated: Boolean? = null
        override fun onCodoUpdated(mandatoryAccepted: Boolean) { updated = mandatoryAccepted }
    }

    private val backend = LocalBackend()
    private lateinit var user: String

    @Before
    fun start() {
        user = backend.startSignedIn()
        backend.agreements.addDocument("CODO", "CODO_TERMS", "Terms of use", "<p>Terms</p>", general = true, checkBoxText = "I accept the terms of use")
        backend.agreements.addDocument("CODO", "CODO_OFFERS", "Offers", "<p>Offers</p>", checkBoxText = "Send me offers")
    }

    @After
    fun stop() {
        backend.stop()
    }

    /** Waits without running the main looper (the screen's spinners would keep it busy), then lets Compose settle. */
    private fun awaitThenIdle(condition: () -> Boolean) {
        // Polls every 20 ms for at most 15 seconds, and check throws IllegalStateException("timed
        // out") once the deadline passes.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
        // Runs only after the condition holds, so pending main-thread work such as recomposition
        // gets processed.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * ViewRootForTest marks a compose root, whose unmerged tree is read level by level.
     * generateSequence starts from the root, each step takes all children of the previous level,
     * and ifEmpty { null } ends the sequence at a level with no nodes. Other view groups are
     * searched child by child, and plain views add nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level ->
            level.flatMap { it.children }.ifEmpty { null }
        }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A node may hold several texts; a node with none adds an empty list.
     */
    private fun texts(host: Host) = nodes(host.window.decorView).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    private fun click(host: Host, text: String) {
        // first throws if no node shows exactly this text.
        var node: SemanticsNode? = nodes(host.window.decorView)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // The text often sits on an inner node, so the loop climbs through parents until one has a
        // click action.
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun requiredTermsBlockUntilAcceptedAndAcceptAllStoresThem() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, Host::class.java))
        val controller = Robolectric.buildActivity(Host::class.java).create()
        val host = controller.get()
        val fragment = ToUAgreementsComposeFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The model is taken from the fragment's ViewModelStore, keyed by its class.
        val model = ViewModelProvider(fragment)[ToUAgreementsViewModel::class.java]
        // Loaded means the checkbox data is present and the general loading flag is cleared.
        awaitThenIdle { model.state.value.toUCheckboxData != null && !model.state.value.isGeneralLoading }
        // Only after loading is the activity started, resumed and made visible, so that compose
        // lays out the screen.
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = texts(host)
        // Mandatory texts carry a star, and the checkbox text and its document title form one text
        // joined by a newline.
        assertTrue(texts.toString(), texts.containsAll(listOf("Terms of use*", "I accept the terms of use *\nTerms of use", "Accept all")))
        assertFalse(texts.any { "Send me offers" in it }) // neither general nor onboarding-relevant: not offered here

        click(host, "Save selection") // the required terms are not ticked: marked, nothing sent
        shadowOf(Looper.getMainLooper()).idle()
        // The single checkbox is marked as in error.
        assertEquals(listOf(true), model.state.value.toUCheckboxData!!.map { it.isError })
        assertEquals(null, backend.agreements.acceptanceOf(user, "CODO_TERMS"))

        click(host, "Accept all")
        // Accept all sends the consent asynchronously, so the wait also requires its loading flag
        // to clear.
        awaitThenIdle { backend.agreements.acceptanceOf(user, "CODO_TERMS") == "ACCEPTED" && !model.state.value.isAcceptAllLoading }
        assertEquals("ACCEPTED", backend.agreements.acceptanceOf(user, "CODO_TERMS"))
        // The fragment reports to its host through onCodoUpdated.
        assertEquals(true, host.updated)
    }
}
