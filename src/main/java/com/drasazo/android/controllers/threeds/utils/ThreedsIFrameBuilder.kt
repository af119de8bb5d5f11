/*
 * Builds the WebView and HTML pages used for the 3DS steps. createWebView returns a
 * JavaScript-enabled, no-cache WebView that keeps http(s) navigation inside itself. Each of the
 * two page builders returns HTML that POSTs a single hidden field to a URL as soon as it loads.
 * The two pages differ only in the form id.
 */
package com.drasazo.android.controllers.threeds.utils

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

@SuppressLint("SetJavaScriptEnabled")
@Suppress("DEPRECATION")
internal class ThreedsIFrameBuilder {
    companion object {
        fun createWebView(context: Context): WebView {
            // This setting is on the process-wide CookieManager, so it affects every WebView in
            // the app, not just this one.
            CookieManager.getInstance().setAcceptCookie(false)
            return WebView(context).apply {
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                // Needed because both pages fill in the field value and submit the form from
                // script.
                settings.javaScriptEnabled = true
                webViewClient =
                    object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                            // Only http(s) URLs load in the WebView; other schemes are blocked.
                            val url = request.url.toString()
                            return !(url.startsWith("http://") || url.startsWith("https://"))
                        }
                    }
            }
        }

        /**
         * key becomes both the id and the name of the field. value is placed inside a
         * single-quoted JavaScript string, and url becomes the form action.
         */
        fun buildThreedsFingerprintIFrame(key: String, value: String, url: String) =
            """
                <html>
                  <body>
                    <form method="POST" action="$url" id="3dsform">
                      <input id="$key" name="$key" type="hidden">
                    </form>
                    <script>
                      document.getElementById('$key').value = '$value';
                      document.getElementById('3dsform').submit();
                    </script>
                  </body>
                </html>
            """.trimIndent()

        /**
         * Same page as the fingerprint builder except for the form id, which the script looks up
         * before submitting.
         */
        fun buildThreedsChallengeIFrame(key: String, value: String, url: String) =
            """
                <html>
                  <body>
                    <form method="POST" action="$url" id="3dschallenge">
                      <input id="$key" name="$key" type="hidden">
                    </form>
                    <script>
                      document.getElementById('$key').value = '$value';
                      document.getElementById('3dschallenge').submit();
                    </script>
                  </body>
                </html>
            """.trimIndent()
    }
}
