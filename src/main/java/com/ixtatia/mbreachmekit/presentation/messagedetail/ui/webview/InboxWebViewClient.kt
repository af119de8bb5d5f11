/*
 * Drives a WebView that shows a message detail. Https requests are answered from a WebCache file,
 * keyed by the URL and the message's eTag, when a MIME type can be derived from the URL's
 * extension; any other request falls through to the default loader. Load errors are reported
 * through the callback's onResourceNotLoaded. Every link navigation is handed to an external
 * chooser and reported via onOpenUrl instead of loading inside the WebView.
 */
package com.ixtatia.mbreachmekit.presentation.messagedetail.ui.webview

import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixtatia.mbreachmekit.domain.cache.WebCache
import com.ixtatia.mbreachmekit.domain.model.MessageDetail
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.Locale

internal class InboxWebViewClient(
    private val webCache: WebCache,
    private val callback: InboxWebViewCallback,
    private val messageDetail: MessageDetail
) : WebViewClient() {

    interface InboxWebViewCallback {
        fun onResourceNotLoaded()
        fun onOpenUrl(url: Uri)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Called for failed subresources as well as the main page, so any failed resource triggers
        // onResourceNotLoaded.
        callback.onResourceNotLoaded()
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        // HTTP error responses are not passed on to the callback.
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // Only https URLs are looked up in the cache; other schemes and a null request go straight
        // to the default handling.
        val url = request?.url?.takeIf { it.toString().startsWith("https://") }
        if (url != null) {
            val cachedResource = webCache.load(url, messageDetail.eTag)
            if (cachedResource != null) {
                try {
                    val mimeTypeMap: MimeTypeMap = MimeTypeMap.getSingleton()
                    val extension: String = MimeTypeMap.getFileExtensionFromUrl(url.toString())
                    // The extension is lowercased, so a URL ending in .PNG gives png and resolves
                    // to image/png.
                    val mimeType: String? = mimeTypeMap.getMimeTypeFromExtension(extension.lowercase(Locale.getDefault()))

                    // Note: MimeType can be null if file type cannot be determined from file extension
                    if (mimeType != null) {
                        val stream: InputStream = FileInputStream(cachedResource)
                        // The cached file is served as a 200 response with a wildcard
                        // Access-Control-Allow-Origin header, so cross-origin reads from the page
                        // are not blocked.
                        return WebResourceResponse(
                            mimeType, "UTF-8", 200, "OK",
                            HashMap<String, String>().apply { put("Access-Control-Allow-Origin", "*") },
                            stream
                        )
                    }
                } catch (e: FileNotFoundException) {
                    e.stackTrace
                }
            }
        }

        // Reached on a cache miss, an unknown MIME type or a missing file; the default response is
        // null, which lets the WebView fetch the resource itself.
        return super.shouldInterceptRequest(view, request)
    }

    /**
     * For any non-null URL this opens an ACTION_VIEW chooser and then notifies the callback; it
     * returns true even when the request is null.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.url?.let { uri ->
            val intent = Intent(Intent.ACTION_VIEW, uri)
            view?.context?.startActivity(Intent.createChooser(intent, ""))
            callback.onOpenUrl(uri)
        }
        return true // Return true to stop WebView from loading the URL
    }
}
