/*
 * Drives the mobile SDK's jobs in the order an app wires them, against a local backend. The jobs
 * are sign-in and sign-out, loading the user, listing and selecting vehicles, reading status,
 * locking over the socket, keeping data across a restart, and a refused sign-in. Before each test
 * the backend starts, gets an account and one assigned vehicle with door and engine attributes,
 * and only then does setUpSdk point the SDK at it. The companion holds the shared account values
 * and helpers that MBMobileSDKRulesTest reuses: setup, socket connection, a command callback that
 * turns outcomes into an error list, and a polling wait.
 */
package com.ixtatia.mbmobilesdk

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.kit.MBMobileSDK
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.network.socket.SocketService
import com.ixtatia.mbmobilesdk.service.login.domain.login.AuthenticationType
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.mbmobilesdk.service.notifications.domain.model.PushDistributionProfile
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandCallback
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatus
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatusUpdate
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DoorLockState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.RunningState
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mercedesbenz.data.common.configuration.CiamAuthentication
import mercedesbenz.data.common.configuration.EndpointUrlProvider
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The mobile SDK's jobs as the app joins them (MBMobileSDK.setup with the app's configuration), against the local backends. */
@RunWith(RobolectricTestRunner::class)
class MBMobileSDKTest {

    private val backend = LocalBackend()
    private lateinit var ciamId: String

