/*
 * Shows PayPal's approval page. onCreate fetches the payment's transaction on the IO dispatcher,
 * takes forwardUrl.redirectUrl and loads that page in the web view; the page answers through the
 * Bridge. Approval ends with RESULT_OK and RETURN_APPROVED, while a refusal, a missing page or a
 * failed request goes through finishWith, which also uses RESULT_OK but puts RETURN_ERROR or
 * RETURN_THROWABLE. The web view's state is saved with the instance state, so a recreated screen
 * resumes the page instead of fetching again.
 */
package com.drasazo.android.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.drasazo.android.Either
import com.drasazo.android.Error
import com.drasazo.android.utils.HttpClientFactory
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * PayPal's approval page of a payment (older entry API): the payment's transaction names the page
 * (`forwardUrl.redirectUrl`, relative to the base URI); the page tells through the JavaScript bridge whether the payer
 * approved. Approval ends the screen with RESULT_OK, a refusal or a failed request with the error.
 */
class PayPalPaymentApprovalActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = ThreedsIFrameBuilder.createWebView(this)
        webView.addJavascriptInterface(Bridge(), JAVASCRIPT_INTERFACE)
        setContentView(webView)
        // restoreState returns null when nothing could be restored, and then the transaction is
        // fetched anew.
        if (savedInstanceState != null && webView.restoreState(savedInstanceState) != null) return
        val baseUri = intent.getStringExtra(EXTRA_BASE_URI).orEmpty()
        val paymentId = intent.getStringExtra(EXTRA_PAYMENT_ID).orEmpty()
        lifecycleScope.launch {
            val transaction = withContext(Dispatchers.IO) {
                HttpClientFactory.createHttpClient()
                    .getJson(baseUri + "paypal/transactions/" + paymentId, null, JsonObject::class.java)
            }
            when (transaction) {
                is Either.Value -> {
                    // An absent forwardUrl or redirectUrl gives null, which ends the screen with
                    // an error.
                    val page = transaction.right.getAsJsonObject("forwardUrl")?.get("redirectUrl")?.asString
                    if (page == null) finishWith(Error.RuntimeError.GenericError(IllegalStateException("no approval page")))
                    else webView.loadUrl(if (page.startsWith("http")) page else baseUri + page)
                }
                is Either.Error -> finishWith(transaction.left)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }

    private fun finishWith(error: Error) {
        val data = Intent()
        when (error) {
            is Error.BackendError -> data.putExtra("RETURN_ERROR", error.error)
            is Error.RuntimeError -> data.putExtra("RETURN_THROWABLE", error.throwable)
        }
        // RESULT_OK is set for errors as well; only RETURN_ERROR or RETURN_THROWABLE marks the
        // failure.
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * WebView calls these methods on a background thread, so each one posts its work to the UI
     * thread.
     */
    private inner class Bridge {
        @JavascriptInterface
        fun drasaZoSuccessCallback(message: String?) = runOnUiThread {
            // The page's message is passed on as given, even when it is null.
            setResult(Activity.RESULT_OK, Intent().putExtra("RETURN_APPROVED", message))
            finish()
        }

        @JavascriptInterface
        fun drasaZoErrorCallback(message: String?) = runOnUiThread {
            finishWith(Error.RuntimeError.GenericError(IllegalStateException("PayPal payment not approved: $message")))
        }
    }

    companion object {
        private const val JAVASCRIPT_INTERFACE = "drasazo_android_sdk"
        private const val EXTRA_BASE_URI = "com.drasazo.android.EXTRA_URL"
        private const val EXTRA_PAYMENT_ID = "com.drasazo.android.EXTRA_PAYMENT_ID"

        /**
         * The base URI goes under the same extra key that the other screens of the older entry API
         * use.
         */
        fun startForResult(activity: Activity, paymentId: String, baseUri: String, requestCode: Int) =
            activity.startActivityForResult(
                Intent(activity, PayPalPaymentApprovalActivity::class.java)
                    .putExtra(EXTRA_PAYMENT_ID, paymentId).putExtra(EXTRA_BASE_URI, baseUri),
                requestCode
            )
    }
}
