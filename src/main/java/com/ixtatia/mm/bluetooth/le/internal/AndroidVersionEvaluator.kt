package com.ixtatia.mm.bluetooth.le.internal

import android.content.Context
import android.os.Build

/**
 * The Android version of the device and the target version of the app.
 */
interface AndroidVersionEvaluator {
    fun getVersionInt(context: Context): Int

    fun getTargetVersion(context: Context): Int
}

class AndroidVersionEvaluatorImpl : AndroidVersionEvaluator {
    override fun getVersionInt(context: Context): Int = Build.VERSION.SDK_INT

    override fun getTargetVersion(context: Context): Int = context.applicationInfo.targetSdkVersion
}
