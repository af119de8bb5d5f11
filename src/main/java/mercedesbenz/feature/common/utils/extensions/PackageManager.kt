/*
 * Looks up application and package info from a Long flag set, using the flags-object overloads
 * from TIRAMISU onward and the deprecated Int overloads on older releases.
 */
package mercedesbenz.feature.common.utils.extensions

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import mercedesbenz.feature.common.utils.isAtLeastAndroidSdkVersion

fun PackageManager.getApplicationInfoSafe(packageName: String, flags: Long): ApplicationInfo =
    if (isAtLeastAndroidSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
        getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags))
    } else {
        // Narrowing to Int keeps only the lowest 32 flag bits.
        @Suppress("DEPRECATION")
        getApplicationInfo(packageName, flags.toInt())
    }

fun PackageManager.getPackageInfoSafe(packageName: String, flags: Long): PackageInfo =
    if (isAtLeastAndroidSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags))
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags.toInt())
    }
