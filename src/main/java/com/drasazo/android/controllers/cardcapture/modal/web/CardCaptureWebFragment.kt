/*
 * Hosts the card capture web page in one WebView that onCreate builds and the retained fragment
 * keeps, moving it into each new binding root. The page reports back through JavaScript callbacks
 * registered under WEB_VIEW_HOOK. These pass parsed card results, errors or cancellation to the
 * view model and the shared flow state controller, but only while the loaded page has the same
 * scheme and authority as viewModel.url. Pages the script opens as new windows replace the main
 * WebView in the container until they close. applyParams must run before the view model is first
 * used, because its factory reads those arguments and that controller.
 */
package com.drasazo.android.controllers.cardcapture.modal.web

import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.os.Message
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import androidx.fragment.app.viewModels

import com.drasazo.android.controllers.cardcapture.CardCapturePrivateParams
import com.drasazo.android.controllers.cardcapture.router.CardCaptureFlowState
import com.drasazo.android.controllers.cardcapture.router.CardCaptureStatus
import com.drasazo.android.controllers.threeds.utils.NestedScrollWebView
import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.service.dto.parseCreditCard
import com.drasazo.android.data.service.dto.parseError
import com.drasazo.android.databinding.WebViewFragmentBinding
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.view.MPayFragment

import java.util.Locale

/**
 * Fragment hosting the card capture web page
 */
internal class CardCaptureWebFragment : MPayFragment() {

    companion object {
        private const val KEY_CARD_INPUT_PARAMS = "CardInputParams"
        private const val WEB_VIEW_HOOK = "webview_return_hook"
    }

    /**
     * Built lazily on first access. The two !! operators throw if applyParams has not supplied the
     * parcelable or the controller. Both SDK branches read the same key; from API 33 the typed
     * overload is used.
     */
    private val viewModel by viewModels<CardCaptureWebViewModel> {
        CardCaptureWebViewModel.getFactory(params = requireArguments().run {
            if (SDK_INT >= TIRAMISU) {
                getParcelable(
                    KEY_CARD_INPUT_PARAMS,
                    CardCapturePrivateParams::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                getParcelable(KEY_CARD_INPUT_PARAMS) as? CardCapturePrivateParams
            }
        }!!,
            viewStateControllerProvider = { initialCardCaptureStateController!! }
        )
    }

    override fun applyParams(
        params: Parcelable?,
        viewStateController: ViewStateController<*>?
    ) {
        arguments = Bundle().apply {
            putParcelable(KEY_CARD_INPUT_PARAMS, params)
        }

        // Unchecked cast: whatever controller is passed in is treated as holding
        // CardCaptureFlowState.
        initialCardCaptureStateController = viewStateController as ViewStateController<CardCaptureFlowState>
    }

    private var initialCardCaptureStateController: ViewStateController<CardCaptureFlowState>? = null
    private var webView: WebView? = null
    /**
     * Wraps the context the WebView was built with, so its base can be switched between the
     * attached host and the application context.
     */
    private var webViewContext: MutableContextWrapper? = null
    @Volatile
    private var bridgeEnabled: Boolean = false
    private lateinit var popupWebView: WebView
    private lateinit var binding: WebViewFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = MutableContextWrapper(requireContext()).also { webViewContext = it }
        initWebView(NestedScrollWebView(context).also {
            webView = it
        })
        // Keeps this instance, with its WebView and loaded page, across configuration changes, so
        // onCreate does not run again and the URL is loaded only once.
        retainInstance = true
        webView?.loadUrl(viewModel.url)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Points the WebView's context at the newly attached host.
        webViewContext?.setBaseContext(context)
    }

    override fun onDetach() {
        // Replaces the detached host with its application context, so the retained WebView stops
        // referencing that host.
        webViewContext?.let { it.setBaseContext(it.baseContext.applicationContext) }
        super.onDetach()
    }

