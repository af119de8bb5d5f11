/*
 * Checks rules of the mobile SDK against a local backend that each test starts and gives one
 * account. Tokens exist only after login and a forced refresh replaces them. Repositories answer
 * from stored data once the backend stops, unless a refresh is forced. Commands report a missing
 * PIN provider or an unassigned vehicle. The handshake monitor's cancel path and the message
 * queue's late acknowledgement are exercised in isolation, and a database table is checked to hold
 * several missing fields per option. Shared values and helpers come from MBMobileSDKTest's
 * companion.
 */
package com.ixtatia.mbmobilesdk

import androidx.room.Room
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.PASSWORD
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.USER
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.VIN
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.awaitUntil
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.callback
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.connectSocket
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.setUpSdk
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.network.socket.connection.ConnectionState
import com.ixtatia.mbmobilesdk.network.socket.message.DataSocketMessage
import com.ixtatia.mbmobilesdk.network.socket.message.MessageObserver
import com.ixtatia.mbmobilesdk.network.socket.message.MessageQueueImpl
import com.ixtatia.mbmobilesdk.network.socket.message.Observables
import com.ixtatia.mbmobilesdk.network.socket.message.SendMessageResult
import com.ixtatia.mbmobilesdk.network.socket.message.SendMessageResultCallback
import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase
import com.ixtatia.mbmobilesdk.service.login.domain.exception.NotLoggedInException
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandHandshakeMonitor
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.CarVehicleApiCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandCallback
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandRetryCallback
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DoorLockState
import com.ixtatia.stubs.backend.LocalBackend
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules and branches that the mobile SDK's jobs rest on: tokens, fallbacks to stored data, failed commands. */
@RunWith(RobolectricTestRunner::class)
class MBMobileSDKRulesTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own backend and account.
     */
    private val backend = LocalBackend()
    private lateinit var ciamId: String

    @Before
    fun start() {
        backend.start()
        // addAccount returns the backend's id for the account; user assertions compare ciamId
        // against it.
        ciamId = backend.signIn.addAccount(USER, PASSWORD)
        // Runs after start so the URLs handed to the SDK belong to the running backend.
        setUpSdk(backend)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun tokensAreHandedOutOnlyWhenSignedInAndARefreshReplacesThem() = runBlocking {
        // Without a login there is no token: the error is NotLoggedInException. A forced user
        // fetch is refused by the backend as Unauthorized.
        assertTrue((MBIngressKit.getAuthorizedTokenAwait() as AsyncResult.Error).error is NotLoggedInException)
        val refused = (MBIngressKit.userDataRepository().fetchUserAwait(true) as AsyncResult.Error).error
        assertTrue(refused.requestError is HttpError.Unauthorized)

        MBIngressKit.login(UserCredentials(USER, PASSWORD))
        val old = (MBIngressKit.getAuthorizedTokenAwait() as AsyncResult.Success).value.accessToken
        // A forced refresh returns a new access token even though the old one is still current.
        val new = (MBIngressKit.forceAuthorizedTokenRefresh() as AsyncResult.Success).value.accessToken
        assertNotEquals(old, new)
        // The backend no longer maps the old token to a user, so the refresh revoked it.
        assertNull(backend.signIn.userOf(old))
        // Later token requests hand out the refreshed token, and a forced fetch succeeds with it.
        assertEquals(new, (MBIngressKit.getAuthorizedTokenAwait() as AsyncResult.Success).value.accessToken)
        assertTrue(MBIngressKit.userDataRepository().fetchUserAwait(true) is AsyncResult.Success)
    }

    @Test
    fun failedRequestsFallBackToWhatIsStoredUnlessARefreshIsForced() = runBlocking {
        // The vehicle and its door attribute are set before login. The value 2 is read back below
        // as LOCKED_EXTERNAL.
        backend.vehicles.assignVehicle(ciamId, """{"fin":"$VIN","salesRelatedInformation":{}}""")
        backend.vehicles.setAttribute(VIN, "doorLockStatusVehicle", 2L)
        MBIngressKit.login(UserCredentials(USER, PASSWORD))
        // Both fetches run while the backend is up, so the user and the vehicle status are stored
        // before it stops.
        MBIngressKit.userDataRepository().fetchUserAwait(false)
        MBCarKit.vehicleStatusRepository().fetchVehicleStatusAwait(VIN)
        backend.stop()

        // With the backend down, a non-forced fetch still succeeds with the stored user. A forced
        // one fails with a network error.
        assertEquals(ciamId, (MBIngressKit.userDataRepository().fetchUserAwait(false) as AsyncResult.Success).value.ciamId)
        assertNotNull((MBIngressKit.userDataRepository().fetchUserAwait(true) as AsyncResult.Error).error.networkError)
        val stored = (MBCarKit.vehicleStatusRepository().fetchVehicleStatusAwait(VIN) as AsyncResult.Success).value
        assertEquals(DoorLockState.LOCKED_EXTERNAL, stored.vehicle.doorLockState.value)
    }

    @Test
    fun failedCommandsReportTheirErrors() = runBlocking {
        MBIngressKit.login(UserCredentials(USER, PASSWORD))
        val withoutPin = CompletableDeferred<List<VehicleCommandError>>()
        // No PIN provider has been set, so unlocking fails with PinProviderNotSet before any
        // socket is open.
        MBCarKit.sendVehicleCommand(VehicleCommand.DoorsUnlock(VIN), callback(withoutPin))
        awaitUntil { withoutPin.isCompleted }
        assertEquals(listOf(VehicleCommandError.PinProviderNotSet), withoutPin.await())

        // Here no vehicle is assigned to the account, so the lock is refused with
        // VEHICLE_NOT_ASSIGNED and the command's request status reads FAILED.
        connectSocket()
        val notAssigned = CompletableDeferred<List<VehicleCommandError>>()
        MBCarKit.sendVehicleCommand(VehicleCommand.DoorsLock(VIN), callback(notAssigned))
        awaitUntil { notAssigned.isCompleted }
        assertEquals("VEHICLE_NOT_ASSIGNED", (notAssigned.await().single() as VehicleCommandError.CommandFailed).code)
        assertEquals(VehicleCommandStatus.FAILED, MBCarKit.commandVehicleApiRequest(VehicleCommand.DoorsLock(VIN)))
    }

    @Test
    fun aFailedCommandWhoseMonitoringWasCancelledIsNotSentAgain() = runBlocking {
        // With a 100 ms acknowledgement timeout, the 500 ms delay below covers several timeouts in
        // which a retry could fire.
        val monitor = CommandHandshakeMonitor(commandAckTimeoutInMillis = 100)
        val retries = AtomicInteger()
        monitor.registerRetryCallback(object : VehicleCommandRetryCallback {
            override suspend fun retryCommand(command: CarVehicleApiCommand, commandCallback: VehicleCommandCallback) {
                retries.incrementAndGet()
            }
        })
        val command = CarVehicleApiCommand(VehicleCommand.DoorsLock(VIN))
        monitor.onSendCommand(command, callback(CompletableDeferred()))
        // Cancelling monitoring right after the send must keep the retry callback from running, so
        // retries stays 0.
        monitor.onCommandErrorCancelMonitoring(command)
        delay(500)
        assertEquals(0, retries.get())
    }

    @Test
    fun aSentCommandMessageWhoseAckComesAfterTheQueueTimeoutIsReportedAsSent() = runBlocking {
        // A connected state whose observables ignore observe and dispose, giving the queue a
        // connection without socket traffic.
        val connected = ConnectionState.Connected(object : Observables {
            override fun <T> observe(type: Class<T>, observer: MessageObserver<T>) = Unit
            override fun <T> dispose(type: Class<T>, observer: MessageObserver<T>) = Unit
        })
        // The first lambda returns true and the flow stays Connected. Queued messages time out
        // after 1 second.
        val queue = MessageQueueImpl({ true }, MutableStateFlow(connected), queuedMessageTimeoutSeconds = 1)
        val result = CompletableDeferred<SendMessageResult>()
        // "request-1" is the request id that the monitoring-done call below refers to.
        queue.submit(DataSocketMessage.ByteSocketMessage(1L, byteArrayOf(1), "request-1"), SendMessageResultCallback { result.complete(it) })
        // The callback must report SUCCESS within 5 s, before the monitored acknowledgement is
        // signalled.
        assertEquals(SendMessageResult.SUCCESS, withTimeout(5_000) { result.await() })
        // The acknowledgement for "request-1" arrives after the result and after the queue's 1 s
        // timeout. The test passes only if this call returns normally.
        queue.vehicleCommandMonitoredAckCallback().onVehicleCommandMonitoringDone("request-1")
    }

    @Test
    fun anOptionKeepsEachOfItsMissingFields() {
        // An in-memory Room database, closed at the end of the test.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MBMobileSdkDatabase::class.java).build()
        val sql = database.openHelper.writableDatabase
        // With foreign keys off, rows can name "option-1" without a parent option row.
        sql.execSQL("PRAGMA foreign_keys = OFF")
        for (field in listOf("firstName", "lastName")) {
            // If a unique key covered only prerequisite_option_id, INSERT OR REPLACE would replace
            // the first row and the count would be 1. A count of 2 shows each field keeps its own
            // row.
            sql.execSQL(
                "INSERT OR REPLACE INTO vehicle_service_prerequisite_missing_field (value, prerequisite_option_id) VALUES (?, ?)",
                arrayOf<Any>(field, "option-1"),
            )
        }
        sql.query("SELECT COUNT(*) FROM vehicle_service_prerequisite_missing_field WHERE prerequisite_option_id = ?", arrayOf<Any>("option-1")).use {
            // COUNT(*) yields one row; moveToFirst positions the cursor on it before reading
            // column 0.
            it.moveToFirst()
            assertEquals(2, it.getInt(0))
        }
        database.close()
    }
}
