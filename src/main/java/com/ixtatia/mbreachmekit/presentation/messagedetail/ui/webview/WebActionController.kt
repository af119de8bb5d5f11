/*
 * Contract for the JavaScript action bridge: it holds the current MessageDetail and manages
 * listener registration. Its listeners receive action results as script strings, success or error
 * signals, message clicks and page-load completion.
 */
package com.ixtatia.mbreachmekit.presentation.messagedetail.ui.webview

import android.webkit.JavascriptInterface
import com.ixtatia.mbreachmekit.domain.model.MessageDetail
import com.ixtatia.mbreachmekit.domain.model.WebClickActionRequest

interface WebActionController {
    var messageDetail: MessageDetail?

    @JavascriptInterface
    fun registerListener(observer: WebActionControllerListener)

    @JavascriptInterface
    fun unregisterListener(observer: WebActionControllerListener)

    interface WebActionControllerListener {
        fun onMessageActionRequestSuccess()
        fun onMessageActionRequestError()
        // Receives a script string built from an action response.
        fun onActionResult(actionResultScript: String)
        fun onMessageClicked(clickActionRequest: WebClickActionRequest)
        fun onMessageLoaded()
    }
}
