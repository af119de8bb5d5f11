// Stand-in: the Jumio Mobile SDK 4 (not served), with only the members that the identity kit calls. It scans nothing:
// a started session hands back the credentials, consent items and scan outcome that the caller or a test sets in
// com.ixtatia.stubs.device.JumioStandIn, or its refusal. See JumioController for the order of the callbacks.
package com.jumio.sdk

import android.content.Context
import android.os.Build
import com.jumio.sdk.controller.JumioController
import com.jumio.sdk.enums.JumioDataCenter
import com.jumio.sdk.interfaces.JumioControllerInterface
import java.io.File

class JumioSDK(private val context: Context) {
    private var token: String? = null
    private var dataCenter: JumioDataCenter? = null

    fun setToken(token: String) {
        this.token = token
    }

    fun setDataCenter(dataCenter: JumioDataCenter) {
        this.dataCenter = dataCenter
    }

    /** Starts a session; its callbacks arrive on the main looper. */
    fun start(context: Context, controllerInterface: JumioControllerInterface): JumioController {
        if (token.isNullOrEmpty() || dataCenter == null) throw IllegalArgumentException("Token and datacenter need to be set")
        return JumioController(controllerInterface).also { it.initialize() }
    }

    companion object {
        /** A device counts as rooted when an su binary lies on one of the usual paths. */
        fun isRooted(context: Context): Boolean =
            listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/su/bin/su").any { File(it).exists() }

        /** The SDK runs on Android 5 and later with a 32 or 64 bit ARM or x86 ABI. */
        fun isSupportedPlatform(context: Context): Boolean =
            Build.VERSION.SDK_INT >= 21 && Build.SUPPORTED_ABIS.any { it.startsWith("arm") || it.startsWith("x86") }
    }
}
