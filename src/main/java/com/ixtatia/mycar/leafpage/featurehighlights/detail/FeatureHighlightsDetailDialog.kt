/*
 * Shows the detail page for one feature highlight in a Compose dialog and turns the view model's
 * deep-link results into navigation. newInstance stores the highlight id in a bundle wrapped by
 * DialogParams. onCreateView reads the sub-leaf-page flag to decide whether a top bar appears, and
 * onViewCreated passes the id to the view model, then collects its results. Each result opens an
 * in-app link, opens a browser, shows an error dialog or opens service activation. If no browser
 * can be launched, the error dialog is shown with only a close button.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.featurehighlights.compose.FeatureHighlightsDetailScreen
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.ris.enterprise.shared.extension.openServiceActivationOverview
import com.ixtatia.ris.enterprise.shared.extension.openServiceDetailsPage
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.toUriOrNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeatureHighlightsDetailDialog : LeafPageDialogFragment() {

    val viewModel: FeatureHighlightsDetailViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Params are read once, when the view is created, so the composition keeps the flag from
        // the arguments as they were at that moment.
        val params = DialogParams.load(arguments)
        setContent {
            AppTheme {
                FeatureHighlightsDetailScreen(
                    onCloseClick = { animateClose() },
                    showTopBar = params.isSubLeafPage,
                )
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setSwipeToCloseView(view)
        viewModel.showFeatureHighlight(arguments?.getString(ARG_FEATURE_HIGHLIGHT_ID).orEmpty())
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes when it returns, so
            // results are never handled while the dialog is stopped; it ends with the view
            // lifecycle.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.deepLinkResolveFLow.collect { resolveDeepLink(it) }
            }
        }
    }

    private fun resolveDeepLink(deepLinkResult: FeatureDeeplinkResult) {
        when (deepLinkResult) {
            is FeatureDeeplinkResult.OpenLink -> openDeepLink(deepLinkResult.link)
            is FeatureDeeplinkResult.OpenWeblink -> openWebView(deepLinkResult.url)
            is FeatureDeeplinkResult.ShowErrorDialog -> {
                showErrorDialog(deepLinkResult.error, deepLinkResult.url)
            }
            is FeatureDeeplinkResult.OpenServiceActivation -> openServiceActivation(deepLinkResult.serviceId)
        }
    }

    private fun openDeepLink(link: String) {
        // The link is placed on the app's own launch intent with ACTION_VIEW, so it is routed back
        // into this app; if the package has no launch intent, nothing happens.
        requireContext()
            .packageManager
            .getLaunchIntentForPackage(requireContext().packageName)
            ?.also { intent ->
                intent.data = link.toUriOrNull()
                intent.action = Intent.ACTION_VIEW
                startActivity(intent)
            }
    }

    private fun openWebView(url: String?) {
        try {
            activity?.let {
                // BROWSABLE restricts the match to activities that accept browsable links; when
                // none exists, the catch below handles it, and a detached fragment (null activity)
                // does nothing.
                val intent = Intent(Intent.ACTION_VIEW, url?.toUriOrNull())
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                it.startActivity(intent)
            }
        } catch (activityNotFound: ActivityNotFoundException) {
            MyStarLogger.e("No activity found to open link $url")
            // Passing a null url means the fallback dialog shows no browser button, so it cannot
            // retry the launch that just failed.
            showErrorDialog(
                getString(R.string.mystar_leafpage_feature_highlights_deeplink_error_active_text),
                null,
            )
        }
    }

    private fun showErrorDialog(error: String, url: String?) {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_leafpage_feature_highlights_deeplink_error_title))
            .withMessage(error)
            .apply {
                // For a website link the positive button retries in the browser and the negative
                // one closes; otherwise only a close button is shown.
                if (isWebsiteLink(url)) {
                    withPositiveButton(
                        getString(R.string.mystar_leafpage_feature_highlights_deeplink_error_open_in_web_browser),
                    ) {
                        openWebView(url)
                    }
                    withNegativeButton(
                        getString(R.string.mystar_popup_legal_info_close_button),
                    )
                } else {
                    withPositiveButton(
                        getString(R.string.mystar_popup_legal_info_close_button),
                    )
                }
            }
            .build()
            .showNow(childFragmentManager, POPUP_ERROR_DIALOG_TAG)
    }

    private fun openServiceActivation(serviceId: Int?) {
        // Launched in the view's scope so the work is cancelled with the view; a null id opens the
        // activation overview instead of a details page.
        viewLifecycleOwner.lifecycleScope.launch {
            serviceId?.let { openServiceDetailsPage(requireContext(), serviceId) } ?: openServiceActivationOverview(
                requireContext(),
            )
        }
    }

    /**
     * A null url yields false; otherwise the trimmed text must pass both checks, so a bare host
     * without a scheme can match WEB_URL yet fail isValidUrl and get no browser button.
     */
    private fun isWebsiteLink(url: String?) = url?.trim()?.let { (Patterns.WEB_URL.matcher(it).matches() && URLUtil.isValidUrl(it)) } == true

    companion object {

        /**
         * Callers must use this factory, because onCreateView and onViewCreated both depend on the
         * arguments it sets.
         */
        fun newInstance(
            isSubLeafPage: Boolean,
            featureHighlightId: String,
        ): FeatureHighlightsDetailDialog {
            val args = Bundle().apply {
                putString(ARG_FEATURE_HIGHLIGHT_ID, featureHighlightId)
            }
            return FeatureHighlightsDetailDialog().apply {
                // The feature id travels inside the bundle that onViewCreated reads.
                arguments = DialogParams.create(
                    isSubLeafPage = isSubLeafPage,
                    bundle = args,
                )
            }
        }

        /**
         * The fixed tag is the name under which showNow adds the error dialog to
         * childFragmentManager.
         */
        private const val POPUP_ERROR_DIALOG_TAG = "POPUP_ERROR_DIALOG_DEEPLINK_TAG"

        const val ARG_FEATURE_HIGHLIGHT_ID = "ARG_FEATURE_HIGHLIGHT_ID"
    }
}
