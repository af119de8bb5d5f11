/*
 * Shows a leaf page explaining home-charging reimbursement. It inflates its layout through view
 * binding, then wires the legal-terms text so that a tap opens the terms-and-conditions page
 * through the map navigator, passing this page along. The page closes itself only when a close
 * request asks to clear the back stack.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.LeafPageHomeChargingVbrExplanationBinding
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.ReimbursementUserAcceptenceListener
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.shared.ui.dialog.DialogCloseable

import org.koin.android.ext.android.inject

class HomeChargingReimbursementExplanationLeafPage : LeafPage(), ReimbursementUserAcceptenceListener,
    DialogCloseable {

    private lateinit var viewBinding: LeafPageHomeChargingVbrExplanationBinding

    /**
     * Koin resolves this on first use, so the navigator is only looked up when the legal-terms
     * text is tapped.
     */
    private val navigator: MapNavigator by inject()

    override fun onReimbursementUserAcceptanceClicked(isUserAccepted: Boolean) {
    }

    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        // A close request with false leaves the page open.
        if (isClearingBackStack) dismiss()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // viewBinding is assigned only here, so onViewCreated depends on this running first, and
        // reading it earlier throws UninitializedPropertyAccessException.
        viewBinding = LeafPageHomeChargingVbrExplanationBinding.inflate(
            inflater,
            container,
            false
        )
        viewBinding.lifecycleOwner = this
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.txtReimbursementLegalTerms.setOnClickListener {
            navigator.openHomeChargingReimbursementTermsAndConditionsPage(false, this)
        }
    }

    companion object {

        fun newInstance(): HomeChargingReimbursementExplanationLeafPage =
            HomeChargingReimbursementExplanationLeafPage()
    }
}
