package com.ixtatia.ris.enterprise.shared.utils

import android.content.pm.PackageManager
import android.os.Build

@Suppress("TooGenericExceptionCaught")
fun PackageManager.isApplicationInstall(packageName: String): Boolean {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return getInstallSourceInfo(packageName) != null
        } else if (getInstallerPackageName(packageName) != null) return true
    } catch (e: Exception) { }
    return false
}
