/*
 * Reports the Bluetooth adapter state as a three-value BluetoothStatus, either read once through
 * getBluetoothState or pushed to one listener by a receiver for adapter state broadcasts. The
 * receiver and the listener belong to this object and so are shared across the process.
 * Registering again replaces the previous listener, and unregistering clears it.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.ixtatia.mbloggerkit.MBLoggerKit

object BluetoothUtils {

    private val tag: String = javaClass.simpleName
    /**
     * Only one listener is kept; while it is null, incoming broadcasts are received but dropped.
     */
    private var listener: BluetoothStateListener? = null

    private val bluetoothStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // A missing extra yields ERROR, which, like every state other than STATE_ON
                // (including the turning on and turning off states), maps to BLUETOOTH_OFF.
                val state: Int = intent.getIntExtra( BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR )
                listener?.onBluetoothStatusChanged(state.toBluetoothStatus())
            }
        }
    }

    fun Int.toBluetoothStatus(): BluetoothStatus {
        return if (BluetoothAdapter.STATE_ON == this) {
            BluetoothStatus.BLUETOOTH_ON
        } else {
            BluetoothStatus.BLUETOOTH_OFF
        }
    }

    fun getBluetoothState(context: Context): BluetoothStatus {
        val bluetoothManager: BluetoothManager? = context.getSystemService( Context.BLUETOOTH_SERVICE) as? BluetoothManager
        // A context with no Bluetooth service or adapter gives BLUETOOTH_NOT_SUPPORTED; the
        // broadcast path never produces that value.
        val bluetoothAdapter = bluetoothManager?.adapter ?: return BluetoothStatus.BLUETOOTH_NOT_SUPPORTED
        return if (bluetoothAdapter.isEnabled) {
            BluetoothStatus.BLUETOOTH_ON
        } else BluetoothStatus.BLUETOOTH_OFF
    }

    fun registerForBluetoothStateChanges(context: Context, listener: BluetoothStateListener) {
        context.registerReceiver( bluetoothStateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        this.listener = listener
    }

    fun unregisterFromBluetoothStateChanges(context: Context) {
        // Unregistering a receiver that is not registered throws IllegalArgumentException; it is
        // only logged, so the listener below is still cleared.
        try { context.unregisterReceiver(bluetoothStateReceiver)
        } catch (e: IllegalArgumentException) { MBLoggerKit.e(e.message ?: "Failed to Unregister BTReceiver", tag) }
        this.listener = null
    }

    interface BluetoothStateListener {
        fun onBluetoothStatusChanged(bluetoothStatus: BluetoothStatus)
    }

    enum class BluetoothStatus {
        BLUETOOTH_OFF,
        BLUETOOTH_ON,
        BLUETOOTH_NOT_SUPPORTED
    }
}
