/*
 * Publishes a primary GATT service with one user-id characteristic that centrals can read or
 * subscribe to, readable only over an encrypted link, with its client configuration descriptor
 * taken from getCccDescriptorEncrypted. The callback object counts subscriptions to that
 * characteristic, and hasSubscribers is derived from that count. setId stores the id in
 * userIdReference and on the characteristic, then sends a notification through the base class.
 * Reads are answered by copying the current id from userIdReference into the characteristic value.
 */
package com.ixtatia.mm.bluetooth.le.api.peripheral.user

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothGattService.SERVICE_TYPE_PRIMARY

import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.api.peripheral.BasePeripheralService
import com.ixtatia.mm.bluetooth.le.internal.peripheral.profile.PhoneUserInfoConstants
import com.ixtatia.mm.bluetooth.le.internal.toLog
import com.welie.blessed.BluetoothCentral
import com.welie.blessed.BluetoothPeripheralManagerCallback

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class PeripheralPhoneUserInfoService(
    initialUserId: String? = null
) : BasePeripheralService(), PhoneUserInfoService {

    override val serviceName: String
        get() = "Phone User Info"

    override val service: BluetoothGattService = BluetoothGattService(
        PhoneUserInfoConstants.SERVICE_UUID,
        SERVICE_TYPE_PRIMARY
    )

    /**
     * The subscription count and the read value are updated only through these callbacks, which
     * reach userProfileCharacteristic and totalSubscribers lazily, so declaring them below this
     * object is fine.
     */
    override val bluetoothPeripheralCallback = object : BluetoothPeripheralManagerCallback() {
        override fun onNotifyingEnabled(
            central: BluetoothCentral,
            characteristic: BluetoothGattCharacteristic
        ) {
            BleLogger.d(
                "onNotifyingEnabled ${central.toLog()}, ${characteristic.toLog()}",
                "PeripheralPhoneUserInfoService"
            )
            // Only subscriptions to the user-id characteristic change the count; enabling
            // notifications on anything else is just logged.
            if (characteristic.uuid == userProfileCharacteristic.uuid) {
                totalSubscribers.incrementAndGet()
            }
        }

        override fun onNotifyingDisabled(
            central: BluetoothCentral,
            characteristic: BluetoothGattCharacteristic
        ) {
            BleLogger.d(
                "onNotifyingDisabled. ${central.toLog()}, ${characteristic.toLog()}",
                "PeripheralPhoneUserInfoService"
            )
            // The positive check keeps the count from going below zero, for example when a disable
            // arrives after onCentralDisconnected has already reset the count to 0.
            if (characteristic.uuid == userProfileCharacteristic.uuid && totalSubscribers.get() > 0) {
                totalSubscribers.decrementAndGet()
            }
        }

        override fun onCentralDisconnected(central: BluetoothCentral) {
            // The server forwards only its one connected central's disconnect, and that central's
            // subscriptions end with it.
            totalSubscribers.set(0)
        }

        override fun onCharacteristicRead(
            bluetoothCentral: BluetoothCentral,
            characteristic: BluetoothGattCharacteristic
        ) {
            when (characteristic.uuid) {
                userProfileCharacteristic.uuid -> onReceiveUserIdRead(
                    bluetoothCentral,
                    characteristic
                )
            }
        }
    }

    /**
     * Number of active subscriptions to the user-id characteristic.
     */
    internal val totalSubscribers = AtomicInteger(0)
    private val userProfileCharacteristic = BluetoothGattCharacteristic(
        PhoneUserInfoConstants.PROFILE_CHARACTERISTIC_UUID,
        PROPERTY_NOTIFY or PROPERTY_READ,
        PERMISSION_READ_ENCRYPTED
    )

    /**
     * Latest user id, or null when none was passed in and setId has not been called yet.
     */
    internal val userIdReference = AtomicReference(initialUserId)

    /**
     * Kotlin runs initializers in textual order, so this block must stay below both service and
     * userProfileCharacteristic.
     */
    init {
        service.addCharacteristic(
            userProfileCharacteristic.apply {
                addDescriptor(getCccDescriptorEncrypted())
            }
        )
    }

    override val hasSubscribers: Boolean
        get() = totalSubscribers.get() > 0

    /**
     * Returns the base class's notifyCharacteristicChanged result; the id is stored first, so
     * later reads see it even when that result is false.
     */
    override fun setId(userId: String): Boolean {
        userIdReference.set(userId)

        BleLogger.v("User id: $userId stored", "PeripheralPhoneUserInfoService")

        // String.toByteArray encodes as UTF-8, so "ab" is sent as 0x61 0x62.
        userProfileCharacteristic.value = userId.toByteArray()

        return notifyCharacteristicChanged(
            userId.toByteArray(),
            userProfileCharacteristic
        )
    }

    private fun onReceiveUserIdRead(
        bluetoothCentral: BluetoothCentral,
        characteristic: BluetoothGattCharacteristic
    ) {
        // The value is rebuilt from userIdReference on every read so it follows the latest setId;
        // with no id yet, the value becomes null.
        val userId: ByteArray? = userIdReference.get()?.toByteArray()
        characteristic.value = userId
        BleLogger.v(
            "Received user id reading request ${bluetoothCentral.toLog()}, characteristic:${characteristic.toLog()}",
            "PeripheralPhoneUserInfoService"
        )
    }
}
