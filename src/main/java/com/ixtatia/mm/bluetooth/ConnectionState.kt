/*
 * Defines the connection states; only CONNECTED carries a VIN, every other state has null.
 */
package com.ixtatia.mm.bluetooth

sealed class ConnectionState(val vin: String?) {
    data object CONNECTING: ConnectionState(null)
    data object DISCONNECTING: ConnectionState(null)
    data object DISCONNECTED: ConnectionState(null)
    class CONNECTED(vin: String): ConnectionState(vin)
}
