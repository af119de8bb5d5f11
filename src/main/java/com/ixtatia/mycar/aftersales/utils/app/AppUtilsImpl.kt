/*
 * Reads the version name of this context's own package from the package manager.
 */
package com.ixtatia.mycar.aftersales.utils.app

import android.content.Context
import android.content.pm.PackageManager

class AppUtilsImpl(private val context: Context) : AppUtils {

    override fun getAppVersionName(): String? = try {
        // Flag 0 asks for no extra package information.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        // An unknown package gives null instead of an exception.
        null
    }
}
