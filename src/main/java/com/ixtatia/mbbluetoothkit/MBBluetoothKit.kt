package com.ixtatia.mbbluetoothkit

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Holds the app's receivers of the Bluetooth library's car events (e.g. the ignition state) and
 * registers each where the library sends them (its local broadcasts) while it is added.
 */
class MBBluetoothKit(private val context: Context) {

    private val addedReceivers = mutableListOf<BluetoothEventReceiver>()

    val receivers: List<BluetoothEventReceiver>
        get() = addedReceivers.toList()

    fun addReceiver(eventReceiver: BluetoothEventReceiver) {
        if (eventReceiver in addedReceivers) return
        addedReceivers += eventReceiver
        LocalBroadcastManager.getInstance(context).registerReceiver(eventReceiver.receiver, eventReceiver.filter)
    }

    fun removeReceiver(eventReceiver: BluetoothEventReceiver) {
        if (addedReceivers.remove(eventReceiver)) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(eventReceiver.receiver)
        }
    }
}
