package mercedesbenz.feature.legal

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBLiveRecyclerAdapter
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.preferences.Preference
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import com.ixtatia.stubs.backend.LocalBackend
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.featuretoggling.LaunchDarklyFeatureService
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.featuretoggling.config.FeatureToggleConfig
import mercedesbenz.feature.common.preference.PendingAgreementsStorage
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import mercedesbenz.feature.legal.databinding.ItemForceToasAgreementCheckboxBinding
import mercedesbenz.feature.legal.legal.interactor.NewToasAgreementsAvailabilityInteractorImpl
import mercedesbenz.feature.legal.tou.force.ldsso.ForceLdssoAgreementsViewModel
import mercedesbenz.feature.legal.tou.force.toas.ForceToasAgreementsViewModel
import mercedesbenz.feature.legal.tou.force.toas.ForceToasAgreementsViewModelFactory
import mercedesbenz.feature.legal.tou.force.toas.items.ToasAgreementCheckboxItem
import mercedesbenz.feature.legal.tou.force.ldsso.ForceLdssoAgreementsViewModelFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The required agreements (terms of use and data protection) that a signed-in user must accept. */
@RunWith(RobolectricTestRunner::class)
class ForceLdssoAgreementsTest {

    /**
     * A new instance, and so a new backend, for every test.
     */
    private val backend = LocalBackend()
    /** The app family's storage of pending agreements, by getter name (e.g. getNewLdssoAgreementsAvailable). */
    private val stored = mutableMapOf<String, Any?>("getNewLdssoAgreementsAvailable" to true)
    /**
     * Starts as true, so the accept test can see the LDSSO flow set it to false.
     */
    private val newAgreementsAvailable get() = stored["getNewLdssoAgreementsAvailable"]
    /**
     * Set only by the logout hook installed in start().
     */
    private var loggedOutByApp = false
    private lateinit var user: String

    @Before
    fun start() {
        user = backend.startSignedIn()
        // Replaces the app's cleanup after logout with a flag the decline test checks.
        MBFeatureCommon.destroyAfterLogout = { loggedOutByApp = true }
        // storage is a property initialized at construction, so it is ready here although declared
        // further down.
        MBFeatureCommon.pendingAgreementsStorage = storage
        // Both documents are LDSSO and not marked general; accepting stores both.
        backend.agreements.addDocument("LDSSO", "APP_TERMS_OF_USE", "Terms of use", "<h1>Terms of use</h1><p>Drive safely.</p>")
        backend.agreements.addDocument("LDSSO", "APP_DATA_PROTECTION", "Data protection", "<h1>Data protection</h1><p>We keep little.</p>")
    }

    @After
    fun stop() {
        // baseUrl is shared across tests, so it is cleared here so no later test calls this
        // stopped backend.
        LaunchDarklyFeatureService.baseUrl = null
        backend.stop()
    }

    /**
     * Every method of the interface returns a Preference keyed by the method's name and backed by
     * stored. getNewToasAgreementsAvailable, for example, reads and writes
     * stored["getNewToasAgreementsAvailable"].
     */
    private val storage = Proxy.newProxyInstance(
        PendingAgreementsStorage::class.java.classLoader, arrayOf(PendingAgreementsStorage::class.java)
    ) { _, method, _ ->
        object : Preference<Any?> {
            // A key never written reads as 0L.
            override fun get() = stored[method.name] ?: 0L
            override fun set(value: Any?) { stored[method.name] = value }
        }
    } as PendingAgreementsStorage

    private fun model() = ForceLdssoAgreementsViewModelFactory(
        RuntimeEnvironment.getApplication(), UserLocaleSettings("GB", UserLocale("GB", "en"))
    ).create(ForceLdssoAgreementsViewModel::class.java)

    @Test
    fun acceptingStoresTheAcceptanceOfBoth() = runBlocking {
        val model = model()
        // Selecting the terms loads their HTML into showHtmlEvent; its htmlContent is turned into
        // text with String(...) before the check.
        model.onEulaSelected()
        MBMobileSDKTest.awaitUntil { model.showHtmlEvent.value != null }
        assertTrue(String(model.showHtmlEvent.value!!.peekContent().htmlContent).contains("Drive safely."))
        // Only viewing the terms must not record an acceptance.
        assertNull(backend.agreements.acceptanceOf(user, "APP_TERMS_OF_USE"))

        // One accept covers both documents and sets the pending flag to false.
        model.onAcceptClicked()
        MBMobileSDKTest.awaitUntil { model.acceptedEvent.value != null }
        assertEquals("ACCEPTED", backend.agreements.acceptanceOf(user, "APP_TERMS_OF_USE"))
        assertEquals("ACCEPTED", backend.agreements.acceptanceOf(user, "APP_DATA_PROTECTION"))
        assertEquals(false, newAgreementsAvailable)
    }

