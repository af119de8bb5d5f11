package com.ixtatia.mycar.screen.leafpage.spa.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Supports configurations of [webViewClient] and [webChromeClient].
 */
open class SpaWebView : WebView {
    var spaWebViewClient: WebViewClient = WebViewClient()
    var spaWebChromeClient: WebChromeClient = WebChromeClient()

    constructor(context: Context) : super(context) {
        initSettings()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initSettings()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initSettings()
    }

    /**
     * The back key is always consumed here, even when there is no history, so it never reaches the
     * host.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (canGoBack())
                goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initSettings() = apply {
        // Property initializers run before this constructor body, so both clients are set by now.
        // Reassigning spaWebViewClient or spaWebChromeClient later does not change the clients
        // installed here.
        webViewClient = spaWebViewClient
        webChromeClient = spaWebChromeClient

        settings.apply {
            javaScriptEnabled = true // support JS
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true // support local storage
            displayZoomControls = false
            builtInZoomControls = false
            cacheMode = WebSettings.LOAD_DEFAULT // use cache
            loadsImagesAutomatically = true

            // Allow http images and media inside https pages, but not http scripts.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            // Appends the marker to the platform user agent instead of replacing it. It runs once
            // per constructor, so the marker appears only once.
            userAgentString = "$userAgentString$USER_AGENT"
        }
    }

    companion object {
        private const val USER_AGENT = " mystar/android/1.62.0 "
    }

}
