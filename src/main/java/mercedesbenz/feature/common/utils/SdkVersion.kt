package mercedesbenz.feature.common.utils

import android.os.Build

/**
 * Whether the device runs Android of API level [version] or later.
 */
fun isAtLeastAndroidSdkVersion(version: Int): Boolean = Build.VERSION.SDK_INT >= version
