/*
 * Checks the connected-services agreement screen against the local backend. The backend holds two
 * documents: a general one whose checkbox is mandatory and an optional one. Each test builds the
 * view model through its factory instead of showing the fragment, waits for both items to load,
 * and drives the checkboxes and the save. It then reads the acceptance the backend recorded. The
 * first test also binds a row through the adapter the fragment's list uses and hands the saved
 * update to the hosting activity to check how it finishes.
 */
package mercedesbenz.feature.legal

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBLiveRecyclerAdapter
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.feature.common.legal.tou.AgreementActivityType
import mercedesbenz.feature.legal.databinding.ItemCodoAgreementBinding
import mercedesbenz.feature.legal.tou.AgreementsActivity
import mercedesbenz.feature.legal.tou.MBAgreementsActivity
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.legal.tou.codo.CodoAgreementsViewModel
import mercedesbenz.feature.legal.tou.codo.CodoAgreementsViewModelFactory
import mercedesbenz.feature.legal.tou.codo.items.CodoAgreementItem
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

/** The terms of use of the connected services (CODO), as the app's MBAgreementsActivity starts them. */
@RunWith(RobolectricTestRunner::class)
class CodoAgreementsTest {

    /**
     * A new instance, and so a new backend, for every test.
     */
    private val backend = LocalBackend()
    /**
     * Id of the signed-in account, used to look up the recorded acceptances.
     */
    private lateinit var user: String

    @Before
    fun start() {
        // Starts the backend signed in. Only the document marked general becomes the mandatory
        // one.
        user = backend.startSignedIn()
        backend.agreements.addDocument("CODO", "CODO_TERMS", "Terms of use", "<p>Terms</p>", general = true, checkBoxText = "I accept the terms of use")
        backend.agreements.addDocument("CODO", "CODO_OFFERS", "Offers", "<p>Offers</p>", checkBoxText = "Send me offers")
    }

    @After
    fun stop() {
        backend.stop()
    }

    /** The screen's model as its fragment makes it (its list's spinner keeps Robolectric's looper busy while shown). */
    private fun model() = CodoAgreementsViewModelFactory(RuntimeEnvironment.getApplication(), AssignmentMode.DEFAULT, false, true)
        .create(CodoAgreementsViewModel::class.java)

    @Test
    fun termsAreShownAndSavingStoresTheChoices() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The activity is only created; it is used at the end to receive the saved update.
        val activity = Robolectric.buildActivity(
            AgreementsActivity::class.java, MBAgreementsActivity.getStartIntent(app, AgreementActivityType.CODO)
        ).create().get()
        val model = model()
        // Both items must be loaded and loading finished before any checkbox is touched.
        MBMobileSDKTest.awaitUntil { model.items.value.size == 2 && model.loading.value == false }
        // the fragment's list (its liveItemsV2 adapter) shows the rows
        val adapter = MBLiveRecyclerAdapter<MBBaseRecyclerItem>().apply { fillAdapter(model.items.value) }
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(context) }
        // Creates and binds the row at position 0, the mandatory document; its description ends in
        // " *".
        val row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0)).also { adapter.onBindViewHolder(it, 0) }
        val binding = row.binding as ItemCodoAgreementBinding
        assertEquals("I accept the terms of use *", binding.tvDescription.text.toString())
        assertEquals("Terms of use", binding.tvLinks.text.toString())
        val (terms, offers) = model.items.value.map { it as CodoAgreementItem }
        assertFalse(offers.enabled.get()) // optional ones wait for the mandatory one

        // Checking the mandatory terms unlocks the optional one. It stays unchecked, so saving
        // records it as REJECTED.
        terms.onCheckedChanged(true)
        assertTrue(offers.enabled.get())
        model.onSaveClicked()
        MBMobileSDKTest.awaitUntil { model.updateEvent.value != null }
        assertEquals("ACCEPTED", backend.agreements.acceptanceOf(user, "CODO_TERMS"))
        assertEquals("REJECTED", backend.agreements.acceptanceOf(user, "CODO_OFFERS"))

        activity.onCodoUpdated(model.updateEvent.value!!.peekContent()) // as the fragment hands the update on
        // The activity finishes with RESULT_OK and reports the mandatory terms as accepted.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra(MBAgreementsActivity.ARG_MANDATORY_ACCEPTED, false))
    }

    @Test
    fun savingWithoutTheMandatoryTermsAsksToCancelTheSubscriptions() = runBlocking {
        val model = model()
        MBMobileSDKTest.awaitUntil { model.items.value.size == 2 && model.loading.value == false }
        model.onSaveClicked() // unseen terms, none accepted
        // With the mandatory terms unaccepted, saving raises the cancellation question instead of
        // an update, and nothing is recorded for the terms.
        MBMobileSDKTest.awaitUntil { model.rejectWithSubscriptionCancellationEvent.value != null }
        assertEquals(null, backend.agreements.acceptanceOf(user, "CODO_TERMS"))
    }
}
