/*
 * Checks the missing consent view model for one vehicle service. There are three CODO documents,
 * and a prerequisite names the traffic category. The model is built from its factory for a vehicle
 * id and that prerequisite. A coordinator registered with MBLegal in start records, in order, each
 * acceptance the rows report.
 */
package mercedesbenz.feature.legal

import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.feature.common.missingconsent.MissingConsentCoordinator
import mercedesbenz.feature.legal.tou.codo.items.CodoAgreementItem
import mercedesbenz.feature.legal.tou.missingconsent.MissingConsentViewModel
import mercedesbenz.feature.legal.tou.missingconsent.MissingConsentViewModelFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The consents a service of the vehicle misses, shown in the service activation wizard. */
@RunWith(RobolectricTestRunner::class)
class MissingConsentTest {

    private val backend = LocalBackend()
    /**
     * The coordinator fills this list in call order, one entry for each checkbox change.
     */
    private val accepted = mutableListOf<Boolean>()

    @Before
    fun start() {
        backend.startSignedIn()
        MBLegal.registerServiceActivationWizardCoordinator(object : MissingConsentCoordinator {
            // this@MissingConsentTest is needed because the parameter named accepted shadows the
            // field.
            override fun onAgreementsAccepted(accepted: Boolean) { this@MissingConsentTest.accepted += accepted }
            override fun onMissingConsentCompleted() {}
        })
    }

    @After
    fun stop() {
        backend.stop()
    }

    @Test
    fun theMissingConsentIsShownAndTickingItAcceptsIt() = runBlocking {
        backend.agreements.addDocument("CODO", "CODO_TRAFFIC", "Live traffic", "<p>Traffic</p>", checkBoxText = "I agree to live traffic")
        // This document has the same checkbox text as the traffic document, and the assertion
        // below expects both ids in one row.
        backend.agreements.addDocument("CODO", "CODO_TRAFFIC_MAPS", "Map data", "<p>Maps</p>", checkBoxText = "I agree to live traffic")
        backend.agreements.addDocument("CODO", "CODO_OFFERS", "Offers", "<p>Offers</p>", checkBoxText = "Send me offers")
        val prerequisite = Prerequisite(
            missingDataType = MissingDataType.CONNECT_TOU_GENERAL, serviceDetailsTitle = "Live traffic", categories = listOf("CODO_TRAFFIC")
        )
        val model = MissingConsentViewModelFactory(RuntimeEnvironment.getApplication(), "WDD1234567890", prerequisite)
            .create(MissingConsentViewModel::class.java)
        MBMobileSDKTest.awaitUntil { model.items.value.isNotEmpty() }
        assertEquals("Live traffic", model.title.value)
        val rows = model.items.value.map { it as CodoAgreementItem }
        // Exactly one row is expected, so the offers document gives no row here.
        assertEquals(listOf(listOf("CODO_TRAFFIC", "CODO_TRAFFIC_MAPS")), rows.map { it.ids }) // with the documents of its checkbox
        assertEquals(false, rows[0].checked.get())

        rows[0].onCheckedChanged(true)
        rows[0].onCheckedChanged(false)
        // Each change reaches onAgreementsAccepted at once, so ticking and then unticking yields
        // true, then false.
        assertEquals(listOf(true, false), accepted)
    }
}
