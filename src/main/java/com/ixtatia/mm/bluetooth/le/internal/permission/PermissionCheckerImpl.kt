/*
 * Returns the given permissions that the context has not been granted, keeping input order; an
 * empty result means all are granted.
 */
package com.ixtatia.mm.bluetooth.le.internal.permission

import android.content.Context
import android.content.pm.PackageManager
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger

class PermissionCheckerImpl : PermissionChecker {
    override fun checkPermissions(permissions: List<String>, context: Context): List<String> {
        val result: MutableList<String> = mutableListOf()
        for (permission in permissions) {
            BleLogger.v("Checking permission: $permissions")
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                result.add(permission)
            }
        }
        // An empty input list yields an empty result.
        return result
    }
}
