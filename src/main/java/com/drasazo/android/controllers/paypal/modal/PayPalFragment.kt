/*
 * Shows a PayPal approval page in a WebView inside a retained fragment. applyParams stores the
 * parameters in the arguments and keeps an optional state controller; the lazily built view model
 * receives that controller in onCreate, which then calls getPayPalTransactionStatus. One WebView
 * is created in onCreate and moved into each newly inflated layout. Its context wrapper points at
 * the current context while attached and at the application context after detach. Redirect URLs
 * from the state flow are loaded into it, and the loading flow swaps in the spinner.
 */
package com.drasazo.android.controllers.paypal.modal

import android.content.MutableContextWrapper
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.drasazo.android.R
import com.drasazo.android.controllers.paypal.PayPalPrivateParams
import com.drasazo.android.controllers.paypal.router.PayPalState
import com.drasazo.android.controllers.threeds.utils.NestedScrollWebView
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.databinding.WebViewFragmentBinding
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.view.MPayFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PayPalFragment: MPayFragment() {
    private var webView: WebView? = null
    private var binding: WebViewFragmentBinding? = null
    private var initialPayPalStateController: ViewStateController<PayPalState>? = null

    private var webViewShown = false

    /**
     * Must run before onCreate: the view model factory reads PAYPAL_PARAMS from these arguments,
     * and the controller reaches the view model only if it is set when onCreate runs.
     */
    override fun applyParams(params: Parcelable?, viewStateController: ViewStateController<*>?) {
        arguments = Bundle().apply {
            putParcelable(PAYPAL_PARAMS, params)
        }

        (viewStateController as? ViewStateController<PayPalState>)?.let { initialPayPalStateController = it }
    }

    /**
     * The factory runs on first access to viewModel, in onCreate; the !! throws if the arguments
     * lack the key or hold another Parcelable type.
     */
    private val viewModel by viewModels<PayPalViewModel> {
        val params = with(requireArguments()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(PAYPAL_PARAMS, PayPalPrivateParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>(PAYPAL_PARAMS) as? PayPalPrivateParams
            }
        }!!

        PayPalViewModel.getFactory(
            params,
            RepositoryFactory(params.baseUri.uri).transactionStatusRepository,
            RepositoryFactory(params.baseUri.uri).payPalRepository
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the fragment, and with it the WebView and its loaded page, across configuration
        // changes; onDetach checks this flag before unparenting the WebView.
        retainInstance = true

        // Only applied when applyParams supplied a controller; otherwise the view model's
        // payPalStateController is left as it is.
        initialPayPalStateController?.let {
            viewModel::payPalStateController.set(it)
        }

        viewModel.getPayPalTransactionStatus()

        // The WebView is kept for the whole fragment lifetime and re-attached to each new view
        webView = NestedScrollWebView(MutableContextWrapper(requireContext())).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            minimumHeight = context.resources.getDimension(R.dimen.bottom_sheet_min_height)
                .toInt()
            // Hidden until the first page finishes loading, while the layout's progress bar shows.
            visibility = View.GONE
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.apply {
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            // CookieManager is process-wide, so this turns off cookies for every WebView in the
            // app, not only this one.
            CookieManager.getInstance().setAcceptCookie(false)
            id = View.generateViewId()
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // onPageFinished fires for every load, so the flag makes the WebView appear
                    // and the spinner disappear only for the first finished page.
                    if (!webViewShown) {
                        view.visibility = View.VISIBLE
                        binding?.progressBar?.visibility = View.GONE
                        webViewShown = true
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (webView?.parent as? ViewGroup)?.removeView(webView)
        (webView?.context as? MutableContextWrapper)?.baseContext = requireContext()
        // The WebView is detached from any earlier layout first because a view can have only one
        // parent. Its context wrapper then gets the current context, and page JavaScript can call
        // into viewModel under this interface name.
        webView?.addJavascriptInterface(viewModel, MPAY_JAVASCRIPT_INTERFACE)
        binding = WebViewFragmentBinding.inflate(inflater, container, false).also { binding ->
            binding.root.addView(webView)
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // The collectors run only while the view is at least STARTED and are cancelled when it
            // stops.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The takeIf check skips reloading a URL that is already shown, for example when a
                // state with the same redirectUrl is emitted again.
                launch {
                    // The approval page of the pending transaction, once its status names it.
                    viewModel.payPalStateController?.state?.collectLatest { state ->
                        state.redirectUrl?.takeIf { it != webView?.url }?.let { webView?.loadUrl(it) }
                    }
                }
                // False values change nothing here; the WebView is revealed only by
                // onPageFinished.
                launch {
                    // While loading, show the spinner in place of the WebView
                    viewModel.shouldShowLoadingSpinner.collectLatest { isLoading ->
                        if (isLoading) {
                            binding?.progressBar?.visibility = View.VISIBLE
                            webView?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Takes the WebView out of the old layout so the retained instance can be added to the
        // next one. It also points the wrapper back at the application context so the WebView does
        // not keep the old context.
        if (retainInstance) binding?.root?.removeView(webView)
        (webView?.context as? MutableContextWrapper)?.let { it.baseContext = it.applicationContext }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The JavaScript interface is removed and a blank page loaded before destroy, so the page
        // can no longer reach viewModel.
        webView?.let {
            it.removeJavascriptInterface(MPAY_JAVASCRIPT_INTERFACE)
            it.loadUrl("about:blank")
            it.destroy()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the old layout; callbacks that may still run, such as onPageFinished, reach
        // binding through safe calls.
        this.binding = null
    }

    companion object {
        private const val PAYPAL_PARAMS = "paypal_params"
        private const val MPAY_JAVASCRIPT_INTERFACE = "drasazo_android_sdk"
    }
}
