// Stand-in: the views of the Jumio Mobile SDK 4 (not served): a scan view whose shutter takes the scan part's picture,
// a reject view that names the rejected part, and the attacher of a scan part's own activity (none here).
package com.jumio.sdk.views

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.jumio.sdk.enums.JumioCredentialPart
import com.jumio.sdk.scanpart.JumioScanPart

class JumioScanView(context: Context) : TextView(context) {
    var scanPart: JumioScanPart? = null
        set(value) {
            field = value
            text = value?.credentialPart?.name.orEmpty()
        }

    val isShutterEnabled: Boolean get() = scanPart != null

    fun takePicture() {
        scanPart?.takePicture()
    }
}

class JumioRejectView(context: Context) : TextView(context) {
    internal fun show(credentialPart: JumioCredentialPart) {
        text = credentialPart.name
    }
}

class JumioActivityAttacher(private val activity: Activity) {
    fun attach(scanPart: JumioScanPart) = Unit
}
