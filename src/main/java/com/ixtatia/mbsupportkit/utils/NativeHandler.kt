/*
 * Receives JSON status messages from a WebView script and turns them into the four constructor
 * callbacks. `sendEvent` checks the ready flag, unread count and state in turn, so one message can
 * fire more than one callback. Ready, unread and maximize callbacks are posted to the main looper,
 * because JavaScript interface calls arrive on a WebView background thread. The `lastState` and
 * `lastUpdateTime` fields carry over between messages to filter out minimize events.
 */
package com.ixtatia.mbsupportkit.utils

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.ixtatia.mbloggerkit.MBLoggerKit
import org.json.JSONObject

internal class NativeHandler(
    private val onUnread: (Int) -> Unit,
    private val onMinimize: () -> Unit,
    private val onWebViewReady: () -> Unit,
    private val onMaximized: () -> Unit,
) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var lastUpdateTime: Long = System.currentTimeMillis()
    /**
     * Empty until the first maximize arrives; only a maximize event sets it.
     */
    private var lastState: String = EMPTY_STRING

    @JavascriptInterface
    fun sendEvent(message: String) {
        MBLoggerKit.d("MVA WebView State: $message", tag = "rssm")
        try {
            val json = JSONObject(message)
            if (json.optBoolean(KEY_API_READY, false)) {
                MBLoggerKit.i("WebView API is ready", tag = "rssm")
                mainHandler.post { onWebViewReady() }
            }
            // A missing, zero or negative count gives null, so no callback runs. For example,
            // `"unread":3` posts `onUnread(3)`.
            val unread = json.optInt(KEY_UNREAD, 0).takeIf { it > 0 }
            unread?.let {
                MBLoggerKit.d("MVA Unread messages count: $it", tag = "rssm")
                mainHandler.post { onUnread(it) }
            }
            if (json.optString(KEY_STATE) == STATE_MAXIMIZED) {
                MBLoggerKit.i("MVA WebView Widget maximized", tag = "rssm")
                lastState = STATE_MINIMIZED
                // This timestamp starts the minimize cooldown checked below.
                lastUpdateTime = System.currentTimeMillis()
                mainHandler.post { onMaximized() }
            }
            if (json.optString(KEY_STATE) == STATE_MINIMIZED) {
                // Ignore minimize events before the first maximize or right after one
                val minimizeCooldown = (System.currentTimeMillis() - lastUpdateTime) < MINIMIZE_DELAY_THRESHOLD_MS
                // Since a maximize is the only thing that sets `lastState`, a minimize is dropped
                // if no maximize has been seen, or if it comes within 50 ms of the last maximize.
                // For example, a maximize at t=1000 and a minimize at t=1030 gives a 30 ms gap, so
                // it is ignored. At t=1080 it goes through.
                if (lastState == EMPTY_STRING || (lastState == STATE_MINIMIZED && minimizeCooldown)) {
                    return
                }
                MBLoggerKit.i("MVA WebView Widget minimized", tag = "rssm")
                // Not posted to the main looper, so it runs on the thread that delivered the
                // message.
                onMinimize()
            }
            if (json.optString(KEY_STATE) == STATE_HIDDEN) {
                MBLoggerKit.i("MVA WebView Widget hidden", tag = "rssm")
            }
        } catch (e: Exception) {
            // Text that is not a JSON object fails in the `JSONObject` constructor, so no callback
            // runs for it.
            MBLoggerKit.e("MVA WebView Failed to parse message: $message", throwable = e, tag = "rssm")
        }
    }

    internal companion object {
        private const val KEY_STATE = "state"
        private const val KEY_API_READY = "apiReady"
        private const val KEY_UNREAD = "unread"
        private const val STATE_MAXIMIZED = "maximized"
        private const val STATE_MINIMIZED = "minimized"
        private const val STATE_HIDDEN = "hidden"
        private const val EMPTY_STRING = ""
        /**
         * The cooldown is in milliseconds.
         */
        private const val MINIMIZE_DELAY_THRESHOLD_MS = 50L
    }
}
