/*
 * A WebView that renders a message's HTML against the base URL from the injected endpoint and
 * records whether content has been loaded. Every loadDataWithBaseURL call, including the one from
 * loadMessageDetail, sets hasData to true. Only clear() resets it, and clear() leaves the loaded
 * page itself untouched.
 */
package com.ixtatia.mbreachmekit.core.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitEndpoint
import com.ixtatia.mbreachmekit.data.di.ZalriDexKoinComponent
import com.ixtatia.mbreachmekit.domain.model.MessageDetail
import org.koin.core.component.inject

class ZalriDexWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), ZalriDexKoinComponent {

    /**
     * Resolved through Koin on first use; baseUrl then calls endpoint.url() again on every read.
     */
    private val endpoint by inject<MBZalriDexKitEndpoint>()
    private val baseUrl get() = endpoint.url()

    var hasData = false

    override fun loadDataWithBaseURL(
        baseUrl: String?,
        data: String,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?
    ) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        hasData = true
    }

    fun loadMessageDetail(messageDetail: MessageDetail) {
        // Relative links and resources in the HTML resolve against the endpoint URL, and the empty
        // history URL is passed as is.
        loadDataWithBaseURL(baseUrl, messageDetail.htmlContent, MIME_TYPE_HTML, ENCODING_WEB_CONTENT, "");
    }

    fun clear() {
        hasData = false
    }

    companion object {

        const val MIME_TYPE_HTML: String = "text/html"
        const val ENCODING_WEB_CONTENT = "utf-8"
    }
}
