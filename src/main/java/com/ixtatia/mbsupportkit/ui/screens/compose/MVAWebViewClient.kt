package com.ixtatia.mbsupportkit.ui.screens.compose

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.State
import com.ixtatia.mbsupportkit.ui.fragments.sendWidgetKetToWebView

/**
 * Hands the virtual assistant's page the current widget key once the page has loaded.
 */
internal class MVAWebViewClient(
    private val webView: WebView,
    private val widgetKey: State<String>,
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        sendWidgetKetToWebView(widgetKey.value, webView)
    }
}
