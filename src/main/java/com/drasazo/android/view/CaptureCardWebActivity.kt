/*
 * Hosts the payment service's web card form. onCreate builds a web view, registers the Bridge
 * under the interface name and loads the URL that formUrl builds from the launch extras. The page
 * calls the bridge's success, error or close method: success and error JSON go through ModelMapper
 * into onFormResult, which maps the result onto RETURN_ASSET, RETURN_ERROR or RETURN_THROWABLE
 * with RESULT_OK, while close ends with RESULT_CANCELED. startForResult sets the extras that
 * formUrl reads.
 */
package com.drasazo.android.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import com.drasazo.android.Either
import com.drasazo.android.Error
import com.drasazo.android.api.mapper.ModelMapper
import java.util.Locale
import org.json.JSONObject

/**
 * The payment service's web card form (older entry API): the form wrapper page of the merchant's integration in a
 * web view. The form hands the stored card (or the service's error) back as JSON through the JavaScript bridge; the
 * screen ends with the card ("RETURN_ASSET") or the error, or cancelled when the form is closed.
 */
class CaptureCardWebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = ThreedsIFrameBuilder.createWebView(this)
        // The name must match the object the page script calls, and it is registered before
        // loadUrl so the loaded page has it.
        webView.addJavascriptInterface(Bridge(), JAVASCRIPT_INTERFACE)
        setContentView(webView)
        webView.loadUrl(formUrl(intent))
    }

    internal fun onFormResult(json: String, isError: Boolean) {
        // The bridge method that fires chooses the parser; both return an Either, so one mapping
        // serves both.
        val result = if (isError) ModelMapper.parseError(json) else ModelMapper.parseAsset(json)
        val data = Intent()
        when (result) {
            is Either.Value -> data.putExtra("RETURN_ASSET", result.right)
            is Either.Error -> when (val error = result.left) {
                is Error.BackendError -> data.putExtra("RETURN_ERROR", error.error)
                is Error.RuntimeError -> data.putExtra("RETURN_THROWABLE", error.throwable)
            }
        }
        // RESULT_OK is set for errors as well; the caller tells them apart by the extra.
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * WebView calls JavascriptInterface methods on a background thread, so each one posts its work
     * to the UI thread.
     */
    private inner class Bridge {
        @JavascriptInterface
        fun drasaZoSuccessCallback(assetJson: String) = runOnUiThread { onFormResult(assetJson, false) }

        @JavascriptInterface
        fun drasaZoErrorCallback(errorJson: String) = runOnUiThread { onFormResult(errorJson, true) }

        @JavascriptInterface
        fun drasaZoCloseCallback() = runOnUiThread {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    companion object {
        private const val JAVASCRIPT_INTERFACE = "drasazo_android_sdk"
        private const val EXTRA_TOKEN = "com.drasazo.android.EXTRA_TOKEN"
        private const val EXTRA_URL = "com.drasazo.android.EXTRA_URL"
        private const val EXTRA_INTEGRATION_ID = "com.drasazo.android.EXTRA_INTEGRATION_ID"
        private const val EXTRA_LOCALE = "com.drasazo.android.EXTRA_LOCALE"

        /** The form wrapper page with its parameters: the integration's form script, the init token and locale. */
        internal fun formUrl(intent: Intent): String {
            val baseUri = intent.getStringExtra(EXTRA_URL).orEmpty()
            // Paths are joined to the base URI without a separator, so an integration id "abc"
            // gives the base URI followed by "integrations/abc/library.js", which forms a path
            // only when the base URI ends with a slash.
            val param = JSONObject()
                .put("jsUrl", baseUri + "integrations/${intent.getStringExtra(EXTRA_INTEGRATION_ID)}/library.js")
                .put("initToken", intent.getStringExtra(EXTRA_TOKEN))
                .put("locale", intent.getStringExtra(EXTRA_LOCALE))
            // The JSON travels URL-safe Base64 encoded, without padding or line breaks, so it fits
            // in a single query value.
            return Uri.parse(baseUri).buildUpon()
                .appendEncodedPath("integrations/ccFormWrapper")
                .appendQueryParameter(
                    "param",
                    Base64.encodeToString(param.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
                )
                .build().toString()
        }

        /**
         * The locale is stored as a language tag, which formUrl passes on unchanged.
         */
        fun startForResult(
            activity: Activity,
            paymentsToken: String,
            baseUri: String,
            integrationId: String,
            locale: Locale,
            requestCode: Int
        ) = activity.startActivityForResult(
            Intent(activity, CaptureCardWebActivity::class.java)
                .putExtra(EXTRA_TOKEN, paymentsToken)
                .putExtra(EXTRA_URL, baseUri)
                .putExtra(EXTRA_INTEGRATION_ID, integrationId)
                .putExtra(EXTRA_LOCALE, locale.toLanguageTag()),
            requestCode
        )
    }
}
