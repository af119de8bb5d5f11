package mercedesbenz.feature.settings

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.feature.settings.units.UnitSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings feature's jobs as the app family starts them, against the local backends. */
@RunWith(RobolectricTestRunner::class)
class MBSettingsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = LocalBackend()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend.start()
        backend.signIn.addAccount(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD)
        MBMobileSDKTest.setUpSdk(backend)
        runBlocking { MBIngressKit.login(UserCredentials(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD)) }
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aChangedUnitIsStoredInTheProfile() = runBlocking {
        MBIngressKit.userDataRepository().fetchUserAwait(false)
        ActivityScenario.launch<UnitSettingsActivity>(UnitSettingsActivity.getStartIntent(app)).use {
            compose.waitUntil(15_000) { compose.onAllNodes(hasText(MILES)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(MILES).performClick()
            compose.waitForIdle()
            MBMobileSDKTest.awaitUntil {
                fetchedUnits().speedDistance == UnitPreferences.SpeedDistanceUnits.MILES
            }
        }
    }

    private suspend fun fetchedUnits(): UnitPreferences =
        (MBIngressKit.userDataRepository().fetchUserAwait(false) as AsyncResult.Success).value.unitPreferences!!

    companion object {
        const val MILES = "miles per hour distance"
    }
}
