/*
 * Shows a document inside a full-page dialog. The URL in the arguments is loaded in a WebView
 * through an embedded online viewer, and the header's right icon opens the same URL in another
 * app. newInstance packs a title, a URL and a tracking key into the arguments bundle, and every
 * later step reads those keys back instead of keeping its own copies. onCreateView builds the view
 * binding and the header, onViewCreated then starts the page load, and onResume reports a screen
 * view under the tracking key each time the dialog comes to the front.
 */
package com.ixtatia.mycar.leafpage.betaprogram

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.app.leafpages.databinding.DialogBetaProgramWebViewContainerBinding
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderType
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics

import org.koin.android.ext.android.inject

class BetaProgramWebViewContainerDialog : LeafPageDialogFragment() {

    /**
     * Set in onCreateView and read in onViewCreated, which the fragment lifecycle runs afterwards.
     */
    private lateinit var viewBinding: DialogBetaProgramWebViewContainerBinding

    /**
     * Read once, on first use in onResume. Bundle.getString returns the default when the key is
     * absent or holds null, so a type that newInstance maps to null, such as INVALID, is tracked
     * as "TERMS". The value is null only when the fragment has no arguments.
     */
    private val webViewType: String? by lazy {
        arguments?.getString(
            BETA_PROGRAM_WEB_VIEW_CONTAINER_TYPE,
            "TERMS"
        )
    }

    private val screenViewTracker by inject<ScreenViewAnalytics>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogBetaProgramWebViewContainerBinding.inflate(inflater)

        val headerView = viewBinding.header

        headerView.headerType = LeafPageHeaderType.BACK_BUTTON_ONLY_ICON
        headerView.viewBinding.run {
            imgDivider.visibility = View.GONE
            icSwipeToCloseHandle.visibility = View.GONE
            btnRightActionIcon.visibility = View.VISIBLE
            btnRightActionIcon.setImageResource(R.drawable.ic_download)
            // The URL is read from the arguments at tap time. When it is missing, the tap does
            // nothing; otherwise any app that handles ACTION_VIEW opens the raw link, not the
            // viewer page.
            btnRightActionIcon.setOnClickListener {
                val url = arguments?.getString(BETA_PROGRAM_WEB_VIEW_CONTAINER_URL)
                url?.let {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(it)
                        )
                    )
                }
            }
            txtTitle.text = arguments?.getString(BETA_PROGRAM_WEB_VIEW_CONTAINER_TITLE, "")
        }
        headerView.onCloseClickListener = {
            onClose()
        }

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webViewUrl = arguments?.getString(BETA_PROGRAM_WEB_VIEW_CONTAINER_URL)
        webViewUrl?.let {
            // The encoded URL is appended after the viewer's "url=" parameter, so the document is
            // rendered through the embedded viewer. With no URL nothing loads.
            viewBinding.betaProgramWebView.loadUrl("$BASE_URL_VIEWER${Uri.encode(it)}")
        }
    }

    override fun onResume() {
        super.onResume()
        webViewType?.let {
            screenViewTracker.trackScreenView(key = it)
        }
    }

    /**
     * Header close click listener
     */
    private fun onClose() {
        animateClose()
    }

    companion object {
        const val BETA_PROGRAM_WEB_VIEW_CONTAINER_URL = "BETA_PROGRAM_WEB_VIEW_CONTAINER_URL"
        const val BETA_PROGRAM_WEB_VIEW_CONTAINER_TITLE = "BETA_PROGRAM_WEB_VIEW_CONTAINER_TITLE"
        const val BETA_PROGRAM_WEB_VIEW_CONTAINER_TYPE = "BETA_PROGRAM_WEB_VIEW_TYPE"
        private const val BASE_URL_VIEWER = "https://docs.google.com/gview?embedded=true&url="

        fun newInstance(title: String?, url: String?, type: BetaProgramWebViewType?): BetaProgramWebViewContainerDialog {

            // Maps the type to its screen-tracking key; INVALID and null both give null.
            val webViewTypeName = when (type) {
                BetaProgramWebViewType.LEGAL_NOTICES -> "mbux_legal_notices"
                BetaProgramWebViewType.TERMS -> "mbux_available_programs_terms"
                BetaProgramWebViewType.DETAILS -> "mbux_beta_program_detail"
                else -> null
            }

            val fragment = BetaProgramWebViewContainerDialog()

            fragment.arguments = Bundle().apply {
                DialogParams.create(true, bundle = this)
                putString(BETA_PROGRAM_WEB_VIEW_CONTAINER_TITLE, title)
                putString(BETA_PROGRAM_WEB_VIEW_CONTAINER_URL, url)
                putString(BETA_PROGRAM_WEB_VIEW_CONTAINER_TYPE, webViewTypeName)
            }
            return fragment
        }
    }
}
