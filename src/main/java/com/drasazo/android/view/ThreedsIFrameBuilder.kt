/*
 * Builds the WebView and the auto-submitting HTML pages used for the threeds fingerprint and
 * challenge steps. createWebView returns a script-enabled WebView with caching turned off. The two
 * page builders each return a hidden form that a script fills with the value and posts to the
 * given URL as soon as the page loads, and each input is escaped for the context it lands in
 * first.
 */
package com.drasazo.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

class ThreedsIFrameBuilder {

    companion object {

        @SuppressLint("SetJavaScriptEnabled")
        fun createWebView(context: Context): WebView {
            // CookieManager is a process-wide singleton, so this turns cookies off for every
            // WebView in the app, not only the returned one.
            CookieManager.getInstance().setAcceptCookie(false)
            return WebView(context).apply {
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                settings.setAppCacheEnabled(false)
                settings.javaScriptEnabled = true
            }
        }

        fun buildThreedsFingerprintIFrame(
            key: String,
            value: String,
            url: String
        ): String {
            // The value is set from script rather than through a value attribute, so it passes
            // through jsEscaped only. The key appears in both contexts and is escaped for each;
            // the backslash and ampersand replacements run first so later escapes are not doubled.
            return """
                <html>
                  <body>
                    <form method="POST" action="${url.htmlEscaped()}" id="3dform">
                      <input id="${key.htmlEscaped()}" name="${key.htmlEscaped()}" type="hidden">
                    </form>
                    <script>
                      document.getElementById('${key.jsEscaped()}').value = '${value.jsEscaped()}';
                      document.getElementById('3dform').submit();
                    </script>
                  </body>
                </html>
            """.trimIndent()
        }

        /**
         * Builds the same page as the fingerprint builder and differs only in the form id that the
         * script submits.
         */
        fun buildThreedsChallengeIFrame(
            key: String,
            value: String,
            url: String
        ): String {
            return """
                <html>
                  <body>
                    <form method="POST" action="${url.htmlEscaped()}" id="3dschallenge">
                      <input id="${key.htmlEscaped()}" name="${key.htmlEscaped()}" type="hidden">
                    </form>
                    <script>
                      document.getElementById('${key.jsEscaped()}').value = '${value.jsEscaped()}';
                      document.getElementById('3dschallenge').submit();
                    </script>
                  </body>
                </html>
            """.trimIndent()
        }

        // Escapes text placed inside a double-quoted HTML attribute.
        private fun String.htmlEscaped(): String =
            replace("&", "&amp;").replace("\"", "&quot;").replace("'", "&#39;")
                .replace("<", "&lt;").replace(">", "&gt;")

        // Escapes text placed inside a single-quoted JavaScript string within a script block.
        private fun String.jsEscaped(): String =
            replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\u003C")
                .replace("\n", "\\n").replace("\r", "\\r")
    }
}
