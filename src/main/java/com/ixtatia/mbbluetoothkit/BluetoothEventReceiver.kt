package com.ixtatia.mbbluetoothkit

import android.content.BroadcastReceiver
import android.content.IntentFilter

/** A receiver of the Bluetooth library's broadcasts, with the filter of the ones it takes. */
class BluetoothEventReceiver(
    val filter: IntentFilter,
    val receiver: BroadcastReceiver
)
