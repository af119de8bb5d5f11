package com.ixtatia.mm.bluetooth.le.internal.permission

import android.content.Context

/**
 * Tells which of the given runtime permissions the app has not been granted.
 */
interface PermissionChecker {
    fun checkPermissions(permissions: List<String>, context: Context): List<String>
}
