@file:JvmName("PreferencesUtils")

package com.ixtatia.mbmobilesdk.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The preferences of the given name of every app installed with the same shared user id, this
 * app's own first.
 */
fun Context.preferencesForSharedUserId(settingsName: String, sharedUserId: String): List<SharedPreferences> {
    val ownPackage = packageName
    val packages = if (sharedUserId.isBlank()) {
        emptyList()
    } else {
        packageManager.getInstalledPackages(0)
            .filter { it.sharedUserId == sharedUserId && it.packageName != ownPackage }
            .map { it.packageName }
    }
    return listOf(getSharedPreferences(settingsName, Context.MODE_PRIVATE)) +
        packages.mapNotNull { packageName ->
            runCatching {
                createPackageContext(packageName, 0).getSharedPreferences(settingsName, Context.MODE_PRIVATE)
            }.getOrNull()
        }
}
