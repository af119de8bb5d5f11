/*
 * Shows a web survey inside a leaf-page dialog and closes it once the survey reaches its end page.
 * `newInstance` stores the survey id and beta program key in the arguments. `onCreate` builds the
 * survey URL from them and, only when the key is non-empty, gets a feedback view model.
 * `onCreateView` sets up the WebView and a client that watches finished page loads, and
 * `onViewCreated` starts the load. The view model is shared by the end-of-survey status post and
 * the error-popup observer, so both do nothing without a key.
 */
package com.ixtatia.mycar.leafpage.betaprogram.feedback

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.extension.showErrorDialog
import com.ixtatia.mycar.app.leafpages.databinding.DialogBetaProgramSurveyBinding
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramPopup
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class BetaProgramSurveyDialog : LeafPageDialogFragment() {

    /**
     * An empty key means no view model is created, no error observer runs and no survey status is
     * posted.
     */
    private var appKey: String = ""
    private var viewBinding: DialogBetaProgramSurveyBinding? = null
    private var surveyKey: String? = null
    private var webView: WebView? = null
    private var urlSurvey: String? = null
    private var viewModel: BetaProgramFeedbackViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `Bundle.getString` with a default returns "" both for a missing key and for a stored
        // null, so a null key from `newInstance` ends up as "".
        appKey = arguments?.getString(BETA_PROGRAM_ID, "") ?: ""
        // The survey id is appended to the fixed base URL; for example, id "abc" gives the base
        // URL followed by "abc".
        urlSurvey = SURVEY_URL + arguments?.getString(SURVEY_ID, "")
        if (appKey.isNotEmpty()) {
            // The beta program id is passed to the Koin factory, and the view model is added as a
            // lifecycle observer of this fragment.
            val model = getViewModel<BetaProgramFeedbackViewModel> {
                parametersOf(arguments?.getString(BETA_PROGRAM_ID, "").orEmpty())
            }
            lifecycle.addObserver(model)
            viewModel = model
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DialogBetaProgramSurveyBinding.inflate(inflater, container, false).apply {
            header.onCloseClickListener = {
                onCloseClicked()
            }
        }
        webView = viewBinding?.surveyContainer
        webView?.settings?.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
            displayZoomControls = false
            builtInZoomControls = true
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            loadsImagesAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }


        // Returning true after loading the requested URL into the same view keeps every link the
        // survey follows inside this dialog.
        webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                request?.url?.let { url ->
                    view?.loadUrl(url.toString())
                }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

            }

            // A finished page whose URL contains the token marks the survey as done. The status is
            // posted first, only when a key exists, and then the dialog is dismissed; this check
            // runs after every page load.
            override fun onPageFinished(view: WebView?, url: String?) {

                // A loaded URL carrying the SDK token ends the survey
                if (url?.contains(TOKEN_ID) == true) {
                    if (appKey.isNotEmpty()) {
                        viewModel?.postSurveyStatus()
                    }
                    dismiss()
                }

                super.onPageFinished(view, url)
            }
        }
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.let { binding ->
            setSwipeToCloseView(binding.header)
            surveyKey = arguments?.getString(SURVEY_ID, "")
            if (appKey.isNotEmpty()) {
                setUpObserver()
            }
            // The load starts here rather than in `onCreateView`, so it only runs once the binding
            // exists and the view has been created.
            urlSurvey.let {
                if (it != null) {
                    webView?.loadUrl(it)
                }
            }
        }
    }

    private fun onCloseClicked() {
        animateClose()
    }

    private fun setUpObserver() {
        // Collection is scoped to the view lifecycle: it runs while the view is at least CREATED
        // and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel?.viewState?.collect { betaProgramPopupViewState ->
                    when (betaProgramPopupViewState.betaProgramPopup) {
                        // Both error kinds show an error dialog with the popup's string and then
                        // ask the view model to reset the popup; all other popup values are
                        // ignored.
                        BetaProgramPopup.GENERIC_ERROR,
                        BetaProgramPopup.NETWORK_ERROR ->
                            betaProgramPopupViewState.betaProgramPopup.run {
                                showErrorDialog(stringRes)
                                viewModel?.resetPopup()
                            }
                        else -> {}
                    }
                }
            }
        }
    }

    companion object {
        const val SURVEY_ID = "survey_id"
        const val BETA_PROGRAM_ID = "beta_program_id"
        private const val TOKEN_ID = "sdk_token"
        private const val SURVEY_URL = "https://www.surveymonkey.com/r/"
        fun newInstance(
            isSubLeafPage: Boolean,
            surveyId: String,
            appKey: String?
        ): BetaProgramSurveyDialog {
            return BetaProgramSurveyDialog().apply {
                arguments = Bundle().apply {
                    // `DialogParams.create` gets this same bundle, so the dialog parameters travel
                    // in the arguments together with the two ids.
                    DialogParams.create(isSubLeafPage, bundle = this)
                    putString(SURVEY_ID, surveyId)
                    putString(BETA_PROGRAM_ID, appKey)
                }
            }
        }
    }
}
