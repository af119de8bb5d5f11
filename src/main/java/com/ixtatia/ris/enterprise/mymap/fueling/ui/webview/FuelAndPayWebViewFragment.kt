/*
 * Shows a web page in a dialog fragment, with a toolbar title and a navigation button that
 * dismisses it. newInstance puts the URL and title into the arguments, and lazy properties read
 * them back on first use. onCreateView configures the WebView, loads the URL and returns the root
 * view. onViewCreated then fills in the toolbar, which relies on the binding already being
 * assigned.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.webview

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.FragmentFuelAndPayWebviewBinding

class FuelAndPayWebViewFragment : DialogFragment() {

    companion object {
        private const val WEB_VIEW_URL = "web_view_url"
        private const val TOOLBAR_TITLE = "toolbar_title"

        fun newInstance(url: String, toolbarTitle: String): FuelAndPayWebViewFragment {
            val fragment = FuelAndPayWebViewFragment()
            val args = Bundle()
            args.putString(WEB_VIEW_URL, url)
            args.putString(TOOLBAR_TITLE, toolbarTitle)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var viewBinding: FragmentFuelAndPayWebviewBinding

    /**
     * requireArguments throws IllegalStateException when no bundle was set. A missing key gives an
     * empty string, which is then passed to loadUrl.
     */
    val url: String by lazy {
        requireArguments().getString(WEB_VIEW_URL) ?: ""
    }

    /**
     * Unlike url, a missing bundle and a missing key both end as an empty title.
     */
    private val toolbarTitle: String by lazy {
        arguments?.getString(TOOLBAR_TITLE).let { it } ?: ""
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewBinding = FragmentFuelAndPayWebviewBinding.inflate(inflater, container, false)

        viewBinding.webView.apply {
            // Overview mode with a wide viewport fits the page width to the screen. Pinch zoom
            // works while the on-screen zoom buttons stay hidden. MIXED_CONTENT_NEVER_ALLOW blocks
            // plain HTTP resources inside an HTTPS page.
            settings.apply {
                loadWithOverviewMode = true
                useWideViewPort = true
                domStorageEnabled = true
                displayZoomControls = false
                builtInZoomControls = true
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                cacheMode = WebSettings.LOAD_DEFAULT
                loadsImagesAutomatically = true
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            // Setting a WebViewClient keeps followed links inside this WebView instead of handing
            // them to an external browser.
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
        }

        // Runs on every view creation, so a recreated view reloads the page from the start.
        viewBinding.webView.loadUrl(url)

        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_DialogWhenLarge_DarkActionBar)
    }

    private fun setupToolbar() {
        viewBinding.toolbar.title = toolbarTitle
        viewBinding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the dialog's title bar so only the layout's toolbar shows the title.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
}
