// Stand-in: a remote central connected to this phone's GATT server (BLESSED BLE library, not served).
package com.welie.blessed

class BluetoothCentral(val address: String, val name: String = "") {
    /** The default ATT MTU of Bluetooth Low Energy until the central asks for another. */
    var currentMtu: Int = 23
        internal set
}
