/*
 * Bridges JavaScript in a message WebView to the message service and to registered listeners.
 * apiMessageActionRequest parses a JSON action, stamps it with the current messageDetail's
 * messageKey and passes it to doAction. The success or failure callback then sends an
 * apiResponse(...) script through onActionResult and afterwards signals success or error.
 * messageClick and messageLoaded forward page events. The listener list is locked on itself, and
 * each dispatch iterates over a snapshot copy, so listeners can register or unregister during
 * callbacks.
 */
package com.ixtatia.mbreachmekit.presentation.messagedetail.ui.webview

import android.webkit.JavascriptInterface
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbreachmekit.data.network.model.ActionResponseError
import com.ixtatia.mbreachmekit.domain.api.InternalMessageService
import com.ixtatia.mbreachmekit.domain.model.MessageDetail
import com.ixtatia.mbreachmekit.domain.model.WebActionRequest
import com.ixtatia.mbreachmekit.domain.model.WebActionResponse
import com.ixtatia.mbreachmekit.domain.model.WebClickActionRequest
import com.google.gson.Gson

internal class JavaScriptWebActionController(
    val messageService: InternalMessageService
) : WebActionController {

    /**
     * Must be set before apiMessageActionRequest is called; while it or its messageKey is null,
     * action requests are dropped.
     */
    override var messageDetail: MessageDetail? = null
    /**
     * Touched by JavaScript bridge calls and by register or unregister calls, so every access
     * synchronizes on this list.
     */
    private val listeners: ArrayList<WebActionController.WebActionControllerListener> = ArrayList()


    private companion object {

        // The Unit result is ignored. All listeners first get the response script, then a second
        // pass gives every listener onMessageActionRequestSuccess.
        fun handleActionDone(request: WebActionRequest, controller: JavaScriptWebActionController, unit: Unit) {
            MBLoggerKit.i("Action done ${request.action}")

            //trigger success in WebView
            val response = WebActionResponse(request.requestId)

            synchronized(controller.listeners) { controller.listeners.toList() }.forEach {
                it.onActionResult(buildApiResponseScript(response))
            }
            synchronized(controller.listeners) { controller.listeners.toList() }.forEach {
                it.onMessageActionRequestSuccess()
            }
        }

        // The WebView receives an ActionResponseError carrying "-1", the action name and the
        // request id, so the page can match the failure to its request.
        fun handleActionFailed(
            request: WebActionRequest,
            controller: JavaScriptWebActionController,
            throwable: Throwable,
            clazz: Class<*>
        ) {
            MBLoggerKit.e("Failed to do action ${request.action}")
            val responseError = WebActionResponse(
                request.requestId,
                ActionResponseError("", "-1", request.action.name, request.requestId, emptyList())
            )

            //trigger error in WebView
            synchronized(controller.listeners) { controller.listeners.toList() }.forEach {
                it.onActionResult(
                    buildApiResponseScript(responseError),

                    )
            }
            synchronized(controller.listeners) { controller.listeners.toList() }.forEach {
                it.onMessageActionRequestError()
            }
        }

        // The JSON is embedded in a single-quoted JavaScript string literal, for example
        // apiResponse('{...}').
        fun buildApiResponseScript(response: WebActionResponse) =
            "apiResponse('${Gson().toJson(response)}')"


    }

    @JavascriptInterface
    fun apiMessageActionRequest(webActionRequestString: String) {
        // The request is dropped before parsing when no messageKey is available. Any messageKey in
        // the parsed JSON is overwritten with the current one.
        messageDetail?.messageKey
            ?.let { messageKey ->
                Gson().fromJson(webActionRequestString, WebActionRequest::class.java)
                    .copy(messageKey = messageKey)
            }?.let { request ->
                messageService.doAction(
                    request,
                    { handleActionDone(request, this, it) },
                    { throwable, clazz -> handleActionFailed(request, this, throwable, clazz) }
                )
            }
    }

    @JavascriptInterface
    fun messageClick(requestString: String) {
        // The parsed click request goes to every registered listener through onMessageClicked.
        val request: WebClickActionRequest = Gson().fromJson(requestString, WebClickActionRequest::class.java)
        synchronized(listeners) { listeners.toList() }.forEach { it.onMessageClicked(request) }
    }


    @JavascriptInterface
    fun messageLoaded(requestString: String) {
        synchronized(listeners) { listeners.toList() }.forEach { it.onMessageLoaded() }
    }

    /**
     * A duplicate registration is logged and ignored, so each listener is notified once per event.
     */
    override fun registerListener(observer: WebActionController.WebActionControllerListener) {
        synchronized(listeners) {
            if (listeners.contains(observer)) {
                MBLoggerKit.i("observer already registered")
            } else {
                listeners.add(observer)
            }
        }
    }

    override fun unregisterListener(observer: WebActionController.WebActionControllerListener) {
        // Only the removal runs under the lock; the log for an unknown observer happens outside
        // it.
        if (!synchronized(listeners) { listeners.remove(observer) }) {
            MBLoggerKit.i("observer wasn't registered")
        }
    }

}
