/*
 * Provides a WebView that sets itself up in every constructor with a client that routes PDFs and
 * outside links, JavaScript and DOM storage enabled, and zoom by gesture without on-screen
 * controls. The back key walks the page history and is always used up inside the view.
 */
package com.ixtatia.mycar.leafpage.betaprogram

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

class BetaProgramWebView : WebView {

    /**
     * Property initializers run after super() and before each constructor body, so initSettings
     * installs these instances; assigning a new value later does not change the client already set
     * on the view.
     */
    var betaProgramWebViewClient: WebViewClient = BetaProgramWebViewClient()
    var spaWebChromeClient: WebChromeClient = WebChromeClient()

    constructor(context: Context) : super(context) {
        initSettings()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initSettings()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initSettings()
    }

    /**
     * Back returns true even when there is no history, so the key never reaches the host.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (canGoBack()) {
                goBack()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initSettings(): WebView = apply {
        webViewClient = betaProgramWebViewClient
        webChromeClient = spaWebChromeClient

        with(settings) {
            setInitialScale(1)
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
            displayZoomControls = false
            builtInZoomControls = true
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            cacheMode = WebSettings.LOAD_DEFAULT
            loadsImagesAutomatically = true
            // A secure page will not load plain HTTP subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
    }
}
