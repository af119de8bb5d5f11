/*
 * Checks that a newer version of an accepted CODO document is offered and, once saved, is not
 * offered again. Version 1 is accepted through MBLegalKit's repository before version 2 is added
 * to the backend. Each pick call builds a fresh view model, which loads the agreements on its own.
 */
package mercedesbenz.feature.legal

import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdate
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.feature.legal.tou.codo.items.CodoAgreementItem
import mercedesbenz.feature.legal.tou.newversion.NewVersionAgreementsPickViewModel
import mercedesbenz.feature.legal.tou.newversion.NewVersionAgreementsPickViewModelFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A new version of the connected services' terms of use, offered for the user's pick. */
@RunWith(RobolectricTestRunner::class)
class NewVersionAgreementsTest {

    private val backend = LocalBackend()

    @Before
    fun start() {
        backend.startSignedIn()
    }

    @After
    fun stop() {
        backend.stop()
    }

    /**
     * Each call creates a new model, so the agreements are loaded again every time.
     */
    private fun pick() = NewVersionAgreementsPickViewModelFactory(RuntimeEnvironment.getApplication())
        .create(NewVersionAgreementsPickViewModel::class.java)

    @Test
    fun theNewVersionIsOfferedAndThePickIsStored() = runBlocking {
        backend.agreements.addDocument("CODO", "CODO_TERMS", "Terms of use", "<p>Terms</p>", general = true, checkBoxText = "I accept the terms of use")
        // The user accepts version 1 with the locale en-GB, which makes it the accepted version.
        MBLegalKit.soeAgreementsRepository().updateSOEAgreements(
            UserAgreementUpdates(listOf(UserAgreementUpdate("CODO_TERMS", "1", "en-GB", true))), "en-GB"
        )
        // The same document id with version 2, which the pick is expected to offer.
        backend.agreements.addDocument("CODO", "CODO_TERMS", "Terms of use", "<p>New terms</p>", version = "2", general = true, checkBoxText = "I accept the terms of use")

        val model = pick()
        // loading turning false marks the offered items as ready to read.
        MBMobileSDKTest.awaitUntil { model.loading.value == false }
        val offered = model.items.value.map { it as CodoAgreementItem }
        assertEquals(listOf("I accept the terms of use"), offered.map { it.text })
        offered[0].onCheckedChanged(true)
        model.onSaveClicked()
        // The event marks the end of the save.
        MBMobileSDKTest.awaitUntil { model.agreementsFinishedEvent.value != null }

        val again = pick() // the accepted version is not offered again
        // With nothing left to offer, the test expects the finished event and an empty list.
        MBMobileSDKTest.awaitUntil { again.agreementsFinishedEvent.value != null }
        assertEquals(0, again.items.value.size)
    }
}
