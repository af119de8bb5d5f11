/*
 * Runs a full head-unit session through the singleton connection manager. The session uses a
 * Robolectric RFCOMM socket whose two streams are served by a HeadUnitStandIn. A separate test
 * checks the address JSON built from a parsed location message. The session test fakes a connected
 * headset profile so the manager's lookup finds the car. Once the lookup has ended, it hands
 * ConnectionService's binder to the manager's service connection by hand. It then waits for the
 * listener's connected report and sends a destination whose acknowledgement arrives through a
 * callback. After each test, tearDown stops the head unit and disconnects the shared manager.
 */
package com.ixtatia.companion.bluetooth.framework

import android.Manifest
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.ixtatia.companion.bluetooth.LatLng
import com.ixtatia.companion.bluetooth.constants.MbEnums
import com.ixtatia.companion.bluetooth.models.Poi
import com.ixtatia.companion.bluetooth.models.VehicleModel
import com.ixtatia.companion.bluetooth.parser.LocationMessageParser
import com.ixtatia.stubs.device.HeadUnitStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import java.util.UUID
import java.util.concurrent.CompletableFuture

/**
 * The companion link as the app drives it: the connection starts over the headset's Bluetooth device,
 * pairs with the head unit, reports the paired vehicle, and a destination sent as the send-to-car
 * service sends it is acknowledged by the head unit.
 */
@RunWith(RobolectricTestRunner::class)
class MbConnectionManagerTest {

    /**
     * This stays null in the parser test, which is why tearDown uses a safe call.
     */
    private var headUnit: HeadUnitStandIn? = null

    @After
    fun tearDown() {
        headUnit?.stop()
        // The manager is a process-wide singleton, so its connection is dropped here rather than
        // carried into the next test.
        MbConnectionManager.getInstance().disconnect()
    }

    private fun waitUntil(condition: () -> Boolean) {
        // The thirty-second limit leaves time for the pairing exchange. The condition is checked
        // once more after the loop, so a timeout fails with a message instead of passing silently.
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("condition not reached", condition())
    }

    @Test
    fun connectionPairsReportsAndGetsADestinationAcknowledged() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        LibFramework.initBluetoothConnectionLib(app, MbEnums.SupportedMarket.GLOBAL)

        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        val car = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(car).setName("NTG car")
        val headset = Shadow.newInstanceOf(BluetoothHeadset::class.java)
        shadowOf(headset).addConnectedDevice(car)
        // Both the profile state and the proxy are set, so a headset lookup sees a connected
        // profile and gets a proxy whose connected device is car.
        shadowOf(adapter).setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED)
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset)
        // Robolectric hands out one RFCOMM socket; the head unit sits at its other end
        val socket = car.createRfcommSocketToServiceRecord(UUID.randomUUID())
        // The head unit reads what the manager writes to the socket and feeds its replies into the
        // socket's input. It announces HU-1 and NTG7E, the identifier and telematics asserted
        // further down.
        headUnit = HeadUnitStandIn(shadowOf(socket).outputStreamSink, shadowOf(socket).inputStreamFeeder, "HU-1", "NTG7E")
            .also { it.start() }

        val manager = MbConnectionManager.getInstance()
        val connected = mutableListOf<VehicleModel>()
        manager.setHuStatusChangeListener(object : IHuStatusChangeListener {
            override fun onHuConnected(vehicle: VehicleModel, isConnected: Boolean, isFirstAuthentication: Boolean) {
                // Only connected reports are kept, so connected.single() later also proves there
                // was exactly one.
                if (isConnected) connected.add(vehicle)
            }
            override fun onHuDisconnected() {}
            override fun onHuSppFull() {}
            override fun onHuDataChanged(message: String) {}
        })
        manager.startHeadUnitConnection()
        // The system binds the connection service once it runs: after the headset lookup has ended
        waitUntil { !manager.isInProcessToConnectToHU }
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset) // the lookup released it
        val service = Robolectric.setupService(ConnectionService::class.java)
        // The binder is handed to the manager's service connection directly, as the system would
        // after a bind; the pairing runs from here.
        manager.serviceConnection.onServiceConnected(ComponentName(app, ConnectionService::class.java), service.onBind(Intent()))

        waitUntil { connected.isNotEmpty() }
        assertEquals(MbEnums.AuthState.AUTH_SUCC_FINISHED, manager.authState)
        assertEquals("HU-1", connected.single().huIdentifier)
        assertEquals(MbEnums.Telematics.NTG7E, manager.basicInfoConnectedVehicle?.telematics)

        val acknowledged = CompletableFuture<Boolean>()
        val poi = Poi.Builder(LatLng(48.78, 9.18)).destinationName("Office").build()
        // The paired vehicle's identifier addresses the destination. The callback's boolean
        // completes the future, and waitUntil polls its isDone.
        manager.sendPoi(poi, manager.basicInfoConnectedVehicle?.huIdentifier, false) { acknowledged.complete(it) }
        waitUntil { acknowledged.isDone }
        assertTrue(acknowledged.get())
        // The head unit records each destination it received. One is expected, and its first value
        // must be the latitude 48.78 within 1e-9.
        assertEquals(48.78, headUnit!!.destinations().single()[0], 1e-9)
    }

    @Test
    fun destinationDetailsKeepTheCountryNameBesideTheIsoCode() {
        val destination = LocationMessageParser(
            "<gpx:gpx version=\"1.1\"><gpx:wpt lat=\"48.78\" lon=\"9.18\"><gpx:name>Office</gpx:name>" +
                "<gpx:extensions><gpxd:WptExtension><gpxd:Address ISO=\"DEU\" Country=\"Germany\" City=\"Stuttgart\"/>" +
                "</gpxd:WptExtension></gpx:extensions></gpx:wpt></gpx:gpx>")
        // The Address element carries both ISO="DEU" and Country="Germany". The built address
        // object must hold Germany as country and the City attribute as city.
        val address = ProcessingMessageThread.generateLocationJson(destination).getJSONObject("address")
        assertEquals("Germany", address.getString("country"))
        assertEquals("Stuttgart", address.getString("city"))
    }
}
