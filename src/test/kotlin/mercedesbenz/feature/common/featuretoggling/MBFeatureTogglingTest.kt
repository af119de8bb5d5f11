/*
 * Checks the feature toggles with the remote toggle service disabled and enabled. Setup starts the
 * local backend, sets up the SDK and feature common, and points the toggle service at the
 * backend's feature flag path. Each test seeds flags per environment and then calls init, which
 * initializes the toggle service again. The test calls init again after changing the flags, so the
 * service reads the new values.
 */
package mercedesbenz.feature.common.featuretoggling

import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.stubs.backend.LocalBackend
import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.featuretoggling.config.FeatureToggleConfig
import mercedesbenz.feature.common.featuretoggling.extensions.isCountryBlacklistedForJumio
import mercedesbenz.feature.common.featuretoggling.extensions.observableBoolean
import mercedesbenz.feature.common.setUpFeatureCommon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The feature toggles as the app family sets them up, with and without the remote toggle service. */
@RunWith(RobolectricTestRunner::class)
class MBFeatureTogglingTest {

    private val backend = LocalBackend()

    @Before
    fun start() {
        backend.start()
        MBMobileSDKTest.setUpSdk(backend)
        setUpFeatureCommon()
        // Points the toggle service at the local server; stop resets it to null after each test.
        LaunchDarklyFeatureService.baseUrl = backend.url("/featureflags/")
    }

    @After
    fun stop() {
        LaunchDarklyFeatureService.baseUrl = null
        backend.stop()
    }

    /**
     * Only the toggling switch and the stage vary between calls; the region, version and stage
     * selection stay fixed.
     */
    private fun init(enableFeatureToggling: Boolean, stage: Stage = Stage.NON_PROD) = MBFeatureToggling.initFeatureToggleService(
        application = RuntimeEnvironment.getApplication(),
        featureToggleConfig = FeatureToggleConfig(enableFeatureToggling),
        enableStageSelection = false,
        endpoint = Endpoint(Region.ECE, stage),
        version = "3.24.3"
    )

    @Test
    fun readsTheDefaultsAndTheValuesThatTheToggleServiceReturns() {
        // Seeded for the "test" environment, which the NON_PROD stage reads.
        backend.featureFlags.setFlag("test", "ris-sdk-dealer-locator", true)

        // With toggling off, the remote true for the dealer locator is ignored: the defaults give
        // show-nat-con true, dealer-locator false and a retry count of 3.
        init(enableFeatureToggling = false)
        assertTrue(MBFeatureToggling.featureToggleService().isToggleEnabled("ris-sdk-show-nat-con"))
        assertFalse(MBFeatureToggling.featureToggleService().isToggleEnabled("ris-sdk-dealer-locator"))
        assertEquals(3, MBFeatureToggling.featureToggleService().intVariation("ris-sdk-token-refresh-retry-count"))

        // With toggling on, the remote value wins for the dealer locator, while show-nat-con,
        // which has no remote flag, keeps its default true.
        init(enableFeatureToggling = true)
        assertTrue(MBFeatureToggling.featureToggleService().isToggleEnabled("ris-sdk-dealer-locator"))
        assertTrue(MBFeatureToggling.featureToggleService().isToggleEnabled("ris-sdk-show-nat-con"))
    }

    @Test
    fun takesTheFlagsOfTheStagesEnvironment() {
        // The flag exists only in "production": NON_PROD still reads false, and PROD reads true.
        backend.featureFlags.setFlag("production", "ris-sdk-dealer-locator", true)
        init(enableFeatureToggling = true, stage = Stage.NON_PROD)
        assertFalse(MBFeatureToggling.featureToggleService().isToggleEnabled("ris-sdk-dealer-locator"))
        init(enableFeatureToggling = true, stage = Stage.PROD)
        assertTrue(MBFeatureToggling.featureToggleService().isToggleEnabled("ris-sdk-dealer-locator"))
    }

    @Test
    fun readsCountryListsAndCountsAMissingListAsListingEveryCountry() {
        init(enableFeatureToggling = true)
        // No country list is seeded yet, so FR counts as listed. Once the list holds only DE, FR
        // is no longer listed.
        assertTrue(MBFeatureToggling.featureToggleService().isCountryBlacklistedForJumio("FR"))
        backend.featureFlags.setFlag("test", "sdk-jumio-disable-countries", mapOf("countries" to listOf("DE")))
        init(enableFeatureToggling = true)
        assertTrue(MBFeatureToggling.featureToggleService().isCountryBlacklistedForJumio("DE"))
        assertFalse(MBFeatureToggling.featureToggleService().isCountryBlacklistedForJumio("FR"))
    }

    @Test
    fun tellsObserversWhenTheSignedInUsersValueDiffers() {
        // Set to true only for the user key "user-1"; without a signed-in user the value stays
        // false.
        backend.featureFlags.setFlag("test", "ris-sdk-dealer-locator", true, userKey = "user-1")
        init(enableFeatureToggling = true)
        val values = mutableListOf<Boolean>()
        // notifyInitial delivers the current false at once; updateUser then brings true, so the
        // list is false followed by true.
        MBFeatureToggling.featureToggleService().observableBoolean("ris-sdk-dealer-locator").observe(notifyInitial = true) { values.add(it) }

        MBFeatureToggling.updateUser(User(ciamId = "user-1", countryCode = "DE"))
        assertEquals(listOf(false, true), values)
    }
}
