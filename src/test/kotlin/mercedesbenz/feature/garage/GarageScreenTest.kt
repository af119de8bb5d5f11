/*
 * Robolectric and Compose UI tests for the garage screens, run against a LocalBackend. Before each
 * test, one account is seeded with an owned vehicle carrying the plate S-GT 42 and a single
 * service dealer in Stuttgart. The SDK is then set up, location permissions are granted and the
 * user signs in. The tests build activities with Robolectric and poll the Compose semantics tree
 * through the empty rule, using idle to advance the main looper where the screen posts work.
 * Account and vehicle values come from this file's own companion constants.
 */
package mercedesbenz.feature.garage

import android.Manifest
import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.awaitUntil
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.setUpSdk
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.featuretoggling.config.FeatureDefaults
import mercedesbenz.feature.common.featuretoggling.config.FeatureToggleConfig
import mercedesbenz.feature.common.setUpFeatureCommon
import mercedesbenz.feature.garage.dealer.MBSearchMerchantActivity
import mercedesbenz.feature.garage.dealerlocator.presentation.ui.DealerLocatorActivity
import mercedesbenz.feature.garage.presentation.ui.GarageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The garage's screens as the app starts them: the garage activity and the dealer locator that the merchant search opens. */
@RunWith(RobolectricTestRunner::class)
class GarageScreenTest {

    /**
     * Empty rule: activities are built by Robolectric, and the rule only queries whatever Compose
     * content exists.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = LocalBackend()

    @Before
    fun start() {
        backend.start()
        val ciamId = backend.signIn.addAccount(USER, PASSWORD)
        // The licence plate is the text the first test waits for.
        backend.vehicles.assignVehicle(ciamId, """{"fin":"$VIN","vin":"$VIN","licensePlate":"S-GT 42","isOwner":true,"trustLevel":3,
            "salesRelatedInformation":{"baumuster":{"baumuster":"2060421"}}}""")
        // The single dealer, with the SERVICE activity, that the locator test searches for and
        // stores.
        backend.dealers.addDealer(
            """{"id":"D1","name":"Autohaus Stuttgart","address":{"street":"Hauptstraße 1","zipCode":"70000","city":"Stuttgart","countryIsoCode":"DE"},
               "geoCoordinates":{"latitude":48.78,"longitude":9.18},"activities":["SERVICE"]}"""
        )
        setUpSdk(backend)
        setUpFeatureCommon()
        // Granted on the application's shadow before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Blocks until login and the vehicle cache refresh finish.
        runBlocking {
            MBIngressKit.login(UserCredentials(USER, PASSWORD))
            MBCarKit.vehicleInfoInteractor().refreshVehiclesCache()
        }
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theGarageShowsTheUsersVehicle() {
        Robolectric.buildActivity(GarageActivity::class.java).setup()
        // Up to 15 seconds of real time. A substring match finds the plate inside longer text.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("S-GT 42", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Garage").assertExists()
    }

    @Test
    fun theDealerLocatorFindsADealerByTextAndStoresThePickedOneAsTheVehiclesServiceDealer() = runBlocking {
        // Turns the ris-sdk-dealer-locator default on; with it, the merchant search's start intent
        // targets DealerLocatorActivity, as checked below.
        MBFeatureToggling.initFeatureToggleService(
            RuntimeEnvironment.getApplication(), FeatureToggleConfig(false, object : FeatureDefaults {
                override val defaults: Map<String, Any?> = mapOf("ris-sdk-dealer-locator" to true)
                override fun merge(other: FeatureDefaults) = Unit
            }), false, Endpoint(Region.ECE, Stage.NON_PROD), "3.24.3"
        )
        val intent = MBSearchMerchantActivity.getStartIntent(RuntimeEnvironment.getApplication(), false, VIN, DealerRole.SERVICE)
        assertEquals(DealerLocatorActivity::class.java.name, intent.component?.className)
        // setup() drives the activity all the way to visible.
        val locator = Robolectric.buildActivity(DealerLocatorActivity::class.java, intent).setup().get()

        compose.onNode(hasSetTextAction()).performTextInput("stuttgart")
        // the search waits for the typing to settle (a debounce on the main looper)
        compose.waitUntil(15_000) { idle(); compose.onAllNodes(hasText("Autohaus Stuttgart")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Autohaus Stuttgart").performClick()
        compose.onNodeWithText("Save dealer service").performClick()

        // Saving finishes the locator with RESULT_OK and the updated VIN.
        compose.waitUntil(15_000) { idle(); locator.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(locator).resultCode)
        assertEquals(VIN, shadowOf(locator).resultIntent.getStringExtra(MBSearchMerchantActivity.ARG_UPDATED_VIN))
        // Reloads the vehicle and expects D1 as its only dealer, with the SERVICE role.
        val dealer = MBCarKit.loadVehicleByVinAwait(VIN)!!.dealers.single()
        assertEquals("D1" to DealerRole.SERVICE, dealer.dealerId to dealer.role)
    }

    /**
     * Advances the main looper by 100 ms per poll.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private companion object {
        const val USER = "garage.owner@example.com"
        const val PASSWORD = "secret"
        const val VIN = "W1K2060421A000002"
    }
}
