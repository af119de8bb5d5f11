/*
 * Hosts one WebView that loads a URL taken from view state and exposes the view model to the
 * page's JavaScript. applyParams must run before onCreate, because init reads the lazy viewModel,
 * whose factory is that lateinit field. The WebView is built once in onCreate and kept across
 * configuration changes. Each onCreateView moves it into the freshly inflated layout and starts
 * collecting state, which reaches applyState. onDetach unhooks it from the old activity, and
 * onDestroy tears it down.
 */
package com.drasazo.android.controllers.paypalba.modal

import android.annotation.SuppressLint
import android.content.MutableContextWrapper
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
import androidx.lifecycle.ViewModelProvider
import com.drasazo.android.R
import com.drasazo.android.controllers.paypalba.CreatePayPalBAPrivateParams
import com.drasazo.android.controllers.paypalba.router.CreatePayPalBAState
import com.drasazo.android.controllers.threeds.utils.NestedScrollWebView
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.databinding.WebViewFragmentBinding
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.view.MPayFragment
import kotlinx.coroutines.launch

/**
 * CreatePayPalBAFragment is responsible to render a "modal" and listen to changes
 */
internal class CreatePayPalBAFragment : MPayFragment()
{
    /**
     * Set only by applyParams; reading viewModel before that throws because this lateinit is still
     * unset.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    internal val viewModel: CreatePayPalBAViewModel by viewModels { viewModelFactory }

    private var binding: WebViewFragmentBinding? = null
    private var webView: WebView? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The wrapper lets the base context be swapped to the new activity on recreation and to the
    // application context on detach, so the WebView does not pin a dead activity.
    val context = MutableContextWrapper(requireContext())
    val nestedScrollWebView = NestedScrollWebView(context)
    webView = nestedScrollWebView

    init(nestedScrollWebView)

    // keep the same WebView across configuration changes
    retainInstance = true
  }

  override fun applyParams(externalParams: Parcelable?, viewStateController: ViewStateController<*>?) {
    // A null controller makes the cast throw, which is caught and leads to an early return, so no
    // factory is set.
    val controller = runCatching {
      @Suppress("UNCHECKED_CAST")
      viewStateController as ViewStateController<CreatePayPalBAState>
    }.getOrNull() ?: return
    (externalParams as? CreatePayPalBAPrivateParams)?.let { privateParams ->
      val repositoryFactory = RepositoryFactory(baseUri = privateParams.baseUri.uri)
      viewModelFactory = CreatePayPalBAViewModel.getFactory(
        params = privateParams,
        payPalBaRepository = repositoryFactory.payPalBaRepository,
        assetRepository = repositoryFactory.assetRepository,
        reportingHeaderRepository = repositoryFactory.reportingHeaderRepository,
        { controller }
      )
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  private fun init(webView: NestedScrollWebView) {
    webView.id = View.generateViewId()
    webView.minimumHeight = webView.context.resources.getDimension(R.dimen.bottom_sheet_min_height).toInt()
    // Hidden until onPageFinished shows it and hides the progress bar.
    webView.visibility = View.GONE
    webView.layoutParams = RelativeLayout.LayoutParams(
      RelativeLayout.LayoutParams.MATCH_PARENT,
      RelativeLayout.LayoutParams.MATCH_PARENT
    )
    webView.settings.apply {
      javaScriptEnabled = true
      cacheMode = WebSettings.LOAD_NO_CACHE
    }
    // Page scripts reach the view model under the MPAY_JAVASCRIPT_INTERFACE name.
    webView.addJavascriptInterface(
      viewModel,
      MPAY_JAVASCRIPT_INTERFACE
    )
    // CookieManager is a process-wide singleton, so this turns cookies off for every WebView in
    // the app.
    CookieManager.getInstance().setAcceptCookie(false)
    webView.webViewClient = object : WebViewClient() {
      override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        view.visibility = View.VISIBLE
        binding?.progressBar?.visibility = View.GONE
      }
    }
  }

  // webView is created once in onCreate and attached to each newly inflated layout.
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    observeViewModel()
    // using the same webview as if the fragment was not recreated:
    webView?.let { _webView ->
      val webViewParent = _webView.parent as? ViewGroup
      // A view can have only one parent, so it is detached from the old layout before being added
      // to the new one.
      webViewParent?.removeView(_webView)
      (_webView.context as? MutableContextWrapper)?.baseContext = requireContext()
      // the interface is removed in onDetach, so it is added again for the new view
      _webView.addJavascriptInterface(viewModel, MPAY_JAVASCRIPT_INTERFACE)
    }
    val newBinding = WebViewFragmentBinding.inflate(inflater, container, false)
    newBinding.root.addView(webView)
    binding = newBinding
    return newBinding.root
  }

  private fun observeViewModel() {
    // The launch scope ends with the view, while repeatOnLifecycle follows the fragment's
    // lifecycle. Collection is cancelled below STARTED and restarted on each return to it.
    viewLifecycleOwner.lifecycleScope.launch {
      this@CreatePayPalBAFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.collectViewState(this@CreatePayPalBAFragment)
      }
    }
  }

  internal fun applyState(state: CreatePayPalBAState) {
    // WebView, if url is empty then load initial url.
    if (webView?.url.isNullOrEmpty()) {
      state.url?.let { loadUrl(it) }
    }
  }

  private fun loadUrl(url: String) {
    webView?.loadUrl(url)
  }

  override fun onDetach() {
    super.onDetach()
    webView?.removeJavascriptInterface(MPAY_JAVASCRIPT_INTERFACE)
    // This is always true after onCreate, so the WebView is always detached here.
    if (retainInstance) {
      // remove the WebView on detach, it is attached again in onCreateView
      val webViewParent = webView?.parent as? ViewGroup
      webViewParent?.removeView(webView)
    }
    (webView?.context as? MutableContextWrapper)?.let { it.baseContext = it.applicationContext }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Blanking the page first stops its content and scripts before the WebView is destroyed.
    webView?.loadUrl("about:blank")
    webView?.destroy()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // do not destroy the webview here so it keeps working when the view is recreated
    binding = null
  }

  companion object {
    private const val MPAY_JAVASCRIPT_INTERFACE = "drasazo_android_sdk"
  }
}
