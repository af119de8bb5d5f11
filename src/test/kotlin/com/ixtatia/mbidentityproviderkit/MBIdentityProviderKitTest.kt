/*
 * Runs the identity kit end to end inside Robolectric, with a coordinator, data provider, tracking
 * and feature flags supplied by the test, against the local backend and JumioStandIn. Before each
 * test, a user account is created and signed in over HTTP for a real access token, the camera
 * permission is granted and the kit is initialised. The tests open StartScreenActivity, follow it
 * into IdentityScannerActivity, drive the Compose screens by their texts, and return the scanner's
 * result to the start screen by hand. The awaitUntil helper advances the paused main looper in 100
 * ms steps until a condition holds. The tests check what the backend recorded, the result codes,
 * the navigations and the tracked event names.
 */
package com.ixtatia.mbidentityproviderkit

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.ixtatia.mbidentityproviderkit.di.IdentityProviderKitServiceLocator
import com.ixtatia.mbidentityproviderkit.featuretoggling.IdentityFeatureFlagResolver
import com.ixtatia.mbidentityproviderkit.kit.IdentityDataProvider
import com.ixtatia.mbidentityproviderkit.kit.IdentityProviderConfig
import com.ixtatia.mbidentityproviderkit.kit.IdentityProviderCoordinator
import com.ixtatia.mbidentityproviderkit.kit.MBIdentityProviderKit
import com.ixtatia.mbidentityproviderkit.tracking.IdentityTrackingProvider
import com.ixtatia.mbidentityproviderkit.ui.scanner.IdentityScannerActivity
import com.ixtatia.mbidentityproviderkit.ui.startscreen.StartScreenActivity
import com.ixtatia.stubs.backend.IdentityBackend
import com.ixtatia.stubs.backend.LocalBackend
import com.ixtatia.stubs.device.JumioStandIn
import com.jumio.sdk.document.JumioDocumentType
import com.jumio.sdk.document.JumioDocumentVariant
import com.jumio.sdk.document.JumioPhysicalDocument
import com.jumio.sdk.enums.JumioCredentialPart
import com.jumio.sdk.error.JumioError
import java.time.Duration
import java.util.Locale
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The identity kit's jobs as the app joins it (MBIdentityProviderKit.init as SDKInitializer calls it), with the
 * kit's interfaces handed in by the test, against the local identity backend and the Jumio stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp") // room for the whole rejection sheet
class MBIdentityProviderKitTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = LocalBackend()
    /**
     * The account id from addAccount; the kit reads it through dataProvider, and it must match the
     * uploaded reference.
     */
    private lateinit var ciamId: String
    /**
     * A real token from the backend's token endpoint, returned by dataProvider.accessToken.
     */
    private lateinit var accessToken: String
    /**
     * Read by featureFlags on every query, so a test can turn the check off before it opens the
     * start screen.
     */
    private var identityCheckEnabled = true
    private val navigations = mutableListOf<String>()
    private val trackedEvents = mutableListOf<String>()

    /**
     * Records each navigation the kit asks for, by name, instead of opening a screen.
     */
    private val coordinator = object : IdentityProviderCoordinator {
        override fun navigateToLegal(context: Context) { navigations += "legal" }
        override fun navigateToSearchMerchant(context: Context) { navigations += "searchMerchant" }
    }
    private val dataProvider = object : IdentityDataProvider {
        override suspend fun accessToken() = accessToken
        override suspend fun ciamId() = ciamId
        // The ISO3 country of Locale.GERMANY is DEU, the only country featureFlags accepts.
        override suspend fun userLocale(): Locale = Locale.GERMANY
        override fun selectedRegionName() = "ECE"
        override fun selectedStageName() = "PROD"
    }
    private val tracking = object : IdentityTrackingProvider {
        // Only event names are kept; their parameters are dropped.
        override fun trackEvent(name: String, parameters: Map<String, String>) { trackedEvents += name }
    }
    private val featureFlags = object : IdentityFeatureFlagResolver {
        // True only while identityCheckEnabled is set and the country is DEU, so any other country
        // gets the disabled path.
        override suspend fun isIdentityCheckEnabled(iso3Country: String) = identityCheckEnabled && iso3Country == "DEU"
    }

    @Before
    fun start() {
        backend.start()
        // The account must exist before signIn asks for its token.
        ciamId = backend.signIn.addAccount(USER, PASSWORD)
        accessToken = signIn()
        // Runs before init; each test then sets its own credentials, rejections or refusal on
        // JumioStandIn.
        JumioStandIn.reset()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Grants the camera permission so the scanner can open.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Points the kit's backend at the local backend's Jumio path; this is set before init is
        // called.
        IdentityProviderKitServiceLocator.backendUrl = backend.url("/jumio/v1.0/")
        MBIdentityProviderKit.init(IdentityProviderConfig(app, coordinator, dataProvider, tracking, featureFlags))
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theStartScreenOpensAndStartsTheScan() {
        val startScreen = openStartScreen()
        // Clicking Next starts the scanner for a result, which Robolectric records instead of
        // launching.
        assertEquals(IdentityScannerActivity::class.java.name, scannerIntent(startScreen).component?.className)
        // identity_check_started is the first event tracked.
        assertEquals("identity_check_started", trackedEvents.first())
    }

    @Test
    fun aSuccessfulScanIsHandedToTheBackendWithTheUsersIdAndEndsTheCheck() {
        val startScreen = openStartScreen()
        val scanner = Robolectric.buildActivity(IdentityScannerActivity::class.java, scannerIntent(startScreen)).setup()
        // Two pictures are taken before the upload message appears.
        takePhoto()
        takePhoto()
        awaitText("Documents uploaded")
        // Exactly one reference is uploaded, with the user's ciamId and JumioStandIn's workflow
        // id.
        val reference = backend.identity.references.single()
        assertEquals(ciamId, reference.ciamId)
        assertEquals(JumioStandIn.workflowExecutionId, reference.workflowExecutionId)
        // The region and stage names from dataProvider, "ECE" and "PROD", arrive in lower case.
        assertEquals("ece" to "prod", reference.region to reference.environment)
        assertEquals(IdentityScannerActivity.RESULT_FINAL_UPLOAD_SUCCESSFUL, shadowOf(scanner.get()).resultCode)

        // The start screen below shows a "Next" too, which does nothing after its first click.
        compose.onAllNodes(hasText("Next") and hasClickAction()).run { fetchSemanticsNodes().indices.forEach { get(it).performClick() } }
        // The scanner only finishes once its Next has been clicked.
        awaitUntil("the scanner closes") { scanner.get().isFinishing }
        // Robolectric does not pass one activity's result back to another, so the scanner's result
        // code is handed to the start screen here. scannerIntent peeks without consuming, so it
        // returns the same intent again.
        shadowOf(startScreen.get()).receiveResult(scannerIntent(startScreen), IdentityScannerActivity.RESULT_FINAL_UPLOAD_SUCCESSFUL, null)
        // The start screen turns the scanner's upload success into RESULT_OK and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(startScreen.get()).resultCode)
        assertTrue(startScreen.get().isFinishing)
        assertTrue("identity_check_finished_successfully" in trackedEvents)
    }

    @Test
    fun aRejectedDocumentOpensTheRejectionSheetWhoseCountryListShowsTheDocumentsAndGoesBack() {
        // JumioStandIn offers a passport for DEU and a driving licence for NLD; the country list
        // on the rejection sheet comes from this map.
        JumioStandIn.credentials = listOf(JumioStandIn.Credential(documents = mapOf(
            "DEU" to listOf(JumioPhysicalDocument(JumioDocumentType.PASSPORT, JumioDocumentVariant.PAPER)),
            "NLD" to listOf(JumioPhysicalDocument(JumioDocumentType.DRIVING_LICENSE, JumioDocumentVariant.PLASTIC)),
        )))
        // The front picture is rejected with this code, which leads to the "Document not
        // supported" sheet.
        JumioStandIn.rejections[JumioCredentialPart.FRONT] = "401"
        val startScreen = openStartScreen()
        Robolectric.buildActivity(IdentityScannerActivity::class.java, scannerIntent(startScreen)).setup()
        takePhoto()
        awaitText("Document not supported")

        click("Supported documents")
        awaitText("Netherlands")
        awaitText("Germany")
        // The DEU document is listed as its type and variant, "Passport (paper)".
        awaitText("Passport (paper)")
        // Cancel is found by its content description and leads back to the rejection sheet.
        compose.onNode(hasContentDescription("Cancel") and hasClickAction()).performClick()
        awaitText("Take photo again")

        click("Take photo again")
        awaitText("Take photo")
        // A rejected picture uploads nothing.
        assertTrue(backend.identity.references.isEmpty())
    }

    @Test
    fun aCancelledScanReturnsToTheCaller() {
        val startScreen = openStartScreen()
        val scanner = Robolectric.buildActivity(IdentityScannerActivity::class.java, scannerIntent(startScreen)).setup()
        awaitText("Take photo")
        // Going back in the scanner sets RESULT_CANCELED_BY_USER and finishes it.
        scanner.get().onBackPressedDispatcher.onBackPressed()
        assertEquals(IdentityScannerActivity.RESULT_CANCELED_BY_USER, shadowOf(scanner.get()).resultCode)
        assertTrue(scanner.get().isFinishing)

        // As in the upload test, the result is handed to the start screen by hand; it maps the
        // cancel to RESULT_CANCELED and finishes.
        shadowOf(startScreen.get()).receiveResult(scannerIntent(startScreen), IdentityScannerActivity.RESULT_CANCELED_BY_USER, null)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(startScreen.get()).resultCode)
        assertTrue(startScreen.get().isFinishing)
    }

    @Test
    fun aFeatureFlagThatIsOffOffersTheDealerSearchInsteadOfTheCheck() {
        identityCheckEnabled = false
        // Opened without openStartScreen, since this path shows no Next.
        val startScreen = launchStartScreen()
        awaitText("Find a dealer")
        click("Find a dealer")
        // "Find a dealer" asks the coordinator for the merchant search, and nothing else is
        // navigated to.
        assertEquals(listOf("searchMerchant"), navigations)
        assertEquals(Activity.RESULT_OK, shadowOf(startScreen.get()).resultCode)
        assertTrue(backend.identity.references.isEmpty())
        // No scan started, so no event is tracked.
        assertTrue(trackedEvents.isEmpty())
    }

    @Test
    fun aUserWhoseCheckIsPendingOrDoneGetsNoNewScan() {
        // An existing reference for this user makes the start screen show the pending check
        // instead of a scan.
        backend.identity.references += IdentityBackend.Reference(ciamId, "earlier", "ece", "prod")
        launchStartScreen()
        awaitText("Identity check in progress")

        // After complete, a fresh start screen shows that the check is done.
        backend.identity.complete(ciamId)
        launchStartScreen()
        awaitText("Your identity has already been checked.")
        assertTrue(trackedEvents.isEmpty())
    }

    @Test
    fun aRefusedSessionShowsTheScanErrorWithItsCode() {
        // The session is refused with this JumioError, and its code appears in brackets after the
        // message.
        JumioStandIn.refusal = JumioError("E10001", "session expired", "session", true)
        launchStartScreen()
        awaitText("The scan session has expired. (E10001)")
    }

    @Test
    fun aRetryableScanErrorOffersRetryAndCancel() {
        // The same refusal as in the test above; this test also checks for the Retry and Cancel
        // actions.
        JumioStandIn.refusal = JumioError("E10001", "session expired", "session", true)
        launchStartScreen()
        awaitText("The scan session has expired. (E10001)")
        awaitText("Retry")
        awaitText("Cancel")
    }

    /** Opens the start screen as the app does and goes on once the session is ready. */
    private fun openStartScreen(): ActivityController<StartScreenActivity> {
        // Waiting for Next covers the debounced token request before the session is ready.
        val startScreen = launchStartScreen()
        awaitText("Next")
        click("Next")
        return startScreen
    }

    private fun launchStartScreen(): ActivityController<StartScreenActivity> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Opened with the kit's own identity-check intent, as a caller would open it.
        return Robolectric.buildActivity(StartScreenActivity::class.java, MBIdentityProviderKit.getIdentityCheckIntent(app)).setup()
    }

    private fun scannerIntent(startScreen: ActivityController<StartScreenActivity>): Intent {
        // Waits until the start screen has asked to start an activity for a result, then returns
        // that intent without removing it, so later calls return the same one.
        awaitUntil("the scanner is started") { shadowOf(startScreen.get()).peekNextStartedActivityForResult() != null }
        return shadowOf(startScreen.get()).peekNextStartedActivityForResult().intent
    }

    private fun takePhoto() {
        // Finishes the main-thread work left from an earlier picture before the next shutter is
        // looked for.
        shadowOf(Looper.getMainLooper()).idle() // the steps of an earlier picture first
        compose.waitForIdle()
        // The shutter is clicked only once a clickable "Take photo" node exists; onNode below
        // needs exactly one match.
        awaitUntil("the shutter is shown") { compose.onAllNodes(hasText("Take photo") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Take photo") and hasClickAction()).performClick()
    }

    /**
     * Clicks the single clickable node showing text; more than one match makes onNode fail, which
     * is why the upload test clicks every "Next" node through onAllNodes.
     */
    private fun click(text: String) = compose.onNode(hasText(text) and hasClickAction()).performClick()

    private fun awaitText(text: String) =
        awaitUntil("\"$text\" is shown") { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Lets the main looper run (the start screen debounces its token request by 500 ms) until [condition] holds. */
    private fun awaitUntil(what: String, condition: () -> Boolean) {
        // 15 s in wall-clock time; check throws with every text on screen when it runs out.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting until $what; shown: ${shownTexts()}" }
            // The main looper is paused under Robolectric, so each pass moves its clock by 100 ms:
            // the 500 ms debounce runs out after five passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.waitForIdle() // lets the screens recompose and run their effects
            // Gives work on other threads time to run between passes.
            Thread.sleep(10)
        }
    }

    /**
     * Matches every node in the unmerged tree and collects all their text values, used only for
     * the timeout message.
     */
    private fun shownTexts() = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun signIn(): String {
        // A password-grant form for the test account, sent to the backend's token endpoint.
        val form = FormBody.Builder().add("grant_type", "password").add("username", USER).add("password", "nonce:$PASSWORD").build()
        val response = OkHttpClient().newCall(Request.Builder().url(backend.url("/ciam/as/token.oauth2")).post(form).build()).execute()
        // Only access_token is taken from the JSON response.
        return JSONObject(response.body!!.string()).getString("access_token")
    }

    private companion object {
        const val USER = "driver@example.com"
        const val PASSWORD = "secret"
    }
}
