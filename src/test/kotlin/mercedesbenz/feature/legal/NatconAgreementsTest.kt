/*
 * Covers the national terms for the country KR in two places. The legal screen's view model checks
 * the mandatory checkbox and stores the consents on the backend itself. The login step fragment
 * instead hands the consents to its host activity through MBLoginCallback and sends nothing. Both
 * tests start from a signed-in user and two KR documents, one general and one not.
 */
package mercedesbenz.feature.legal

import android.content.ComponentName
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.feature.common.login.MBLoginCallback
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.common.registration.RegistrationOption
import mercedesbenz.feature.legal.tou.natcon.NatconLegalViewModel
import mercedesbenz.feature.legal.tou.natcon.NatconLegalViewModelFactory
import mercedesbenz.feature.legal.tou.natcon.NatconLoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The national terms (NATCON) of the user's country, as the legal screen asks for them. */
@RunWith(RobolectricTestRunner::class)
class NatconAgreementsTest {

    private val backend = LocalBackend()
    /**
     * The id of the signed-in account, used to read its stored acceptances from the backend.
     */
    private lateinit var user: String

    @Before
    fun start() {
        user = backend.startSignedIn()
        // general = true makes this the mandatory document, and its checkbox text gains the " *"
        // marker checked below.
        backend.agreements.addDocument("NATCON", "NATCON_TERMS", "Terms", "<p>Terms</p>", country = "KR", general = true, checkBoxText = "I accept the national terms")
        backend.agreements.addDocument("NATCON", "NATCON_LOCATION", "Location", "<p>Location</p>", country = "KR", checkBoxText = "I agree to location services")
    }

    @After
    fun stop() {
        backend.stop()
    }

    @Test
    fun theMandatoryTermsMustBeTickedAndSavingStoresTheConsent() = runBlocking {
        // Country and locale are passed in directly; the country matches the documents' KR.
        val model = NatconLegalViewModelFactory(RuntimeEnvironment.getApplication(), "KR", "en-GB")
            .create(NatconLegalViewModel::class.java)
        MBMobileSDKTest.awaitUntil { model.itemsLoaded.value == true }
        // Destructuring takes the first two rows in the model's order, terms and then location,
        // and fails if fewer than two are loaded.
        val (terms, location) = model.items.value
        assertEquals("I accept the national terms *", terms.text.toString())

        model.onSaveClicked()
        assertTrue(terms.errorVisible.get()) // the mandatory one is not ticked: nothing is sent
        // null means the backend holds no decision for that document.
        assertNull(backend.agreements.acceptanceOf(user, "NATCON_TERMS"))

        terms.onCheckedChanged(true)
        // Once the mandatory row is ticked, saving sends the state of every row.
        model.onSaveClicked()
        MBMobileSDKTest.awaitUntil { model.natconUpdatedEvent.value != null }
        assertEquals("ACCEPTED", backend.agreements.acceptanceOf(user, "NATCON_TERMS"))
        // The unticked optional document is stored as REJECTED rather than left out.
        assertEquals("REJECTED", backend.agreements.acceptanceOf(user, location.id))
    }

    /** The login's host: takes the confirmed national terms (the other steps are not reached here). */
    class LoginHost : FragmentActivity(), MBLoginCallback {
        /**
         * Only onNatconAgreementsUpdate sets this; every other callback does nothing.
         */
        var natconUpdates: UserAgreementUpdates? = null
        override fun onNatconAgreementsUpdate(updates: UserAgreementUpdates) { natconUpdates = updates }
        override fun onStarted() = Unit
        override fun onShowLocaleSelection(user: LoginUser) = Unit
        override fun onShowNatcon(user: LoginUser) = Unit
        override fun onShowRegistration(user: LoginUser) = Unit
        override fun onShowLogin(user: LoginUser?, allowedRegistrationOption: RegistrationOption?) = Unit
        override fun onProceedWithLogin(user: LoginUser, isLogin: Boolean) = Unit
        override fun onFinishWebLogin(customTabResultIntent: Intent) = Unit
        override fun onWebLoginFinished(user: LoginUser) = Unit
        override fun onWebLoginFailed() = Unit
        override fun onShowLegal() = Unit
        override fun onShowLoginSupport() = Unit
        override fun onUserLocaleSettingsUpdate(userLocaleSettings: UserLocaleSettings) = Unit
        override fun onCustomAgreementsUpdate(updates: UserAgreementUpdates) = Unit
        override fun onLdssoAgreementsUpdate(updates: UserAgreementUpdates) = Unit
    }

    @Test
    fun theLoginStepShowsTheUsersCountryTermsAndHandsTheConsentToTheLogin() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // LoginHost is registered with the package manager so that Robolectric can build it
        // without a manifest entry.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, LoginHost::class.java))
        // The activity is only created here, so the fragment can be added before the start that
        // creates its view.
        val controller = Robolectric.buildActivity(LoginHost::class.java).create()
        val host = controller.get()
        // The login user's locale settings carry the country KR, which selects the two documents.
        val loginUser = LoginUser("user@example.com", userLocaleSettings = UserLocaleSettings("KR", UserLocale("en-GB")))
        val fragment = NatconLoginFragment.newInstance(loginUser)
        // commitNow attaches the fragment at once, before controller.start runs.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        controller.start() // the view and its model, not drawn (its spinners would keep the looper busy)
        val model = fragment.viewModel
        MBMobileSDKTest.awaitUntil { model.itemsLoaded.value == true }
        fragment.binding.executePendingBindings() // a binding waits for its window to bind on its own
        assertEquals("National terms of use", fragment.binding.tvHeadline.text.toString())
        // The adapter holds one row for each KR document.
        assertEquals(2, fragment.binding.recyclerItems.adapter!!.itemCount)

        model.items.value.first().onCheckedChanged(true)
        model.onSaveClicked() // as the save button does
        // The fragment reports through onNatconAgreementsUpdate, which LoginHost records.
        MBMobileSDKTest.awaitUntil { host.natconUpdates != null }
        // Every document appears with its consent: the ticked terms as true and the unticked
        // location as false.
        assertEquals(
            mapOf("NATCON_TERMS" to true, "NATCON_LOCATION" to false),
            host.natconUpdates!!.updates.associate { it.documentId to it.consentGiven },
        )
        assertNull(backend.agreements.acceptanceOf(user, "NATCON_TERMS")) // the login sends it, not this step
    }
}
