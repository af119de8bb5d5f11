package mercedesbenz.feature.legal

import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.feature.legal.tou.natcon.NatconLegalViewModel
import mercedesbenz.feature.legal.tou.natcon.NatconLegalViewModelFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The national terms (NATCON) of the user's country, as the legal screen asks for them. */
@RunWith(RobolectricTestRunner::class)
class NatconAgreementsTest {

    private val backend = LocalBackend()
    private lateinit var user: String

    @Before
    fun start() {
        user = backend.startSignedIn()
        backend.agreements.addDocument("NATCON", "NATCON_TERMS", "Terms", "<p>Terms</p>", country = "KR", general = true, checkBoxText = "I accept the national terms")
        backend.agreements.addDocument("NATCON", "NATCON_LOCATION", "Location", "<p>Location</p>", country = "KR", checkBoxText = "I agree to location services")
    }

    @After
    fun stop() {
        backend.stop()
    }

    @Test
    fun theMandatoryTermsMustBeTickedAndSavingStoresTheConsent() = runBlocking {
        val model = NatconLegalViewModelFactory(RuntimeEnvironment.getApplication(), "KR", "en-GB")
            .create(NatconLegalViewModel::class.java)
        MBMobileSDKTest.awaitUntil { model.itemsLoaded.value == true }
        val (terms, location) = model.items.value
        assertEquals("I accept the national terms *", terms.text.toString())

        model.onSaveClicked()
        assertTrue(terms.errorVisible.get()) // the mandatory one is not ticked: nothing is sent
        assertNull(backend.agreements.acceptanceOf(user, "NATCON_TERMS"))

        terms.onCheckedChanged(true)
        model.onSaveClicked()
        MBMobileSDKTest.awaitUntil { model.natconUpdatedEvent.value != null }
        assertEquals("ACCEPTED", backend.agreements.acceptanceOf(user, "NATCON_TERMS"))
        assertEquals("REJECTED", backend.agreements.acceptanceOf(user, location.id))
    }
}
