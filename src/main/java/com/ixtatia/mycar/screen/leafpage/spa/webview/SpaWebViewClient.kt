/*
 * Routes page navigation in a WebView. Ordinary links fall through to the WebView, while tel,
 * weixin and alipays links are handed to other apps through a view intent started from the
 * context. shouldOverrideUrlLoading picks the branch by the URI scheme. The weixin and alipays
 * branches first ask the package manager whether the target package is installed, and call
 * remindAppNotInstalled with a string resource if it is not. Subclasses can replace the launch
 * methods, handleScheme and remindAppNotInstalled; page start, finish and errors are only logged.
 */
package com.ixtatia.mycar.screen.leafpage.spa.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.isApplicationInstall
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * Supports processing of normal urls and other specific schemes like "tel", "weixin", "alipays".
 * Use [launchTel] to handle telephone call.
 * Use [launchWeChat] to handle weixin wechat service.
 * Use [launchAliPay] to handle alipays payment service.
 * Use [handleScheme] to process any other schemes.
 * by default the above will be overridden by [shouldOverrideUrlLoading]
 */
open class SpaWebViewClient(
    private val context: Context?
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        view?.run {
            MyStarLogger.d("WebView onPageStarted url: $url")
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        view?.run {
            MyStarLogger.d("WebView onPageFinished title: $title, url: $url")
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        view?.run {
            MyStarLogger.e("WebView onReceivedError code: ${error?.errorCode}, msg: ${error?.description}")
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A request without a URL goes to the default handling instead of the scheme checks.
        val uri = request?.url ?: return super.shouldOverrideUrlLoading(view, request)
        // Schemes are matched exactly, so a null scheme or a differently cased one such as TEL
        // reaches handleScheme. The three known schemes always return true, so the WebView never
        // loads them, even when no app was started.
        return when (uri.scheme) {
            SCHEME_TEL -> launchTel(uri).let { true }
            SCHEME_WEIXIN -> launchWeChat(uri).let { true }
            SCHEME_ALIPAYS -> launchAliPay(uri).let { true }
            else -> handleScheme(uri)
        }
    }


    open fun launchTel(uri: Uri) {
        startAppByUri(uri)
        MyStarLogger.d("WebView launch Tel: $uri")
    }

    open fun launchWeChat(uri: Uri) {
        launchApp(uri, PACKAGE_NAME_WECHAT, R.string.mystar_leafpage_zev_mercedesme_charging_navinfospa_wechatnotinstall_error)
        MyStarLogger.d("WebView launch WeChat: $uri")
    }

    open fun launchAliPay(uri: Uri) {
        launchApp(uri, PACKAGE_NAME_ALIPAY, R.string.mystar_leafpage_zev_mercedesme_charging_navinfospa_alipaynotinstall_error)
        MyStarLogger.d("WebView launch AliPay: $uri")
    }

    /**
     * There are three outcomes: an installed package starts the app, a missing one shows the
     * reminder, and a null context yields null, so nothing happens.
     */
    private fun launchApp(uri: Uri, packageName: String, notInstalled: Int) {
        when (context?.packageManager?.isApplicationInstall(packageName)) {
            true -> startAppByUri(uri)
            false -> remindAppNotInstalled(notInstalled)
            else -> Unit
        }
    }

    private fun startAppByUri(uri: Uri) {
        // Nothing is started when the context is null.
        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())))
    }

    open fun handleScheme(uri: Uri): Boolean {
        return false
    }

    open fun remindAppNotInstalled(@StringRes notInstalled: Int) {

    }

    companion object {
        private const val SCHEME_TEL = "tel"
        private const val SCHEME_WEIXIN = "weixin"
        private const val SCHEME_ALIPAYS = "alipays"

        private const val PACKAGE_NAME_WECHAT = "com.tencent.mm"
        private const val PACKAGE_NAME_ALIPAY = "com.eg.android.AlipayGphone"
    }

}
