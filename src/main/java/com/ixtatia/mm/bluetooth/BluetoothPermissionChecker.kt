package com.ixtatia.mm.bluetooth

import android.content.Context
import com.ixtatia.ris.enterprise.shared.permission.SelfPermissionCheck

/**
 * The Bluetooth permission check that the send-to-car managers are built with (see [MBBluetoothManagerImpl]).
 */
class BluetoothPermissionChecker(
    private val context: Context,
    private val selfPermissionCheck: SelfPermissionCheck
) : PermissionChecker
