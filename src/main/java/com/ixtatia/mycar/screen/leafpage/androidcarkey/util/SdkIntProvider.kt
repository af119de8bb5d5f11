/*
 * Supplies the running device's Build.VERSION.SDK_INT through the BuildVersionProvider interface.
 */
package com.ixtatia.mycar.screen.leafpage.androidcarkey.util

import android.os.Build

internal class SdkIntProvider : BuildVersionProvider {
    override fun getVersionInt() = Build.VERSION.SDK_INT
}
