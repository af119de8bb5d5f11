/*
 * Intercepts navigation in the beta program web view: URLs containing ".pdf" reload through an
 * embedded document viewer, all other links open in an outside app chosen by the user, and pages
 * that finish with zero content height are reloaded.
 */
package com.ixtatia.mycar.leafpage.betaprogram

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class BetaProgramWebViewClient : WebViewClient() {

    companion object {
        private const val PDF = ".pdf"
        private const val HTTPS = "https"
        private const val GOOGLE_URL = "https://docs.google.com/gview?embedded=true&url="
    }

    /**
     * Returning true stops the WebView from loading the request itself; a null request or URL
     * falls back to the default.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.url?.let { uri ->
            val url = uri.toString()
            // Matches ".pdf" anywhere in the URL, not only at the end.
            val lastIndexOfPdf = url.lastIndexOf(PDF)
            var isPdfURL = false
            if (lastIndexOfPdf != -1) {
                isPdfURL = true
            }
            if (isPdfURL) {
                // PDFs are shown through the Google Docs viewer inside the web view
                val startIndex = url.lastIndexOf(HTTPS).coerceAtLeast(0)
                val lastIndex = lastIndexOfPdf + 3
                val pdfURL = url.slice(startIndex..lastIndex)
                view?.loadUrl(GOOGLE_URL + Uri.encode(pdfURL))
            } else {
                // Any other link is handed to an external app
                val intent = Intent(Intent.ACTION_VIEW, uri)
                view?.context?.startActivity(Intent.createChooser(intent, ""))
            }
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Reload pages that finished without any content
        if (view != null && view.contentHeight == 0)
            view.reload()
        else
            super.onPageFinished(view, url)
    }
}
