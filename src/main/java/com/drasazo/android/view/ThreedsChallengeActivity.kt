package com.drasazo.android.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.drasazo.android.api.service.FetchThreedsTransactionService
import com.drasazo.android.api.threeds.ThreedsFlow

/**
 * The 3-D Secure challenge page of the older entry API: the issuer's page (3-D Secure 1 redirect) or the challenge
 * form (3-D Secure 2) in a web view. [com.drasazo.android.api.threeds.ThreedsFlow] polls the transaction meanwhile
 * and closes this screen (its request code) once the transaction is decided: the screen binds the flow's polling
 * service while it is shown.
 */
class ThreedsChallengeActivity : AppCompatActivity() {

    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindService(
            Intent(this, FetchThreedsTransactionService::class.java),
            ThreedsFlow.fetchServiceConnection,
            Context.BIND_AUTO_CREATE
        )
        val webView = ThreedsIFrameBuilder.createWebView(this)
        setContentView(webView)
        this.webView = webView
        if (savedInstanceState != null && webView.restoreState(savedInstanceState) != null) return
        val html = intent.getStringExtra(EXTRA_HTML)
        if (html != null) {
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        } else {
            intent.getStringExtra(EXTRA_URL)?.let(webView::loadUrl)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.saveState(outState)
    }

    override fun onDestroy() {
        unbindService(ThreedsFlow.fetchServiceConnection)
        super.onDestroy()
    }

    companion object {
        /** The request code that ThreedsFlow finishes this screen with. */
        const val REQUEST_CODE = 1153
        private const val EXTRA_URL = "com.drasazo.android.EXTRA_CHALLENGE_URL"
        private const val EXTRA_HTML = "com.drasazo.android.EXTRA_CHALLENGE_HTML"

        fun start(activity: Activity, redirectUrl: String) = activity.startActivityForResult(
            Intent(activity, ThreedsChallengeActivity::class.java).putExtra(EXTRA_URL, redirectUrl), REQUEST_CODE
        )

        fun startWithHtml(activity: Activity, html: String) = activity.startActivityForResult(
            Intent(activity, ThreedsChallengeActivity::class.java).putExtra(EXTRA_HTML, html), REQUEST_CODE
        )
    }
}
