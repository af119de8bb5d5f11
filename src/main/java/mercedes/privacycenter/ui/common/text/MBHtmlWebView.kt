/*
 * Shows an HTML string in an Android WebView embedded in Compose. Unless the content has its own
 * style tag, it is wrapped in a page whose CSS follows the system dark theme and colours links
 * with the theme accent. The factory builds the WebView once, sends link navigations that carry a
 * URL to an ACTION_VIEW intent, and loads the page. Update loads the page again so that new
 * content or theme values take effect.
 */
package mercedes.privacycenter.ui.common.text

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider

private const val LOG_CLASS_NAME = "MBHtmlWebView"

@Composable
fun MBHtmlWebView(
    htmlContent: String,
    modifier: Modifier = Modifier,
) {
    val isDarkTheme = isSystemInDarkTheme()


    // Link color as an RGB hex string for the CSS
    val textAccentPrimaryColor =
        MBThemeProvider.colorScheme.textAccentPrimary
    // The 0xFFFFFF mask drops the alpha byte, so six hex digits remain. For example, ARGB
    // 0xFF00ADEF becomes #00ADEF.
    val linkColorHexValue =
        String.format("#%06X", (0xFFFFFF and textAccentPrimaryColor.toArgb()))

    AndroidView(
        factory = { context -> WebView(context)
            .apply {
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        // A null request leaves the load to the WebView. Returning true after
                        // starting the external activity keeps the WebView itself from navigating.
                        val url = request?.url ?: return false
                        context.startActivity(Intent(Intent.ACTION_VIEW, url))
                        return true
                    }
                }
                settings.apply {
                    loadWithOverviewMode = true
                    useWideViewPort = false
                }
                loadDataWithBaseURL(
                    /* baseUrl = */ null,
                    /* data = */ getContentWithCss(htmlContent, isDarkTheme, linkColorHexValue),
                    /* mimeType = */ "text/html",
                    /* encoding = */ "UTF-8",
                    /* historyUrl = */ null
                )
            }
        },
        modifier = modifier,
        update = { webView ->
            webView.loadDataWithBaseURL(
                /* baseUrl = */ null,
                /* data = */ getContentWithCss(htmlContent, isDarkTheme, linkColorHexValue),
                /* mimeType = */ "text/html",
                /* encoding = */ "UTF-8",
                /* historyUrl = */ null
            )
        }
    )
}

private fun getContentWithCss(htmlContent: String, isDarkTheme: Boolean, linkColorHexValue:String): String {
    val cssContent = if (isDarkTheme) {
        """
        <style>
            body { background-color: #1F1F1F; color: #FFFFFF; font-size: 0.9em; line-height: 1.5 }
            a { color: $linkColorHexValue; text-decoration: none }
        </style>
        """
    } else {
        """
        <style>
            body { font-size: 0.9em; line-height: 1.5 }
            a { color: $linkColorHexValue; text-decoration: none }
        </style>
        """
    }

    // The literal "<style>" anywhere in the content counts as its own styling. Such content is
    // returned without the wrapper, so the dark-theme colours and link colour are not applied.
    return if (htmlContent.contains("<style>")) {
        htmlContent
    } else {
        "<html><head>$cssContent</head><body>$htmlContent</body></html>"
    }
}