    @Before
    fun start() {
        backend.start()
        ciamId = backend.signIn.addAccount(USER, PASSWORD)
        // The vehicle carries fin, vin and a baumuster; the selection test reads that baumuster
        // back as "2060421".
        backend.vehicles.assignVehicle(ciamId, """{"fin":"$VIN","vin":"$VIN","salesRelatedInformation":{"baumuster":{"baumuster":"2060421"}}}""")
        // Door value 0 is read back as UNLOCKED and engine state false as NOT_RUNNING.
        backend.vehicles.setAttribute(VIN, "doorLockStatusVehicle", 0L)
        backend.vehicles.setAttribute(VIN, "engineState", false)
        setUpSdk(backend)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun signInAndOutThroughTheSignInService() = runBlocking {
        assertFalse(MBIngressKit.isLoggedIn())
        // A successful login yields Success wrapping Unit.
        assertEquals(AsyncResult.Success<Unit, Any>(Unit), MBIngressKit.login(UserCredentials(USER, PASSWORD)))
        assertTrue(MBIngressKit.isLoggedIn())
        val token = MBIngressKit.getLoginState().value?.accessToken
        // The backend maps the login state's access token to this account, so the token was issued
        // by this backend.
        assertEquals(ciamId, backend.signIn.userOf(token))

        // Logging out clears the SDK's login state, and the backend stops recognising the old
        // token.
        MBMobileSDK.logoutAndCleanUp("test")
        assertFalse(MBIngressKit.isLoggedIn())
        assertNull(MBIngressKit.getLoginState().value)
        assertNull(backend.signIn.userOf(token))
    }

    @Test
    fun loadsTheSignedInUser() = runBlocking {
        MBIngressKit.login(UserCredentials(USER, PASSWORD))
        // A non-forced fetch after login loads the user from the backend; its ciamId and email
        // match the account.
        val user = (MBIngressKit.userDataRepository().fetchUserAwait(false) as AsyncResult.Success).value
        assertEquals(ciamId, user.ciamId)
        assertEquals(USER, user.email)
        // The interactor's flow can emit non-success values first, so first waits for a Success.
        assertEquals(ciamId, (MBIngressKit.userDataInteractor().getUser().first { it is DataResult.Success } as DataResult.Success).data.ciamId)
    }

    @Test
    fun listsTheVehiclesAndSelectsOne() = runBlocking {
        MBIngressKit.login(UserCredentials(USER, PASSWORD))
        val vehicleInfo = MBCarKit.vehicleInfoInteractor()
        // refreshCaches starts the vehicle load; the interactor's flow is then waited on for up to
        // 15 s until it emits a Success.
        MBMobileSDK.refreshCaches()
        val vehicles = withTimeout(15_000) { vehicleInfo.getVehicles().first { it is DataResult.Success } } as DataResult.Success
        // The single assigned vehicle is listed by finOrVin.
        assertEquals(listOf(VIN), vehicles.data.map { it.finOrVin })

        MBCarKit.vehicleSelectionInteractor().updateSelectedVehicleId(VIN)
        // The selected id can be read from selectedVehicleId right after the update call.
        assertEquals(VIN, MBCarKit.vehicleSelectionInteractor().selectedVehicleId.value)
        val selected = MBCarKit.vehicleInfoInteractor().getVehicleInfoForSelectedVehicle().first { it is DataResult.Success }
        assertEquals("2060421", (selected as DataResult.Success).data.baumuster)
    }

    @Test
    fun readsTheVehicleStatus() = runBlocking {
        MBIngressKit.login(UserCredentials(USER, PASSWORD))
        // Changed after login and before the fetch, so the fetch reads 1, which maps to
        // LOCKED_INTERNAL.
        backend.vehicles.setAttribute(VIN, "doorLockStatusVehicle", 1L)
        val status = (MBCarKit.vehicleStatusRepository().fetchVehicleStatusAwait(VIN) as AsyncResult.Success).value
        assertEquals(DoorLockState.LOCKED_INTERNAL, status.vehicle.doorLockState.value)
        assertEquals(RunningState.NOT_RUNNING, status.engine.engineRunningState.value)
        // Loading the current state returns what the fetch just stored.
        assertEquals(DoorLockState.LOCKED_INTERNAL, MBCarKit.loadCurrentVehicleStateAwait(VIN).vehicle.doorLockState.value)
    }

    @Test
    fun aLockCommandFinishesAndLocksTheCar() = runBlocking {
        MBIngressKit.login(UserCredentials(USER, PASSWORD))
        // Commands go over the socket, so it is opened with the user's token first.
        connectSocket()
        val result = CompletableDeferred<List<VehicleCommandError>>()
        MBCarKit.sendVehicleCommand(VehicleCommand.DoorsLock(VIN), callback(result))
        awaitUntil { result.isCompleted }
        // An empty list means the callback reached onSuccess or onUnknown.
        assertEquals(emptyList<VehicleCommandError>(), result.await())
        assertEquals(VehicleCommandStatus.FINISHED, MBCarKit.commandVehicleApiRequest(VehicleCommand.DoorsLock(VIN)))
        // The stored car state changes only after the command, so it is polled until it reads
        // LOCKED_EXTERNAL.
        awaitUntil { MBCarKit.loadCurrentVehicleStateAwait(VIN).vehicle.doorLockState.value == DoorLockState.LOCKED_EXTERNAL }
    }

    @Test
    fun theDatabaseKeepsUserAndVehiclesAcrossARestart() = runBlocking {
        MBIngressKit.login(UserCredentials(USER, PASSWORD))
        // Fills the database with user, vehicles and status while the backend is still running.
        MBIngressKit.userDataRepository().fetchUserAwait(false)
        MBCarKit.vehicleInfoInteractor().refreshVehiclesCache()
        MBCarKit.vehicleStatusRepository().fetchVehicleStatusAwait(VIN)
        backend.stop()

        // Setting up again with the backend stopped means login state, vehicles, status (door 0 as
        // UNLOCKED) and user can come only from storage.
        setUpSdk(backend)
        assertTrue(MBIngressKit.isLoggedIn())
        assertEquals(listOf(VIN), MBCarKit.loadVehiclesAwait().map { it.finOrVin })
        assertEquals(DoorLockState.UNLOCKED, MBCarKit.loadCurrentVehicleStateAwait(VIN).vehicle.doorLockState.value)
        assertEquals(ciamId, (MBIngressKit.userDataRepository().fetchUserAwait(false) as AsyncResult.Success).value.ciamId)
    }

    @Test
    fun aRefusedSignInEndsInTheSdksHttpError() = runBlocking {
        // With a wrong password, the backend refuses with BadRequest, described as "Invalid user
        // credentials", and no login is kept.
        val error = (MBIngressKit.login(UserCredentials(USER, "wrong")) as AsyncResult.Error).error
        val httpError = error.requestError as HttpError.BadRequest
        assertEquals("Invalid user credentials", httpError.description.message)
        assertFalse(MBIngressKit.isLoggedIn())
    }

    companion object {
        const val USER = "driver@example.com"
        const val PASSWORD = "secret"
        const val VIN = "W1K2060421A000001"

        /** Sets the SDK up as the app does on a device with internet, its base URLs pointing at [backend]. */
        fun setUpSdk(backend: LocalBackend) {
            // The shadowed active network is given the internet capability, so the SDK sees the
            // device as online.
            val app = RuntimeEnvironment.getApplication()
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            val internet = ShadowNetworkCapabilities.newInstance()
            shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
            // The SDK picks the auth strategy itself for CIAM and the false flag, as the app does
            // before setup.
            val authStrategy = MBMobileSDK.authStrategyDeterminationInteractor(app, AuthenticationType.CIAM, false)
                .determineAuthStrategy()
            // Bff, widget, socket and auth URLs all lead to the backend; the OAuth issuer uses the
            // same "/ciam/" URL as authUrl.
            MBMobileSDK.setup(
                app, MBMobileSDKConfiguration(
                    appIdentifier = "mycar",
                    clientId = CiamAuthentication.clientIds(Stage.PROD, Region.ECE),
                    authStrategy = authStrategy,
                    urlProvider = object : EndpointUrlProvider {
                        override fun getBffUrl() = backend.url("/bff/")
                        override fun getWidgetUrl() = backend.url("/widget/")
                        override fun getSocketUrl() = backend.socketUrl()
                        override fun isProductiveEnvironment() = false
                        override fun authUrl() = backend.url("/ciam/")
                    },
                    userLoginIdChangedListener = {},
                    pushDistributionProfile = PushDistributionProfile.DEV,
                    oAuthClientId = null,
                    oAuthIssueUri = backend.url("/ciam/"),
                    oAuthRedirectUri = null,
                    customScopes = null,
                    enableWebRegistration = null
                )
            )
        }

        /** Opens the socket with the user's token, as the app does when it comes to the foreground. */
        fun connectSocket() {
            // The cast throws ClassCastException when no token is available, so this helper only
            // works after a login.
            val token = (MBIngressKit.getAuthorizedTokenAwait() as AsyncResult.Success).value
            SocketService.connectToWebSocket(token.accessToken)
        }

        /** Completes [result] with the command's errors: none when it finished. */
        fun callback(result: CompletableDeferred<List<VehicleCommandError>>) = object : VehicleCommandCallback {
            // Progress updates are ignored; only the final outcome completes the deferred.
            override fun onUpdate(status: VehicleCommandStatusUpdate) = Unit
            // onSuccess and onUnknown both give an empty list, so callers cannot tell them apart.
            // A later call to complete has no effect once the deferred holds a value.
            override fun onSuccess(timestamp: Long?) { result.complete(emptyList()) }
            override fun onError(timestamp: Long?, errors: List<VehicleCommandError>) { result.complete(errors) }
            override fun onUnknown(timestamp: Long) { result.complete(emptyList()) }
        }

        /** Lets the main looper and the SDK's background work run until [condition] holds. */
        suspend fun awaitUntil(condition: suspend () -> Boolean) {
            // Allows 15 s in total. Each pass checks the condition, idles the main looper, then
            // checks the deadline.
            val end = System.currentTimeMillis() + 15_000
            while (!condition()) {
                shadowOf(Looper.getMainLooper()).idle()
                if (System.currentTimeMillis() > end) fail("timed out")
                // Thread.sleep blocks the calling thread instead of suspending, so the SDK's
                // background threads get time to run.
                Thread.sleep(20)
            }
        }
    }
}
