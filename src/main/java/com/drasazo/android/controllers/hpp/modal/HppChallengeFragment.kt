/*
 * Runs a hosted payment page challenge inside a WebView and writes the page's success or error
 * result into a shared flow view state. Parameters arrive through applyParams as a Parcelable
 * stored in the arguments. onCreate builds the string provider and a WebView wrapped in a
 * MutableContextWrapper. Because the instance is retained, onCreateView can reattach that same
 * WebView to each new layout, but it starts the flow only on first creation. Page script calls the
 * bridge in WebAppInterface, which stops polling and overwrites status and error through
 * overrideState. When enableRedirect is set, link navigation goes through a client that opens
 * outside apps.
 */
package com.drasazo.android.controllers.hpp.modal

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.MutableContextWrapper
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.MBDialogFragment
import com.drasazo.android.R
import com.drasazo.android.controllers.hpp.HppFlowPrivateParams
import com.drasazo.android.controllers.hpp.router.HppFlowViewState
import com.drasazo.android.controllers.shared.transaction.TransactionStatus
import com.drasazo.android.controllers.threeds.utils.NestedScrollWebView
import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.databinding.WebViewFragmentBinding
import com.drasazo.android.utils.buildI18nProvider
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.text.CCStringProvider
import com.drasazo.android.utils.view.MPayFragment

import java.net.URISyntaxException

import kotlinx.coroutines.launch

internal class HppChallengeFragment : MPayFragment() {
    private var stringProvider: CCStringProvider? = null
    private var webView: WebView? = null
    private var hppFlowParams: HppFlowPrivateParams? = null
    /**
     * Holds the controller only until onCreate. It is copied into the view model only when the
     * view model has none, so after recreation the view model's existing controller wins.
     */
    var initialViewStateController: ViewStateController<HppFlowViewState>? = null

    /**
     * The factory force-unwraps the params read from the arguments. applyParams must therefore
     * have stored an HppFlowPrivateParams before the view model is first touched in onCreate, or a
     * NullPointerException is thrown. Its baseUri feeds the repository factory, whose transaction
     * status repository goes to the view model factory.
     */
    private val viewModel: HppChallengeViewModel by viewModels {
        val viewModelFactory =
            RepositoryFactory(requireArguments().let {
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed getParcelable overload is used. Older versions fall
                    // back to the untyped call plus a safe cast, which yields null for any other
                    // Parcelable type.
                    it.getParcelable(
                        KEY_PARAMS,
                        HppFlowPrivateParams::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>(KEY_PARAMS) as? HppFlowPrivateParams
                })!!.baseUri.uri
            }).transactionStatusRepository

