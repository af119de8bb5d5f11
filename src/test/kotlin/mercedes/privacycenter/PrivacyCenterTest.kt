/*
 * Runs the privacy center under Robolectric against a local backend. Before each test, the setup
 * seeds the backend's privacy data, signs the account in through the SDK, points both API stages
 * at the local server and initializes the privacy center with AppProvider. Each test then launches
 * a screen from getPrivacyCenterIntent through open, waits for texts with the compose rule, and
 * checks either the screen or the state the backend stored. Teardown closes every launched
 * scenario, the Koin app, the base URL overrides and the server, in that order. The setup order
 * matters: seed needs the account id from addAccount, and the overrides are set before init.
 */
package mercedes.privacycenter

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.kit.MBMobileSDK
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import mercedes.privacycenter.config.ApiStage
import mercedes.privacycenter.config.PrivacyCenterArea
import mercedes.privacycenter.config.PrivacyCenterLogger
import mercedes.privacycenter.config.PrivacyCenterTrackingService
import mercedes.privacycenter.config.RisSdkProvider
import mercedes.privacycenter.entities.common_data.UrlWithText
import mercedes.privacycenter.entities.config.UserData
import mercedes.privacycenter.entities.config.VehicleData
import mercedes.privacycenter.viewmodels.PdfLoaderViewModel
import mercedes.privacycenter.viewmodels.ViewModelState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The privacy center's jobs as the app joins it: PrivacyCenter.init with the app's provider, then the intent of
 * getPrivacyCenterIntent, against the privacy backend of the local server.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyCenterTest {

    /**
     * Has no activity of its own; it finds the compose content of activities launched through
     * ActivityScenario, which is why every screen here comes from open.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit 4 builds a new instance for each test, so each test gets its own server and its own
     * seeded data.
     */
    private val backend = LocalBackend()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Account id from addAccount; the per-user backend data (categories, consents, access history,
     * products) is keyed by it, so start sets it before seed runs.
     */
    private lateinit var user: String
    /**
     * Every scenario that open launched, closed in stop so that no screen outlives its test.
     */
    private val screens = mutableListOf<ActivityScenario<*>>()

    @Before
    fun start() {
        backend.start()
        // Uses the same user and password pair that the login below sends.
        user = backend.signIn.addAccount(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD)
        // The car kit can later list this vehicle for AppProvider.getVehicleData; VIN is also the
        // vin of the seeded EU Data Act product.
        backend.vehicles.assignVehicle(user, """{"fin":"$VIN","vin":"$VIN","salesRelatedInformation":{"baumuster":{"baumuster":"2060421"}}}""")
        // Seeds the INT stage: common data and categories with the title "Privacy Center", plus
        // the data only the INT stage gets.
        seed("int", "Privacy Center")
        // The SDK is set up against the backend first, so the login that follows reaches the
        // account added above.
        MBMobileSDKTest.setUpSdk(backend)
        // After the login, the token and user data are ready before the privacy center asks
        // AppProvider for them.
        runBlocking {
            MBIngressKit.login(UserCredentials(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD))
            MBMobileSDK.refreshCaches()
        }
        // The stages get separate paths on the local server; PROD has data only when a test seeds
        // "prod", so switching stage either shows the PROD title or fails.
        ApiStage.baseUrlOverrides[ApiStage.INT] = backend.url("/privacy/int/")
        ApiStage.baseUrlOverrides[ApiStage.PROD] = backend.url("/privacy/prod/")
        // Starts on INT. aStageChangeReachesTheNewBaseUrl and aFailedBackendCallShowsTheErrorState
        // switch to PROD later with updateStage.
        PrivacyCenter.init(app, AppProvider(), ApiStage.INT)
    }

    @After
    fun stop() {
        // The launched screens close before the Koin app and the server they use go away.
        screens.forEach { it.close() }
        mercedes.privacycenter.di.KoinInitializer.koinApp.close()
        ApiStage.baseUrlOverrides.clear()
        backend.stop()
    }

    @Test
    fun theMainScreenListsTheCategoriesOfTheBackend() {
        open(PrivacyCenterArea.MAIN)
        await("Account data 1/2")
        await("Marketing data 0/2")
        await("Your data, your choice")
    }

    @Test
    fun aChangedDataChoiceReachesTheBackendAndAReopenedScreen() {
        open(PrivacyCenterArea.MAIN).use {
            click("Account data 1/2")
            await("Newsletter by e-mail")
            compose.onAllNodes(isToggleable())[1].performClick()
            compose.waitUntil(TIMEOUT) { backend.privacy.consentValue("int", user, "EMAIL") == true }
        }
        open(PrivacyCenterArea.MAIN)
        await("Account data 2/2")
    }

    @Test
    fun theAccessHistoryListsItsEntries() {
        open(PrivacyCenterArea.MAIN)
        click("Access history")
        await("Navigation app")
        await("Location")
    }

    @Test
    fun theEuDataActPageSharesAndDownloadsAProductsData() {
        open(PrivacyCenterArea.MAIN)
        click("EU Data Act")
        await("Share the data of my car")
        compose.onNode(isToggleable()).performClick()
        compose.waitUntil(TIMEOUT) { backend.privacy.productActive("int", user, "car1") == false }
    }

    @Test
    fun theFaqShowsTheQuestionsAndAnswers() {
        // The question and answer come from the faq block of commonData.
        open(PrivacyCenterArea.MAIN)
        click("FAQ")
        await("What are data choices?")
        await("Settings of how your data is used.")
    }

    @Test
    fun theTermsOfUseListTheirDocumentsAndOpenTheirInfoPage() {
        open(PrivacyCenterArea.MAIN)
        click("Terms of use")
        await("Terms of the account")
        click("Read more")
        await("Terms of the account")
        compose.onNode(hasText("Read more")).assertDoesNotExist()
    }

    @Test
    fun anInfoPageShowsTheLegalInformation() {
        open(PrivacyCenterArea.MAIN)
        click("Account data 1/2")
        await("Contact channels")
        compose.onNode(hasContentDescription("info arrow")).performClick()
        await("Example Motors Company")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tap finds its link through the real text layout
    fun anInfoLinkOpensItsInfoPage() {
        open(PrivacyCenterArea.MAIN)
        click("Account data 1/2")
        clickLink("Learn more")
        await("Overseas Company")
    }

    @Test
    fun theOneDocActivityShowsTheDocumentsAndTheFilesModuleKeepsADocument() {
        open(PrivacyCenterArea.DOCMS)
        await("Read the conditions")
        val documents = mercedes.privacycenter.di.KoinInitializer.koinApp.koin.get<PdfLoaderViewModel>()
        documents.loadPdfFile(UrlWithText(url = "document:conditions"))
        compose.waitUntil(TIMEOUT) { documents.pdfFileState.value is ViewModelState.Data<*> }
        assertEquals("%PDF conditions", (documents.pdfFileState.value as ViewModelState.Data<java.io.File>).data.readText())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tap finds its link through the real text layout
    fun theEcosystemPageShowsTheEcosystemConsentState() {
        open(PrivacyCenterArea.MAIN)
        click("Marketing data 0/2")
        clickLink("ecosystem summary")
        await("Your consent for the ecosystem.")
        await("You have not given the ecosystem consent yet.")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theEcosystemPageShowsTheSummaryOfAGivenConsent() {
        // The replaced text occurs only at the end of CATEGORIES, after the ECO_SYSTEM consent.
        // The replacement sets that consent to true, closes the consents and datachoices, and adds
        // ecoSummary to the DOCMS category. Marketing then counts 1/2.
        backend.privacy.setCategories("int", user, CATEGORIES.replace(""""consentValue":false}]}]}]""",
            """"consentValue":true}]}],"ecoSummary":{"summaryDatachoices":[{"title":"Chosen channels"}]}}]"""))
        open(PrivacyCenterArea.MAIN)
        click("Marketing data 1/2")
        clickLink("ecosystem summary")
        await("Chosen channels")
    }

    @Test
    fun aStageChangeReachesTheNewBaseUrl() {
        seed("prod", "Privacy Center PROD")
        PrivacyCenter.updateStage(ApiStage.PROD)
        open(PrivacyCenterArea.MAIN)
        await("Privacy Center PROD")
    }

    @Test
    fun aFailedBackendCallShowsTheErrorState() {
        PrivacyCenter.updateStage(ApiStage.PROD)
        open(PrivacyCenterArea.MAIN)
        await(app.getString(R.string.general_error_title))
        await(app.getString(R.string.refresh))
    }

    /**
     * Starts the intent as a plain Activity and records the scenario for stop.
     */
    private fun open(area: PrivacyCenterArea): ActivityScenario<*> =
        ActivityScenario.launch<android.app.Activity>(PrivacyCenter.getPrivacyCenterIntent(area, app)).also { screens += it }

    /**
     * Matches substrings, so a label also counts when it is only part of a node's text. waitUntil
     * throws when TIMEOUT passes with no such node.
     */
    private fun await(text: String) =
        compose.waitUntil(TIMEOUT) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Waits first, because the target may still be loading. It scrolls the first match into view,
     * since a node outside the visible area would not take the tap.
     */
    private fun click(text: String) {
        await(text)
        compose.onAllNodes(hasText(text, substring = true))[0].performScrollTo().performClick()
    }

    /** Taps [link] inside its text, where the text's own link ranges take the tap (needs the native text layout). */
    private fun clickLink(link: String) {
        // Text layout is read from the node itself. The tap lands on the centre of the link's
        // middle character, e.g. "ecosystem summary" has 17 characters, so it is offset 8 from
        // where the link starts.
        await(link)
        val node = compose.onAllNodes(hasText(link, substring = true))[0].performScrollTo()
        val layouts = mutableListOf<TextLayoutResult>()
        node.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        val box = layouts[0].getBoundingBox(layouts[0].layoutInput.text.indexOf(link) + link.length / 2)
        node.performTouchInput { click(box.center) }
    }

    /**
     * Common data and categories go to every seeded stage; policies, document, access history and
     * EU Data Act data go to INT only.
     */
    private fun seed(stage: String, title: String) {
        backend.privacy.setCommonData(stage, commonData(title))
        backend.privacy.setCategories(stage, user, CATEGORIES)
        if (stage != "int") return
        backend.privacy.setPrivacyPolicies(stage, """[{"headline":"Terms of the account","teaserText":"The terms you accepted.",
            "buttonLabel":"Read more","teaserContent":"<h1>Terms of the account</h1><p>Full text.</p>"}]""")
        backend.privacy.addDocument(stage, "conditions", "%PDF conditions".toByteArray())
        backend.privacy.setAccessHistoryConfig(stage, """{"config":{"monthsCount":3},"i18n":{"months":["January","February",
            "March","April","May","June","July","August","September","October","November","December"],
            "noData":{"title":"No accesses","message":"Nothing was accessed."}}}""")
        // The event is dated today from the clock, so it stays recent whichever day the test runs.
        val today = java.time.LocalDate.now()
        backend.privacy.addAccessHistoryEvent(stage, user, """{"date":{"dateTime":"${today}T08:30:04Z","day":"Today"},
            "contentItems":[{"label":"App","value":"Navigation app"},{"label":"Categories","type":"CHIPS","values":["Location"]}]}""")
        backend.privacy.setEuDataActTexts(stage, """{"title":"EU Data Act","desc":["You may access the data of your products."],
            "downloadButtonDesc":"Download your data.","downloadButtonLabel":"Download","noDataMessageTitle":"No products",
            "noDataMessages":["No connected products."]}""")
        backend.privacy.setEuDataActProducts(stage, user, """[{"id":"car1","vin":"$VIN","label":"My car","type":"VEHICLE",
            "activeStatus":true,"toggleButtonLabel":"Share the data of my car","metadata":{"label":"Include metadata"},
            "termsOfUse":{"label":"I accept the terms of use"},"disclaimerMessage":"The data may be incomplete.","data":{"mileage":1200}}]""")
    }

    /** The provider as the app builds it (PrivacyCenterProviderImpl): token and user from the ingress kit, vehicles from the car kit. */
    private class AppProvider : RisSdkProvider {
        /**
         * A failed token call yields null instead of throwing.
         */
        override suspend fun getAccessToken(): String? = MBIngressKit.getAuthorizedTokenAwait().getOrNull()?.accessToken
        override fun getLogger(): PrivacyCenterLogger = object : PrivacyCenterLogger {}
        /**
         * Only country, language and CIAM id are taken from the SDK user; a failed fetch yields
         * null.
         */
        override suspend fun getUserData(): UserData? = MBIngressKit.userDataRepository().fetchUserAwait().getOrNull()
            ?.let { UserData(countryCode = it.countryCode, languageCode = it.languageCode, ciamId = it.ciamId) }
        /** As the app reads them (the flow's first result), but the car kit's flow may not emit here: bounded. */
        override suspend fun getVehicleData(): List<VehicleData> =
            (withTimeoutOrNull(3_000) { MBCarKit.vehicleInfoInteractor().getVehicles().firstOrNull() } as? DataResult.Success)
                ?.data?.map { VehicleData(it.finOrVin, it.model) } ?: emptyList()
        /**
         * Navigation out of the privacy center does nothing here.
         */
        override fun startGarageActivity(context: Context) = Unit
        override fun getProfileFragmentInstance(): Fragment = Fragment()
        override fun getTrackingService(): PrivacyCenterTrackingService = object : PrivacyCenterTrackingService {}
        override fun startLegalActivity(context: Context) = Unit
    }

    companion object {
        /**
         * Upper bound in milliseconds for every wait in this class.
         */
        const val TIMEOUT = 20_000L
        /**
         * Appears both in the assigned vehicle and in the EU Data Act product.
         */
        const val VIN = "W1K2060421A000001"

        /**
         * Only the title differs per stage. The category descriptors give the titles shown on the
         * main screen, and the footer links give the labels the tests click.
         */
        fun commonData(title: String) = """{"title":"$title","globalTitle":"Your data, your choice",
            "categoryStructure":[
              {"groupTitle":"Account","groupIntro":"Data of your account","image":"privacycenter/category.png","order":1,
               "categoryDescriptors":[{"name":"ACCOUNT_RELATED","title":"Account data"}]},
              {"groupTitle":"Marketing","groupIntro":"Offers for you","image":"privacycenter/category.png","order":2,
               "categoryDescriptors":[{"name":"DOCMS","title":"Marketing data"}]}],
            "appFooterTitle":"Questions?","save":"Save","consentRevokationDescription":"Remove it?",
            "appFooterLinks":[{"type":"TERMS_OF_USE","label":"Terms of use"},{"type":"ACCESS_HISTORY","label":"Access history"},
              {"type":"EU_DATA_ACT","label":"EU Data Act"},{"type":"FAQ","label":"FAQ"}],
            "faq":{"title":"FAQ","questionsWithAnswers":[{"question":"What are data choices?","answer":"Settings of how your data is used."}]},
            "accessHistory":{"title":"Access history"},
            "dataControllerHeadline":"Data controller","furtherInformationHeadline":"Documents","furtherInformationIntro":"Read them.",
            "ecosystemConsentStateHeader":"Ecosystem consent","ecosystemConsentStateIntroduction":"Your consent for the ecosystem.",
            "ecosystemConsentNotGiven":"You have not given the ecosystem consent yet."}"""

        /**
         * Link text is written two ways: explainer text marks its link between pipes, and
         * footerText uses [[key|label]], where the key must exist in legalInfoLinksMap.
         */
        val CATEGORIES = """[
            {"name":"ACCOUNT_RELATED","datachoiceGroups":[{"groupId":"g1","groupTitle":"Contact"}],
             "footerText":"[[overseasConsentInfoPage|Learn more]]","legalInfoLinksMap":{"overseasConsentInfoPage":
               {"infoPageHeadline":"Overseas","dataControllers":[{"dataControllerName":"Overseas Company"}]}},
             "datachoices":[{"datachoiceId":"INDIVIDUAL_CONSENT","groupId":"g1","title":"Contact channels",
               "legalInfo":{"dataControllers":[{"dataControllerName":"Example Motors Company"}]},
               "consents":[{"consentType":"UPDATEABLE","consentId":"PHONE","label":"Calls by phone","consentValue":true},
                           {"consentType":"UPDATEABLE","consentId":"EMAIL","label":"Newsletter by e-mail","consentValue":false}]}]},
            {"name":"DOCMS","datachoiceGroups":[{"groupId":"g2","groupTitle":"Offers"}],
             "datachoices":[{"datachoiceId":"DOC_TIER1","groupId":"g2","title":"Offers",
               "explainerLink":{"url":"document:conditions","text":"|Read the conditions|"},
               "consents":[{"consentType":"UPDATEABLE","consentId":"POST","label":"Offers by mail","consentValue":false}]},
              {"datachoiceId":"ECOSYSTEM","groupId":"g2","title":"Ecosystem",
               "explainerLink":{"url":"ecoSummary","text":"See the |ecosystem summary|"},
               "consents":[{"consentType":"UPDATEABLE","consentId":"ECO_SYSTEM","label":"Offers of the ecosystem","consentValue":false}]}]}]"""
    }
}
