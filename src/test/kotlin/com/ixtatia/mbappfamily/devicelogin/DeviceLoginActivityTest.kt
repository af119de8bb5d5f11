/*
 * Tests DeviceLoginActivity against a local backend. Setup starts the backend, signs the user in,
 * waits for the user data to load, records the backend's user id for the access token and
 * initialises the feature toggles. Each test registers a device code in the backend, launches the
 * activity through ActivityScenario and drives it. The vehicle variation is driven by Compose
 * text, the retail variation by fragment buttons on the main looper. The test then checks which
 * user the backend records as having authorized the code. Teardown closes the scenario before it
 * stops the backend.
 */
package com.ixtatia.mbappfamily.devicelogin

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.devicelogin.authorization.DeviceLoginAuthorizationFragment
import com.ixtatia.mbappfamily.devicelogin.success.DeviceLoginSuccessFragment
import com.ixtatia.mbappfamily.devicelogin.model.DeviceLoginData
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.interactor.devicelogin.model.UserAuthVariation
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.stubs.backend.LocalBackend
import android.os.Looper
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Shadows.shadowOf
import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.featuretoggling.config.FeatureToggleConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A vehicle's device login as the family starts it: DeviceLoginActivity shows the vehicle authorization for its code. */
@RunWith(RobolectricTestRunner::class)
class DeviceLoginActivityTest {

    /**
     * The rule is empty because ActivityScenario launches the activity, and the rule is only used
     * to find and click Compose nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = LocalBackend()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set in start() from the signed-in access token. It is the expected authorizer of each code
     * and the default user of the vehicle variation.
     */
    private lateinit var user: String
    /**
     * Stays null until open() runs, so stop() closes a scenario only if a test launched one.
     */
    private var screen: ActivityScenario<DeviceLoginActivity>? = null

    @Before
    fun start() {
        backend.start()
        backend.signIn.addAccount(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD)
        MBMobileSDKTest.setUpSdk(backend)
        runBlocking {
            MBIngressKit.login(UserCredentials(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD))
            // the vehicle screen reads the terms of use in the signed-in user's locale (loaded after the sign-in, as the app does)
            MBIngressKit.userDataRepository().fetchUserAwait(false)
            // Waits for the first Success emission of the user, and withTimeout throws if none
            // arrives within TIMEOUT.
            withTimeout(TIMEOUT) { MBIngressKit.userDataInteractor().getUser().first { it is DataResult.Success } }
        }
        // The !! fails setup if the backend maps the access token to no user.
        user = backend.signIn.userOf(MBIngressKit.getLoginState().value?.accessToken)!!
        MBFeatureToggling.initFeatureToggleService(
            app, FeatureToggleConfig(false, null, null), false, Endpoint(Region.ECE, Stage.PROD), "3.24.3"
        )
    }

    @After
    fun stop() {
        screen?.close()
        backend.stop()
    }

    @Test
    fun theVehicleIsAuthorizedWithItsCodeAndTheScreenCloses() {
        // The code is registered for this user, so the authorization must come from the same
        // signed-in user.
        backend.deviceLogins.addCode("V3H-1CL", expectedUser = user)
        open("V3H-1CL")
        await("V3H-1CL")
        click(app.getString(R.string.device_code_vehicle_authorize_button))
        await(app.getString(R.string.device_code_vehicle_success_headline))
        assertEquals(user, backend.deviceLogins.authorizedBy("V3H-1CL"))

        click(app.getString(R.string.general_done))
        awaitMain { finishing() }
    }

    @Test
    fun anUnknownCodeEndsInTheFailureState() {
        // This code was never added to the backend, so authorizing it leads to the failure
        // headline and no user is recorded for it.
        open("000-000")
        click(app.getString(R.string.device_code_vehicle_authorize_button))
        await(app.getString(R.string.device_code_vehicle_failure_headline))
        await(app.getString(R.string.general_retry))
        assertNull(backend.deviceLogins.authorizedBy("000-000"))
    }

    @Test
    fun aRetailCodeGoesThroughTheGenericScreenAndItsSuccessScreen() {
        backend.deviceLogins.addCode("R7T-4LP")
        // The retail variation shows the generic fragment screens, so the test clicks their
        // bindings inside onActivity and waits with awaitMain instead of Compose waits.
        open("R7T-4LP", UserAuthVariation.Retail)
        screen!!.onActivity {
            val authorize = it.supportFragmentManager.findFragmentById(R.id.content_container) as DeviceLoginAuthorizationFragment
            authorize.binding.btnAuthorize.clickListener!!.invoke()
        }
        awaitMain {
            var shown = false
            // onActivity's block returns nothing, so the fragment check is passed out through a
            // captured var.
            screen!!.onActivity { shown = it.supportFragmentManager.findFragmentById(R.id.content_container) is DeviceLoginSuccessFragment }
            shown
        }
        assertEquals(user, backend.deviceLogins.authorizedBy("R7T-4LP"))
        screen!!.onActivity {
            (it.supportFragmentManager.findFragmentById(R.id.content_container) as DeviceLoginSuccessFragment).binding.btnAuthorize.clickListener!!.invoke()
        }
        awaitMain { finishing() }
    }

    /**
     * The default variation reads user when open() is called, which is after start() has set it.
     */
    private fun open(code: String, variation: UserAuthVariation = UserAuthVariation.Vehicle(user)) {
        val data = DeviceLoginData(code, variation)
        screen = ActivityScenario.launch(DeviceLoginActivity.getStartIntent(app, data))
        // Keeps the launched activity so that finishing() can read it outside onActivity.
        screen!!.onActivity { activity = it }
    }

    private var activity: DeviceLoginActivity? = null

    private fun finishing(): Boolean = activity!!.isFinishing

    /** Runs the main looper until [condition] holds (the generic screens answer on it, not in Compose). */
    private fun awaitMain(condition: () -> Boolean) {
        // Checks the deadline before each round and throws IllegalStateException("timed out") once
        // TIMEOUT has passed, then idles the main looper and sleeps 20 ms.
        val deadline = System.currentTimeMillis() + TIMEOUT
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Matches on substring, so a code shown inside a longer text also counts.
     */
    private fun await(text: String) =
        compose.waitUntil(TIMEOUT) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) {
        // Waits for an exact text match, then clicks the first node that matches.
        compose.waitUntil(TIMEOUT) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText(text))[0].performClick()
    }

    private companion object {
        /**
         * 15 s, shared by the Compose waits, the user load's withTimeout and awaitMain.
         */
        const val TIMEOUT = 15_000L
    }
}
