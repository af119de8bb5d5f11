/*
 * Checks the vehicle summary screen and its service-activation state rules against a local backend
 * that holds one signed-in account with one assigned vehicle. The setup starts the backend,
 * registers the account and vehicle, sets up the SDK and feature modules, then signs in and loads
 * the user and vehicle cache before any test runs. The first test hosts the fragment in a
 * Robolectric activity and reads its view model and binding. The second test calls the state
 * interactor directly.
 */
package mercedesbenz.feature.misc.summary

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.preferences.Preference
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.featuretoggling.config.FeatureToggleConfig
import mercedesbenz.feature.common.jumio.IdentityVerificationSettings
import mercedesbenz.feature.common.setUpFeatureCommon
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.misc.summary.interactor.ServiceActivationItemStateInteractorImpl
import mercedesbenz.feature.misc.summary.model.SummaryItemState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The summary screen of a vehicle's setup, started with the vehicle and the mode as the app family starts it. */
@RunWith(RobolectricTestRunner::class)
class SummaryScreenFragmentTest {

    /**
     * A new backend is made per test instance, so each test starts from its own accounts and
     * vehicles.
     */
    private val backend = LocalBackend()

    @Before
    fun start() {
        backend.start()
        // The returned id is the account key that the vehicle assignment on the next line is bound
        // to.
        val ciamId = backend.signIn.addAccount(USER, PASSWORD)
        backend.vehicles.assignVehicle(ciamId, """{"fin":"$VIN","vin":"$VIN","salesRelatedInformation":{"baumuster":{"baumuster":"2060421"}}}""")
        // The SDK is set up only after the backend holds the account and vehicle, and before the
        // sign-in in the runBlocking block below needs it.
        MBMobileSDKTest.setUpSdk(backend)
        setUpFeatureCommon()
        // Feature toggling is started with enableFeatureToggling = false, so the summary does not
        // depend on any flag served by the backend.
        MBFeatureToggling.initFeatureToggleService(
            RuntimeEnvironment.getApplication(), FeatureToggleConfig(enableFeatureToggling = false), true, Endpoint(Region.ECE, Stage.PROD), "3.24.3"
        )
        // This stub of the identity verification settings always reports no pending approval, and
        // ignores every write and clear.
        MBFeatureCommon.jumioSettings = object : IdentityVerificationSettings {
            override val pendingApproval = object : Preference<Boolean> {
                override fun get() = false
                override fun set(value: Boolean) = Unit
            }
            override fun clearJumioSettings() = Unit
        }
        // The steps run in order: sign in, load the user, then refresh the vehicle cache. This way
        // the assigned vehicle is loaded before the fragment asks for it.
        runBlocking {
            MBIngressKit.login(UserCredentials(USER, PASSWORD))
            MBIngressKit.userDataRepository().fetchUserAwait(false)
            MBCarKit.vehicleInfoInteractor().refreshVehiclesCache()
        }
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theRowsOfAPairedVehicleAreEnabled() = runBlocking {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val summary = SummaryScreenFragment().apply {
            // The keys "vin" and "startMode" are the argument names the fragment is started with.
            arguments = bundleOf("vin" to VIN, "startMode" to AssignmentMode.DEFAULT)
        }
        // commitNow attaches the fragment synchronously, so its viewModel and binding exist before
        // the wait below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, summary).commitNow()

        // The pairing row reaching COMPLETED is the sign that the summary has loaded the paired
        // vehicle.
        MBMobileSDKTest.awaitUntil { summary.viewModel.vehiclePairingItem.value?.state == SummaryItemState.COMPLETED }
        // Idling the main looper runs the view updates still queued after that state change,
        // before the binding is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(summary.binding.listItemServiceActivation.isEnabled)
        assertTrue(summary.binding.listItemMercedesMePin.isEnabled)
        // substringAfter(". ") drops any prefix up to the first ". ", so "2. Additional group
        // title" becomes "Additional group title". Text with no ". " is compared whole.
        assertEquals("Additional group title", summary.binding.tvGroupTitleAdditional.text.toString().substringAfter(". "))
    }

    @Test
    fun theServiceActivationIsCompleteOnlyWithAllStepsDoneAndAServiceActive() = runBlocking {
        // MBCarKit is handed in as the interactor's source. The assertions below only go through
        // calculateServiceActivationState with given step lists.
        val interactor = ServiceActivationItemStateInteractorImpl(VIN, MBCarKit)
        // An empty list of steps gives DEFAULT, not COMPLETED.
        assertEquals(SummaryItemState.DEFAULT, interactor.calculateServiceActivationState(emptyList()))
        // A single step still in DEFAULT keeps the result at PARTIAL, even though another step is
        // COMPLETED.
        assertEquals(SummaryItemState.PARTIAL, interactor.calculateServiceActivationState(listOf(SummaryItemState.COMPLETED, SummaryItemState.DEFAULT)))
        // Every step done, but no service of the vehicle is active or activating.
        assertEquals(SummaryItemState.PARTIAL, interactor.calculateServiceActivationState(listOf(SummaryItemState.COMPLETED)))
    }

    private companion object {
        const val USER = "summary@example.com"
        const val PASSWORD = "secret"
        const val VIN = "W1K2060421A000001"
    }
}
