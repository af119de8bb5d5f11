/*
 * Checks whether the runtime permissions this code path needs have been granted and logs an error
 * listing any that are missing. The list holds fine or coarse location, chosen from the device and
 * target SDK levels, plus BLUETOOTH_CONNECT on Android 12 and later. PermissionChecker returns the
 * missing subset.
 */
package com.ixtatia.mm.bluetooth.le.internal.permission

import android.Manifest
import android.content.Context
import android.os.Build
import com.ixtatia.mm.bluetooth.le.api.Command
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.AndroidVersionEvaluator
import com.ixtatia.mm.bluetooth.le.internal.AndroidVersionEvaluatorImpl

class CheckPermissionsCommand(
    internal var androidVersionEvaluator: AndroidVersionEvaluator = AndroidVersionEvaluatorImpl(),
    private val permissionChecker: PermissionChecker = PermissionCheckerImpl()
) : Command<Context> {

    /**
     * Only logs missing permissions; it neither requests them nor throws, so execution continues
     * either way.
     */
    override fun execute(param: Context) {
        // (always) needed
        val permissions = mutableListOf(
            if (androidVersionEvaluator.getVersionInt(param) >= Build.VERSION_CODES.Q
                && androidVersionEvaluator.getTargetVersion(param) >= Build.VERSION_CODES.Q)
                Manifest.permission.ACCESS_FINE_LOCATION
            else
                Manifest.permission.ACCESS_COARSE_LOCATION
        )

        permissionsForAndroid12(param, permissions)

        // For example, a device on S targeting P checks coarse location and BLUETOOTH_CONNECT.
        val missingPermissions = permissionChecker.checkPermissions(permissions, param)
        if (missingPermissions.isNotEmpty())
            BleLogger.e("Missing permissions detected. Permission(s) $missingPermissions missing", "CheckPermissionsCommand")
    }

    private fun permissionsForAndroid12(param: Context, permissions: MutableList<String>) {
        // Only the device SDK level is checked here, not the target SDK level.
        if (androidVersionEvaluator.getVersionInt(param) >= Build.VERSION_CODES.S)
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
    }
}
