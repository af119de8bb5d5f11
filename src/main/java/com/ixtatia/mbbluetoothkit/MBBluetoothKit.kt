package com.ixtatia.mbbluetoothkit

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Holds the app's receivers of the Bluetooth library's car events (e.g. the ignition state) and
 * registers each with the app's context while it is added.
 */
class MBBluetoothKit(private val context: Context) {

    private val addedReceivers = mutableListOf<BluetoothEventReceiver>()

    val receivers: List<BluetoothEventReceiver>
        get() = addedReceivers.toList()

    fun addReceiver(eventReceiver: BluetoothEventReceiver) {
        if (eventReceiver in addedReceivers) return
        addedReceivers += eventReceiver
        ContextCompat.registerReceiver(
            context,
            eventReceiver.receiver,
            eventReceiver.filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    fun removeReceiver(eventReceiver: BluetoothEventReceiver) {
        if (addedReceivers.remove(eventReceiver)) {
            context.unregisterReceiver(eventReceiver.receiver)
        }
    }
}
