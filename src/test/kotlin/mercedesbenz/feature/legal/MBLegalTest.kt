package mercedesbenz.feature.legal

import androidx.lifecycle.LiveData
import com.branovex.mbuidesignkit.lifecycle.events.LiveEvent
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.feature.common.setUpFeatureCommon
import mercedesbenz.feature.legal.legal.LegalViewModel
import mercedesbenz.feature.legal.legal.LegalViewModelFactory
import mercedesbenz.feature.legal.legal.license.LicenseDetail
import mercedesbenz.feature.legal.legal.license.LicenseDetailViewModel
import mercedesbenz.feature.legal.legal.license.LicenseDetailViewModelFactory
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The legal feature's jobs as the app family starts them, against the local agreements backend. */
@RunWith(RobolectricTestRunner::class)
class MBLegalTest {

    private val backend = LocalBackend()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend.start()
        backend.signIn.addAccount(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD)
        MBMobileSDKTest.setUpSdk(backend)
        runBlocking {
            MBIngressKit.login(UserCredentials(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD))
            MBIngressKit.userDataRepository().fetchUserAwait(false)
        }
        setUpFeatureCommon()
        with(backend.agreements) {
            addDocument("LDSSO", "APP_INFORMATION_ABOUT", "Imprint", "<h1>Imprint</h1><p>Example Cars Ltd.</p>", position = 0)
            addDocument("LDSSO", "APP_TERMS_OF_USE", "Terms of use", "<h1>Terms of use</h1><p>Drive safely.</p>", position = 2)
            addDocument("LDSSO", "APP_DATA_PROTECTION", "Data protection", "<h1>Data protection</h1><p>We keep little.</p>", position = 1)
        }
    }

    private fun addFoss() =
        backend.agreements.addDocument("LDSSO", "APP_FOSS", "Open source", "<h1>FOSS</h1><p>Libraries we use.</p>", position = 3)

    @After
    fun stop() = backend.stop()

    @Test
    fun theLegalTextsAreListedAndOneOpens() = runBlocking {
        addFoss()
        val model = LegalViewModelFactory(app).create(LegalViewModel::class.java)
        MBMobileSDKTest.awaitUntil { (model.legalItems.value.firstOrNull() as? LdssoImprintItem)?.headline?.get() != null }

        val items = model.legalItems.value
        assertEquals("Example Cars Ltd.", (items[0] as LdssoImprintItem).imprint.get().toString().trim())
        // the documents by position without the imprint, the connected services' terms (signed in) at 3, support last
        assertEquals(listOf("Data protection", "Terms of use", "Open source"), items.filterIsInstance<LdssoItem>().map { it.title })
        assertEquals(CustomLegalItem.Type.CODO, (items[3] as CustomLegalItem).type)
        assertEquals(CustomLegalItem.Type.SUPPORT, (items.last() as CustomLegalItem).type)

        items.filterIsInstance<LdssoItem>().first { it.title == "Data protection" }.onItemClicked()
        MBMobileSDKTest.awaitUntil { model.showHtmlEvent.value != null }
        assertTrue(String(model.showHtmlEvent.content().htmlContent).contains("We keep little."))

        // the open source entry opens the licences instead of its text
        items.filterIsInstance<LdssoItem>().first { it.title == "Open source" }.onItemClicked()
        MBMobileSDKTest.awaitUntil { model.showLicensesEvent.value != null }
    }

    @Test
    fun theLicencesAreListedAndOneOpens() = runBlocking {
        addFoss()
        val model = LicensesViewModelFactory(app).create(LicensesViewModel::class.java)
        MBMobileSDKTest.awaitUntil { model.items.value.isNotEmpty() && model.fossScreenHeaderSubtitle.value != null }
        assertEquals("Libraries we use.", model.fossScreenHeaderSubtitle.value)
        assertEquals("AndroidX", model.items.value.first().title)
        assertEquals("License: Apache License 2.0", model.items.value.first().subtitle)

        model.items.value.first { it.library.name == "OkHttp" }.onItemClicked()
        MBMobileSDKTest.awaitUntil { model.licenseSelectedEvent.value != null }
        val license: LicenseDetail = model.licenseSelectedEvent.content()
        val detail = LicenseDetailViewModelFactory(app, license).create(LicenseDetailViewModel::class.java)
        MBMobileSDKTest.awaitUntil { detail.licenseContent.value != null }
        assertEquals("OkHttp, 4.12.0", detail.title)
        assertTrue(detail.licenseContent.value!!.contains("Apache License"))
    }

    @Test
    fun aMissingDocumentFallsBackToTheAppsOwnText() = runBlocking {
        val model = LicensesViewModelFactory(app).create(LicensesViewModel::class.java)
        MBMobileSDKTest.awaitUntil { model.fossScreenHeaderSubtitle.value != null }
        assertTrue(model.fossScreenHeaderSubtitle.value!!.contains(app.getString(R.string.legal_foss_subtitle)))
    }

    private fun <T> LiveData<out LiveEvent<out T>>.content(): T = value!!.peekContent()
}
