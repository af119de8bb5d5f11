/*
 * Hosts a WebView in Compose that loads the chat page at SupportStageRegion.MVA_URL_PATH, sending
 * the ciamID token as a bearer Authorization header. Three view model flows are collected as
 * State, and a remembered factory builds and configures the WebView when AndroidView creates it.
 * Page scripts report unread counts, minimize, maximize and readiness through a JavaScript
 * interface, and on readiness the user data is pushed into the page before onWebViewReady runs. If
 * the view model flags a different user, cache, history and cookies are wiped before loading.
 */
package com.ixtatia.mbsupportkit.ui.screens.compose

import android.content.Context
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbsupportkit.constants.SupportStageRegion
import com.ixtatia.mbsupportkit.ui.fragments.sendUserToWebView
import com.ixtatia.mbsupportkit.ui.viewmodel.MVAViewModel
import com.ixtatia.mbsupportkit.utils.NativeHandler

private const val HEADER_AUTHORIZATION = "Authorization"
/**
 * Global name under which addJavascriptInterface exposes the NativeHandler to page scripts.
 */
const val JS_INTERFACE_NAME = "Android"

@Composable
fun MVAWebView(
    viewModel: MVAViewModel,
    onUnread: (Int) -> Unit,
    onMinimize: () -> Unit,
    onWebViewReady: () -> Unit,
    onMaximized: () -> Unit
) {
    val widgetKey = viewModel.widgetKey.collectAsState()
    val userData = viewModel.userData.collectAsState()
    val ciamID = viewModel.ciamID.collectAsState()

    // The keys are the State holders, not their values, so the factory reads each .value only at
    // the time it runs, when AndroidView creates the view.
    val factory: (Context) -> WebView = remember(
        onUnread,
        widgetKey,
        onMinimize,
        viewModel,
        userData,
        onWebViewReady,
        onMaximized,
        ciamID
    ) {

        { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    allowFileAccess = true
                    allowContentAccess = true
                }
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                isNestedScrollingEnabled = true
                // The client is given the widgetKey State itself, not a snapshot of its current
                // value.
                webViewClient = MVAWebViewClient(this, widgetKey)
                webChromeClient = WebChromeClient()

                // Add JavaScript Interface
                addJavascriptInterface(
                    NativeHandler(
                        onUnread,
                        onMinimize,
                        {
                            // userData is read when the page signals ready, so the latest
                            // collected value is sent, not the one present when the view was
                            // built.
                            sendUserToWebView(viewModel, userData.value, this)
                            onWebViewReady()
                        },
                        onMaximized
                    ),
                    JS_INTERFACE_NAME
                )

                // Clear the cache so that previous user data won't be displayed
                if (viewModel.isDifferentUser) {
                    // This runs before loadUrl, so the new page starts without the previous user's
                    // cached files, history or cookies.
                    clearCache(true)
                    clearHistory()
                    CookieManager.getInstance().removeAllCookies(null)
                    CookieManager.getInstance().flush()
                    // Resetting the flag keeps a later recreation of the view from wiping storage
                    // again.
                    viewModel.isDifferentUser = false
                    MBLoggerKit.i("MVA Previous User Web Cache Cleared", tag = "rssm")
                }

                // Log token availability and the url
                MBLoggerKit.d("User Token Available : ${ciamID.value.isNotEmpty()}", tag = "rssm")
                MBLoggerKit.d("Url Path for MVA Chat bot: ${SupportStageRegion.MVA_URL_PATH}", tag = "rssm")

                // Add header
                val header = mapOf(HEADER_AUTHORIZATION to tokenToBearer(ciamID.value))

                // Load URL
                loadUrl(SupportStageRegion.MVA_URL_PATH, header)
            }
        }
    }

    AndroidView(factory = factory)
}

/**
 * Prefixes the token for the Authorization header, e.g. abc becomes Bearer abc.
 */
private fun tokenToBearer(token: String) = "Bearer $token"
