/*
 * Shows the reimbursement terms and conditions in a WebView and, when isAcceptVisible is true,
 * also shows an accept button. The outcome goes to acceptanceListener: true when the button is
 * tapped, and false when back is pressed while the button is visible. isAcceptVisible also picks
 * the slide direction and the left icon. As on the privacy page, the content event is observed
 * before getTermsAndConditions is called, and each HTML string is loaded into the WebView. The
 * privacy item opens the privacy page through MapNavigator.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.termsconditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.LeafPageHomeChargingVbrTermsAndConditionsBinding
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.ReimbursementUserAcceptenceListener
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.shared.ui.dialog.DialogCloseable
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeChargingReimbursementTermsAndConditionsLeafPage(
    val isAcceptVisible: Boolean,
    val acceptanceListener: ReimbursementUserAcceptenceListener
) : LeafPage(), DialogCloseable {
    private lateinit var viewBinding: LeafPageHomeChargingVbrTermsAndConditionsBinding


    private val navigator: MapNavigator by inject()

    private val viewModel by viewModel<HomeChargingTermsAndConditionsViewModel>()

    /**
     * Slides vertically when shown as an acceptance prompt, and horizontally when opened only for
     * reading.
     */
    override val animationType get() = if (isAcceptVisible) AnimationUtils.Slide.VERTICAL else AnimationUtils.Slide.HORIZONTAL

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = LeafPageHomeChargingVbrTermsAndConditionsBinding.inflate(inflater, container, false)
        viewBinding.setLifecycleOwner(this)

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.webContent.settings.javaScriptEnabled = true
        viewBinding.webContent.settings.loadWithOverviewMode = true
        // textZoom is a percentage, so 80 renders text at four fifths of the default size.
        viewBinding.webContent.settings.textZoom = 80
        viewBinding.webContent.webChromeClient = WebChromeClient()

        // GONE removes the button from the layout, so read-only mode keeps no empty space for it.
        viewBinding.acceptAgreement.visibility = if (isAcceptVisible) View.VISIBLE else View.GONE

        // Reports acceptance with true first, then closes this page.
        viewBinding.acceptAgreement.setOnClickListener {
            acceptanceListener.onReimbursementUserAcceptanceClicked(true)
            dismiss()
        }

        // Opens the privacy page on top of this one; this page stays behind it in navigation.
        viewBinding.privacyItem.setOnClickListener {
            navigator.openHomeChargingReimbursementPrivacyPage()
        }

        viewModel.content.observe(viewLifecycleOwner, {
            viewBinding.webContent.loadDataWithBaseURL(null, it.peekContent(), "text/html", "UTF-8", null)
        })

        // Called after the observer is registered so the loaded HTML has a receiver.
        viewModel.getTermsAndConditions(requireContext())

    }

    /**
     * Pressing back while the accept button shows counts as declining, so the listener gets false
     * before the default back handling runs. In read-only mode the listener is not called at all.
     */
    override fun handleBackPressed(): Boolean {
        if (isAcceptVisible) {
            acceptanceListener.onReimbursementUserAcceptanceClicked(false)
        }
        return super.handleBackPressed()
    }

    /**
     * A close icon matches the prompt mode, and a back arrow matches the read-only mode.
     */
    override fun updateLeftIcon() = if (isAcceptVisible) R.drawable.ic_close_mystar else R.drawable.ic_arrow_start

    companion object {
        fun newInstance(isAcceptVisible: Boolean, listener: ReimbursementUserAcceptenceListener) =
            HomeChargingReimbursementTermsAndConditionsLeafPage(isAcceptVisible, listener)
    }

    /**
     * Closes only when the whole back stack is being cleared; otherwise the call does nothing.
     * Unlike back, this path never notifies acceptanceListener.
     */
    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        if (isClearingBackStack)
            dismiss()
    }
    override fun handleDependentFragments() {
        // Back handling for the related reimbursement pages is left to the navigator, as on the
        // privacy page.
        navigator.handleBackPressedForReimbursementExplanationFragments()
    }
}
