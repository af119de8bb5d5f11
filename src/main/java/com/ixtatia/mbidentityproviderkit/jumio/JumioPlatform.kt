package com.ixtatia.mbidentityproviderkit.jumio

import android.content.Context
import com.jumio.sdk.JumioSDK

/** Whether the device is rooted, as the Jumio SDK sees it. */
fun isRooted(context: Context): Boolean = JumioSDK.isRooted(context)

/** Whether the Jumio SDK runs on this device. */
fun isSupportedPlatform(context: Context): Boolean = JumioSDK.isSupportedPlatform(context)
