/*
 * Runs one 3-D Secure challenge in a web view and writes its result into the flow's shared view
 * state. The router hands in params and its ViewStateController through applyParams. onCreate
 * passes that controller to ThreedsChallengeViewModel and starts the flow on first creation. While
 * the view is started, the fragment collects the view model's flows. It loads HTML or URLs into
 * the web view and turns authorization, refusal, absence, failure and timeout into
 * ThreedsViewState changes.
 */
package com.drasazo.android.controllers.threeds.modal

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.drasazo.android.controllers.threeds.ThreedsPrivateParams
import com.drasazo.android.controllers.threeds.router.ThreedsViewState
import com.drasazo.android.controllers.threeds.utils.NestedScrollWebView
import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.databinding.WebViewFragmentBinding
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.view.MPayFragment
import kotlinx.coroutines.launch

/**
 * The 3-D Secure challenge screen: it follows the transaction through its view model, shows the
 * issuer's challenge page (3-D Secure 2 form or 3-D Secure 1 URL) and tells the flow's router how
 * the check ended.
 */
internal class ThreedsChallengeFragment : MPayFragment() {

    private var binding: WebViewFragmentBinding? = null
    private var webView: WebView? = null
    /**
     * Shared with the router, which waits for isAuthorized, an error or isCancelled in this state.
     * It stays null until applyParams runs, and while it is null update does nothing.
     */
    private var threedsStateController: ViewStateController<ThreedsViewState>? = null

    /**
     * Throws when there are no arguments, or when they hold no ThreedsPrivateParams under
     * THREEDS_PARAMS. Because of this, applyParams must run before the first use.
     */
    private val params: ThreedsPrivateParams by lazy {
        with(requireArguments()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(THREEDS_PARAMS, ThreedsPrivateParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>(THREEDS_PARAMS) as? ThreedsPrivateParams
            }
        }!!
    }

    /**
     * The factory runs only when the view model is first created, so the hooks are read from the
     * router's state at that moment; without a controller they are null.
     */
    private val viewModel by viewModels<ThreedsChallengeViewModel> {
        ThreedsChallengeViewModel.getFactory(
            transactionStatusRepository = RepositoryFactory(params.baseUri.uri).transactionStatusRepository,
            threedsFlowHooks = threedsStateController?.state?.value?.threedsFlowHooks,
            token = params.token,
            serviceId = params.serviceId,
            merchantId = params.merchantId,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun applyParams(params: Parcelable?, viewStateController: ViewStateController<*>?) {
        arguments = Bundle().apply { putParcelable(THREEDS_PARAMS, params) }
        threedsStateController = viewStateController as? ViewStateController<ThreedsViewState>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.threedsViewStateController = threedsStateController
        // Starts the flow only on first creation, so recreating the fragment with saved state does
        // not start it a second time.
        if (savedInstanceState == null) {
            viewModel.startThreedsFlow(params.transactionQueryParam.transactionId, requireContext(), params.isZeroAuth)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webView = NestedScrollWebView(requireContext()).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT,
            )
            settings.javaScriptEnabled = true
            // No cache is used, so each challenge page is loaded from the network.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // Hides the progress bar once any page finishes loading; binding may already
                    // be null by then.
                    binding?.progressBar?.visibility = View.GONE
                }
            }
        }
        return WebViewFragmentBinding.inflate(inflater, container, false).also {
            binding = it
            it.root.addView(webView)
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the view is at least STARTED, and they start again each
            // time it returns to that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.html.collect { webView?.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null) } }
                launch { viewModel.url.collect { webView?.loadUrl(it) } }
                launch { viewModel.isTransactionAuthorized.collect { if (it) update { copy(isAuthorized = true) } } }
                // A completed transaction also counts as authorized, so the router reports success
                // for it as well.
                launch { viewModel.isTransactionCompleted.collect { if (it) update { copy(isAuthorized = true) } } }
                launch { viewModel.isTransactionRefused.collect { if (it) fail("Transaction refused") } }
                launch { viewModel.isTransactionMissing.collect { if (it) fail("Transaction missing") } }
                // Failures become the state's error, which the router reports as a failure unless
                // authorization was seen first.
                launch { viewModel.transactionFailure.collect { error -> update { copy(error = error) } } }
                launch { viewModel.hasTransactionTimedOut.collect { if (it) update { copy(error = MpayError.Timeout) } } }
            }
        }
    }

    private fun fail(message: String) =
        update { copy(error = MpayError.Generic(message, ErrorCategory.NON_USER_ACTIONABLE_ERROR)) }

    private fun update(change: ThreedsViewState.() -> ThreedsViewState) {
        // Reads the current state, applies change to it and sets the result. For example,
        // fail("Transaction missing") sets error to a Generic error with category
        // NON_USER_ACTIONABLE_ERROR.
        threedsStateController?.let { it.setState(it.state.value.change()) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroys the web view and drops both view references, so neither is held once the view
        // is gone.
        webView?.destroy()
        webView = null
        binding = null
    }

    private companion object {
        const val THREEDS_PARAMS = "threeds_params"
    }
}
