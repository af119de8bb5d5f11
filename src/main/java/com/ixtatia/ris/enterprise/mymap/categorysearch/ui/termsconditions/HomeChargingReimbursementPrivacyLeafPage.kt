/*
 * Shows the reimbursement privacy statement in a WebView inside a leaf page. onViewCreated
 * configures the WebView and subscribes to the view model's content event. Only after that does it
 * call getPrivacy, so the HTML the view model reads in the background reaches a registered
 * observer and is loaded into the WebView.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.termsconditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.LeafPageHomeChargingVbrPrivacyBinding
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeChargingReimbursementPrivacyLeafPage : LeafPage() {
    /**
     * Assigned in createContentView; onViewCreated depends on it already being inflated.
     */
    private lateinit var viewBinding: LeafPageHomeChargingVbrPrivacyBinding

    private val navigator: MapNavigator by inject()

    private val viewModel by viewModel<HomeChargingPrivacyViewModel>()

    override val animationType get() = AnimationUtils.Slide.HORIZONTAL

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = LeafPageHomeChargingVbrPrivacyBinding.inflate(inflater, container, false)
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

        viewModel.content.observe(viewLifecycleOwner, {
            // With a null base URL and null history URL, the HTML string from peekContent is
            // rendered as it stands, with no page address behind it.
            viewBinding.webContent.loadDataWithBaseURL(null, it.peekContent(), "text/html", "UTF-8", null)
        })

        // Called after the observer is registered so the loaded HTML has a receiver.
        viewModel.getPrivacy(requireContext())
    }

    override fun updateLeftIcon() = R.drawable.ic_arrow_start

    override fun handleDependentFragments() {
        // Back handling for this page and its related reimbursement pages is left to the
        // navigator.
        navigator.handleBackPressedForReimbursementExplanationFragments()
    }

    companion object {
        fun newInstance() = HomeChargingReimbursementPrivacyLeafPage()
    }
}