        HppChallengeViewModel.getFactory(viewModelFactory)
    }

    override fun applyParams(
        params: Parcelable?,
        viewStateController: ViewStateController<*>?,
    ) {
        // Replaces any earlier arguments. A null params value is stored as is and makes every
        // later read of KEY_PARAMS yield null.
        val bundle = Bundle().apply { putParcelable(KEY_PARAMS, params) }
        arguments = bundle
        (viewStateController as? ViewStateController<HppFlowViewState>)?.let {
            // Generics are erased at runtime, so this safe cast checks only for
            // ViewStateController and not for its HppFlowViewState type argument.
            initialViewStateController = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set initial state controller if we have one
        if (viewModel.hppFlowViewStateController == null && initialViewStateController != null) {
            viewModel.hppFlowViewStateController = initialViewStateController
        }
        val privateParams = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_PARAMS, HppFlowPrivateParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(KEY_PARAMS) as? HppFlowPrivateParams
            }
        }

        // Without params the string provider stays null, and every stringProvider lookup below
        // (dialog texts, toast text) then yields null.
        privateParams?.let {
            stringProvider = CCStringProvider(
                buildI18nProvider(
                    it.locale,
                    it.i18nFileUrl,
                    it.translations,
                    layoutInflater.context,
                ),
            )
        }
        // This must be assigned before initWebView, which reads enableRedirect from it to choose
        // the WebView client.
        hppFlowParams = privateParams

        // Create the NestedScrollWebView
        webView = NestedScrollWebView(MutableContextWrapper(requireContext()))
        // With retainInstance set, onCreate and onDestroy are skipped across configuration
        // changes. This WebView therefore outlives each view hierarchy, and onCreateView
        // reattaches it every time.
        initWebView(webView!!)

        // Retain instance across configuration changes
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A view can have only one parent, and addView throws if the WebView is still inside an
        // earlier layout. So it is detached first, and its wrapper is repointed at the current
        // context before it is added.
        val binding = WebViewFragmentBinding.inflate(layoutInflater)

        (webView?.parent as? ViewGroup)?.removeView(webView)
        (webView?.context as? MutableContextWrapper)?.baseContext = requireContext()
        binding.root.addView(webView)

        val privateParams = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_PARAMS, HppFlowPrivateParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(KEY_PARAMS) as? HppFlowPrivateParams
            }
        }

        // Only trigger HPP flow on first creation
        if (savedInstanceState == null) {
            // After a restore the flow is not restarted; the view model and the retained WebView
            // keep the one already running.
            privateParams?.let {
                viewModel.startHppFlow(it)
            }
        }

        // Called on every view creation. Each call launches a collector tied to the new view
        // lifecycle.
        observeViewModel()
        return binding.root
    }

    private fun initWebView(webView: WebView) {
        webView.apply {
            id = View.generateViewId()
            minimumHeight = context.resources.getDimension(R.dimen.bottom_sheet_min_height).toInt()
            // The WebView stays hidden until a page finishes loading; both clients below switch it
            // to VISIBLE in onPageFinished.
            visibility = View.GONE
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            settings.apply {
                // JavaScript is required for the page to reach the bridge registered under
                // WEB_VIEW_HOOK.
                @Suppress("SetJavaScriptEnabled")
                javaScriptEnabled = true
                domStorageEnabled = true
                // With no cache, every challenge page is fetched fresh from the network.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
        }

        // When enableRedirect is false, or the params or configuration are null, a plain client is
        // used. It only reveals the view and leaves all navigation to the WebView itself.
        webView.webViewClient =
            if (hppFlowParams?.hppConfigurationParams?.enableRedirect == true) {
                getRedirectWebViewClient()
            } else {
                object : WebViewClient() {
                    override fun onPageFinished(
                        view: WebView?,
                        url: String?,
                    ) {
                        webView.visibility = View.VISIBLE
                    }
                }
            }

        CookieManager.getInstance().setAcceptCookie(true)
        // Page script reaches hppSuccess and hppError on a WebAppInterface object exposed under
        // the WEB_VIEW_HOOK name.
        webView.addJavascriptInterface(WebAppInterface(), WEB_VIEW_HOOK)
    }

    private fun getRedirectWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest?,
            ): Boolean {
                val url = request?.url?.toString()

                // Returning true tells the WebView not to load the URL itself, so blank and null
                // URLs are swallowed. An ordinary https page URL goes to handleHttpUrl, which
                // loads it in this same view and returns true.
                return when {
                    // Special cases
                    url == "about:blank" -> true
                    url == null -> true
                    // HTTP/HTTPS URLs
                    url.startsWith("http://") || url.startsWith("https://") -> {
                        handleHttpUrl(view, url)
                    }
                    // Non-HTTP URLs (mailto, tel, etc.)
                    else -> handleNonHttpUrl(url)
                }
            }

            private fun handleHttpUrl(
                view: WebView,
                url: String,
            ): Boolean {
                // An http URL never starts with "intent", so these matches always end in
                // handleStandardUrl and open in an outside app instead of the WebView.
                return when {
                    // Android market or known download pages
                    url.contains("http://market.android.com") ||
                            url.contains("http://m.ahnlab.com/kr/site/download") ||
                            url.endsWith(".apk") -> urlSchemeIntent(url)
                    // Regular web pages
                    else -> {
                        view.loadUrl(url)
                        true
                    }
                }
            }

            private fun handleNonHttpUrl(url: String): Boolean {
                return when {
                    // Any other scheme is handed to urlSchemeIntent.
                    url.startsWith("mailto:") || url.startsWith("tel:") -> false // Let WebView handle email and phone
                    else -> urlSchemeIntent(url)
                }
            }

            private fun urlSchemeIntent(url: String): Boolean {
                return when {
                    // This is a plain prefix check, so any URL beginning with these letters is
                    // parsed as an intent URI.
                    url.startsWith("intent") -> handleIntentUrl(url)
                    else -> handleStandardUrl(url)
                }
            }

            private fun handleIntentUrl(url: String): Boolean {
                // A parse failure returns false, which lets the WebView try to load the URL
                // itself.
                val intent = try {
                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                } catch (e: URISyntaxException) {
                    Log.e("IntentParsing", "Failed to parse URI: ${e.message}", e)
                    return false
                }

                // If app is not installed, try to go to Play Store
                if (requireActivity().packageManager.resolveActivity(intent, 0) == null) {
                    // When no activity resolves and the intent names a package, the user is sent
                    // to the store and true is returned. With no package named, handling falls
                    // through to the view intent below.
                    intent.getPackage()?.let {
                        handleMissingApp(it)
                        return true
                    }
                }

                // Only the parsed intent's data URI is kept in a new VIEW intent; its package,
                // component and extras are dropped. An intent with no data returns false.
                val newIntent = Intent(Intent.ACTION_VIEW, Uri.parse(intent.dataString ?: return false))
                return try {
                    startActivity(newIntent)
                    true
                } catch (e: ActivityNotFoundException) {
                    Log.e("ActivityLaunch", "Activity not found: ${e.message}", e)
                    false
                }
            }

            /**
             * IllegalStateException covers startActivity on a fragment that is not attached, and
             * ActivityNotFoundException covers no matching app. Either shows the toast and returns
             * false, so the WebView then loads the URL itself.
             */
            private fun handleStandardUrl(url: String): Boolean {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    return true
                } catch (e: IllegalStateException) {
                    handleUrlOpenError(e)
                } catch (e: ActivityNotFoundException) {
                    handleUrlOpenError(e)
                }
                return false
            }

            /**
             * Tries the store's web page first and the market scheme second. Both failures are
             * only logged, and the caller returns true either way.
             */
            private fun handleMissingApp(packageName: String) {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName"),
                        ),
                    )
                } catch (e: ActivityNotFoundException) {
                    Log.e("AppStoreRedirect", "Failed to open Play Store URL: ${e.message}", e)
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://search?q=pname:$packageName"),
                            ),
                        )
                    } catch (e: ActivityNotFoundException) {
                        Log.e("AppStoreRedirect", "Failed to open Market URL: ${e.message}", e)
                    }
                }
            }

            /**
             * Uses requireActivity, so this needs the fragment to be attached to an activity when
             * the toast is shown.
             */
            private fun handleUrlOpenError(e: Exception) {
                Log.e("UrlOpenError", "Failed to open URL: ${e.message}", e)
                Toast.makeText(
                    requireActivity(),
                    stringProvider?.sdkErrorAppNotOpened,
                    Toast.LENGTH_LONG,
                ).show()
            }

            override fun onPageFinished(
                view: WebView?,
                url: String?,
            ) {
                // Reveals the view after each finished load, including loads started by
                // handleHttpUrl.
                view?.visibility = View.VISIBLE
            }
        }
    }

    private fun observeViewModel() {
        // The scope is cancelled when the view is destroyed. repeatOnLifecycle cancels collection
        // below STARTED and starts it again on each return to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectViewModelState(this@HppChallengeFragment)
            }
        }
    }

    /**
     * Does nothing before onCreate has created the WebView.
     */
    fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    fun overrideState(
        viewStateController: ViewStateController<HppFlowViewState>,
        newState: HppFlowViewState,
    ) {
        // Status and error are passed by position, so this relies on them being the first two
        // constructor parameters of HppFlowViewState. Every other field keeps its current value,
        // while the current error is replaced by whatever newState carries.
        val currentState = viewStateController.state.value
        val updatedUiState = currentState.copy(newState.status, newState.error)
        viewStateController.setState(updatedUiState)
    }

    fun showRetryDialog() {
        val retryDialog =
            MBDialogFragment.Builder()
                .withTitle(stringProvider?.errorTimeoutTitle)
                .withMessage(stringProvider?.errorTimeoutBody)
                .apply {
                    // Buttons are added only when a retry label exists. Cancel is nested inside
                    // that block, so it also needs the retry label. Retry restarts the flow with
                    // the stored params; cancel reports a refused transaction.
                    stringProvider?.errorRetry?.let { retryLabel ->
                        withPositiveButton(
                            retryLabel.let { retryLabel },
                        ) {
                            hppFlowParams?.let {
                                viewModel.startHppFlow(it)
                            }
                        }

                        stringProvider?.assetListCancel?.let { cancelLabel ->
                            withNegativeButton(
                                cancelLabel,
                            ) {
                                viewModel.handleRefusedTransaction()
                            }
                        }
                    }
                }.build()

        val fragmentTag = "Hpp flow error dialog"
        val fragmentManager = childFragmentManager

        // Check if a dialog with this tag is already visible
        val existingDialog =
            fragmentManager.findFragmentByTag(fragmentTag) as? DialogFragment
        // A visible dialog under this tag means one is already showing, so no second copy is
        // added.
        if (existingDialog?.isVisible == true) {
            return
        }

        // Remove any hidden dialog with the same tag
        existingDialog?.let {
            // A stale, hidden dialog is removed synchronously so the new one is the only fragment
            // under the tag. Allowing state loss lets this run even after state has been saved.
            fragmentManager
                .beginTransaction()
                .remove(it)
                .commitNowAllowingStateLoss()
        }

        // Show the new dialog
        retryDialog.show(fragmentManager, fragmentTag)
    }

    /**
     * On a configuration change the retained fragment detaches from the old activity. Repointing
     * the wrapper at the application context keeps the WebView from holding that activity while it
     * waits for the next onCreateView.
     */
    override fun onDetach() {
        super.onDetach()
        if (retainInstance) {
            // If fragment is retained, remove WebView from its parent
            (webView?.parent as? ViewGroup)?.removeView(webView)
            (webView?.context as? MutableContextWrapper)?.let { it.baseContext = it.applicationContext }
        }
    }

    /**
     * For a retained fragment this runs only on final removal, not on configuration changes, so
     * the WebView is torn down once.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Clean up WebView
        webView?.apply {
            // Stop any pending operations
            loadUrl("about:blank")
            // Destroy WebView
            destroy()
        }
    }

    /**
     * Methods marked JavascriptInterface are invoked from page script on a WebView background
     * thread, not the main thread.
     */
    private inner class WebAppInterface {
        @JavascriptInterface
        fun hppSuccess() {
            // If the view model holds no controller, only polling stops and the view state is left
            // unchanged.
            viewModel.stopPolling()
            viewModel.hppFlowViewStateController?.let { controller ->
                overrideState(
                    controller,
                    HppFlowViewState(status = TransactionStatus.COMPLETED),
                )
            }
        }

        @JavascriptInterface
        fun hppError(message: String?) {
            // A null message from the page becomes a fixed fallback text, and the error is always
            // categorised as non-user-actionable.
            val error =
                MpayError.Generic(
                    message ?: "Unknown error",
                    ErrorCategory.NON_USER_ACTIONABLE_ERROR,
                )
            viewModel.stopPolling()
            viewModel.hppFlowViewStateController?.let { controller ->
                overrideState(
                    controller,
                    HppFlowViewState(
                        status = TransactionStatus.ERROR,
                        error = error,
                    ),
                )
            }
        }
    }

    companion object {
        /**
         * Argument key shared by applyParams, the view model factory, onCreate and onCreateView.
         */
        private const val KEY_PARAMS = "KEY_HPP_FLOW_FRAGMENT_PARAMS"

        /**
         * Name under which WebAppInterface is exposed to page script, so the page must call the
         * bridge by this exact name.
         */
        private const val WEB_VIEW_HOOK = "webview_return_hook"
    }
}
