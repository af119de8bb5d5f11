package com.ixtatia.mm.bluetooth

/**
 * The Bluetooth permission check that [MBBluetoothManagerImpl] hands on to.
 */
interface PermissionChecker