    @Test
    fun newTermsOfUseWithARequiredConsentAreFoundOnceAnInterval() = runBlocking {
        backend.agreements.addDocument("TOAS", "TOAS_TERMS", "General terms", "<p>General terms</p>")
        // A required consent text linked to TOAS_TERMS; the true marks it required.
        backend.agreements.addToasText("TOAS_CONSENT", "I accept the General terms", true, "TOAS_TERMS")
        backend.featureFlags.setFlag("test", "ris-sdk-toas-agreements-check", true)
        // The toggle service is pointed at the backend's flag endpoint, where
        // ris-sdk-toas-agreements-check is on, and initialized with remote toggles enabled.
        LaunchDarklyFeatureService.baseUrl = backend.url("/featureflags/")
        MBFeatureToggling.initFeatureToggleService(
            RuntimeEnvironment.getApplication(), FeatureToggleConfig(true), false, Endpoint(Region.ECE, Stage.NON_PROD), "1.0.0"
        )
        // The check gets the proxy storage, so its result and its time of check land in stored.
        val check = NewToasAgreementsAvailabilityInteractorImpl(
            MBFeatureToggling.featureToggleService(), MBIngressKit.userDataInteractor(), MBLegalKit.toasAgreementsRepository(), storage
        )
        assertTrue(check.newAgreementsAvailable())
        // The first check writes its finding to storage under the getter's name.
        assertEquals(true, stored["getNewToasAgreementsAvailable"])
        assertFalse(check.newAgreementsAvailable()) // checked within the interval
    }

    @Test
    fun acceptingTheUpdatedTermsOfUseNeedsTheRequiredConsentAndStoresTheAcceptance() = runBlocking {
        backend.agreements.addDocument("TOAS", "TOAS_TERMS", "General terms", "<p>General terms</p>")
        backend.agreements.addDocument("TOAS", "TOAS_PRIVACY", "Privacy notice", "<p>Privacy notice</p>")
        // TOAS_CONSENT is required and tied to the terms. TOAS_INFO has no required flag and only
        // points to the privacy notice.
        backend.agreements.addToasText("TOAS_CONSENT", "I accept the General terms", true, "TOAS_TERMS")
        backend.agreements.addToasText("TOAS_INFO", "Read our Privacy notice", null, "TOAS_PRIVACY")
        val model = ForceToasAgreementsViewModelFactory(
            RuntimeEnvironment.getApplication(), UserLocaleSettings("GB", UserLocale("GB", "en"))
        ).create(ForceToasAgreementsViewModel::class.java)
        // Two items: the consent checkbox and the caption.
        MBMobileSDKTest.awaitUntil { model.items.value.size == 2 }
        val consent = model.items.value[0] as ToasAgreementCheckboxItem
        assertEquals("I accept the General terms *", consent.text.toString())
        // the fragment's list (its liveItemsV2 adapter) shows the consent's row and the caption's
        val adapter = MBLiveRecyclerAdapter<MBBaseRecyclerItem>().apply { fillAdapter(model.items.value) }
        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = LinearLayoutManager(context) }
        // Creates and binds a row for each of the two positions.
        val rows = (0..1).map { adapter.onCreateViewHolder(list, adapter.getItemViewType(it)).also { row -> adapter.onBindViewHolder(row, it) } }
        assertEquals("I accept the General terms *", (rows[0].binding as ItemForceToasAgreementCheckboxBinding).tvDescription.text.toString())
        // The caption's row is a plain TextView.
        assertEquals("Read our Privacy notice", (rows[1].binding.root as TextView).text.toString())
        // Save is enabled only while the required consent is checked, and turns off again when it
        // is unchecked.
        consent.onCheckedChanged(true)
        assertEquals(true, model.saveButtonEnabled.value)
        consent.onCheckedChanged(false)
        assertEquals(false, model.saveButtonEnabled.value)

        // Checked again before saving. Both documents are accepted, the privacy notice too,
        // although only the consent is a checkbox.
        consent.onCheckedChanged(true)
        model.onSaveClicked()
        MBMobileSDKTest.awaitUntil { model.onAgreementSavedEvent.value != null }
        assertEquals("ACCEPTED", backend.agreements.acceptanceOf(user, "TOAS_TERMS"))
        assertEquals("ACCEPTED", backend.agreements.acceptanceOf(user, "TOAS_PRIVACY"))
    }

    @Test
    fun decliningSignsTheUserOut() = runBlocking {
        val model = model()
        // Declining only raises declinedEvent; the sign-out happens in finalizeDecline.
        model.onDeclinedClicked()
        MBMobileSDKTest.awaitUntil { model.declinedEvent.value != null }
        model.finalizeDecline()
        MBMobileSDKTest.awaitUntil { model.showLoginEvent.value != null }
        // The SDK is logged out, the app's logout hook ran, and no acceptance was recorded.
        assertFalse(MBIngressKit.isLoggedIn())
        assertTrue(loggedOutByApp)
        assertNull(backend.agreements.acceptanceOf(user, "APP_TERMS_OF_USE"))
    }
}
