package com.ixtatia.companion.internal.permission

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import com.ixtatia.companion.bluetooth.framework.LibFramework

/**
 * Checks the runtime permission needed to read a connected Bluetooth device; answers as
 * [android.content.pm.PackageManager.checkPermission] does.
 */
interface RuntimePermissionChecker {
    fun checkPermission(): Int
}

/**
 * Checks BLUETOOTH_CONNECT (Android 12 on; BLUETOOTH before) in the context the library was started with.
 */
class RuntimePermissionCheckerProxy(
    private val contextProvider: () -> Context = { LibFramework.getAppContext() }
) : RuntimePermissionChecker {
    override fun checkPermission(): Int = ContextCompat.checkSelfPermission(
        contextProvider(),
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Manifest.permission.BLUETOOTH_CONNECT
        else Manifest.permission.BLUETOOTH
    )
}
