package com.ixtatia.companion.internal.connection.bluetooth

/**
 * How the library reaches the head unit.
 */
interface SocketConnectionStrategy

/**
 * Over the RFCOMM socket of the paired head unit's Bluetooth service (`HeadUnitDevice`), the one link the
 * in-tree library opens.
 */
object BluetoothSocketConnectionStrategy : SocketConnectionStrategy
