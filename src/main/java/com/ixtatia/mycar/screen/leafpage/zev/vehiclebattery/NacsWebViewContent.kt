/*
 * Embeds an Android WebView in Compose that loads a fixed NACS charging page with JavaScript
 * enabled.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Composable
fun ConstraintLayoutScope.NacsWebViewContent() {
    AndroidView(factory = { context ->
        WebView(context).apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView rather than handing
            // it to another app.
            webViewClient = WebViewClient()
            loadUrl("https://www.carmaker.example/en/charge/nacs-charging")
        }
    })
}