    override fun onDestroy() {
        webView?.destroy()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewFragmentBinding.inflate(inflater)
        // With a retained instance, the WebView may still be attached to the previous view's root.
        // Adding a view that already has a parent throws, so it is detached first.
        val webView = webView
        val parent = webView?.parent as? ViewGroup
        if (webView != null && parent != null) {
            parent.removeView(webView)
        }
        binding.root.addView(webView)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Here we just pass failed states
     */
    @Suppress("unused")
    @JavascriptInterface
    fun initFailure(message: String) {
        // Each bridge method returns early unless the current page passed isCardCaptureOrigin in
        // onPageStarted.
        if (!bridgeEnabled) return
        viewModel.handleApiError(MpayError.Generic(message, ErrorCategory.NON_USER_ACTIONABLE_ERROR))
    }

    @Suppress("unused")
    @JavascriptInterface
    fun apiError(payload: String) {
        if (!bridgeEnabled) return
        viewModel.handleApiError(payload.parseError())
    }

    @Suppress("unused")
    @JavascriptInterface
    fun apiSuccess(payload: String) {
        if (!bridgeEnabled) return
        // On success the parsed card goes to the view model. On failure the same payload is parsed
        // again as an error.
        payload.parseCreditCard().apply {
            if (isSuccess) {
                viewModel.handleApiSuccess(getOrThrow())
            } else {
                viewModel.handleApiError(payload.parseError())
            }
        }
    }

    @Suppress("unused")
    @JavascriptInterface
    fun closeButtonCallback() {
        if (!bridgeEnabled) return
        handleCancelled()
    }

    /**
     * Returns true only when the scheme and the authority (host plus port) match viewModel.url,
     * ignoring case. The path is not compared. A null url, or a viewModel.url without a scheme or
     * authority, gives false.
     */
    private fun isCardCaptureOrigin(url: String?): Boolean {
        if (url == null) return false
        val expected = Uri.parse(viewModel.url)
        val actual = Uri.parse(url)
        return expected.scheme != null && expected.authority != null &&
            expected.scheme.equals(actual.scheme, ignoreCase = true) &&
            expected.authority.equals(actual.authority, ignoreCase = true)
    }


    /**
     * Writes back a copy of the current flow state with status Cancel and error cleared. The cast
     * assumes the controller holds CardCaptureFlowState.
     */
    private fun handleCancelled() {
        viewModel.cardCaptureStateController.run {
            (state.value as CardCaptureFlowState).apply {
                setState(
                    copy(
                        status = CardCaptureStatus.Cancel,
                        error = null,
                    )
                )
            }
        }
    }

    private fun initWebView(webView: WebView) {
        webView.run {
            id = View.generateViewId()
            // Stays hidden until a page finishes loading; onPageFinished then shows it.
            visibility = View.GONE
            layoutParams =
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                }

            settings.apply {
                this.javaScriptEnabled = true
                this.javaScriptCanOpenWindowsAutomatically = true
                this.setSupportMultipleWindows(true)
            }
            // Handles the page's requests to open a new window by building a popup. Returning true
            // tells the WebView that a window is being created.
            webChromeClient = object : WebChromeClient() {
                override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                    if (resultMsg != null) openPopUpWebView(resultMsg)
                    return true
                }
            }
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    // Recomputed at the start of each page load, so a page from any other origin
                    // has the bridge switched off.
                    bridgeEnabled = isCardCaptureOrigin(url)
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    view.visibility = View.VISIBLE
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                ): Boolean {
                    // A path such as /terms.PDF lowercases to end in "pdf", so it is handed to
                    // another app with ACTION_VIEW. Returning true stops the WebView from loading
                    // it, while false lets every other URL load in place.
                    if (request.url.path?.lowercase(Locale.US)?.endsWith("pdf") == true) {
                        startActivity(Intent(Intent.ACTION_VIEW, request.url))
                        return true
                    }

                    return false
                }
            }

            // Exposes this fragment's @JavascriptInterface methods to page script under the name
            // in WEB_VIEW_HOOK.
            addJavascriptInterface(this@CardCaptureWebFragment, WEB_VIEW_HOOK)
        }
    }

    /**
     * Completes a window-creation request. A new WebView is added to the container and the main
     * one is hidden. Setting it on the transport before sendToTarget makes the new window load
     * into it. A message whose obj is not a WebViewTransport is ignored.
     */
    private fun openPopUpWebView(resultMsg: Message) {
        (resultMsg.obj as? WebView.WebViewTransport)?.let { transport ->
            popupWebView = WebView(requireContext())
            popupWebView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            popupWebView.settings.apply {
                this.javaScriptEnabled = true
                this.javaScriptCanOpenWindowsAutomatically = true
                this.setSupportMultipleWindows(true)
            }
            popupWebView.webViewClient = WebViewClient()
            popupWebView.webChromeClient = object : WebChromeClient() {
                override fun onCloseWindow(window: WebView?) {
                    super.onCloseWindow(window)
                    closePopupWindow()
                }
            }
            // A download started in the popup is opened by another app, and the popup then closes.
            popupWebView.setDownloadListener { url, _, _, _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                this.closePopupWindow()
            }
            binding.webViewContainerRoot.addView(popupWebView)
            webView?.visibility = View.GONE
            transport.webView = popupWebView
            resultMsg.sendToTarget()
        }
    }

    /**
     * Undoes openPopUpWebView. popupWebView is lateinit, so this must run only after a popup
     * exists, which holds for its callers, the popup's own callbacks. Loading about:blank first
     * stops the page before it is destroyed.
     */
    private fun closePopupWindow() {
        webView?.visibility = View.VISIBLE
        binding.webViewContainerRoot.removeView(popupWebView)
        popupWebView.loadUrl("about:blank")
        popupWebView.destroy()
    }
}
