/*
 * Shows price elements in a dialog. The list is stored in the fragment arguments, read lazily, and
 * passed into a Koin view model that builds the rows. The dialog closes when that view model's
 * close event fires.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingcostdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentChargingCostDetailsBinding
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.v2.PriceElement
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChargingCostDetailsDialog() : DialogFragment() {

    constructor(pricingList: List<PriceElement>) : this() {
        arguments = Bundle().apply { putParcelableArrayList(ARG_PRICING_LIST, ArrayList(pricingList)) }
    }

    companion object {
        private const val ARG_PRICING_LIST = "arg.charging_cost_details.pricing_list"
    }

    // Kept in the arguments, so the system can re-create the dialog through the no-argument constructor.
    private val pricingList: List<PriceElement> by lazy {
        // If the list key is missing from the arguments, this yields an empty list.
        @Suppress("DEPRECATION")
        requireArguments().getParcelableArrayList<PriceElement>(ARG_PRICING_LIST).orEmpty()
    }

    /**
     * The lazy list is first read when the view model is created, so the arguments must already be
     * set by then.
     */
    private val costsViewModel: ChargingCostDetailsViewModel by viewModel { parametersOf(pricingList) }

    override fun show(manager: FragmentManager, tag: String?) {
        // The style must be set before the dialog is created, so it is set just before showing.
        setStyle(STYLE_NORMAL, R.style.CustomDialogStyle)
        super.show(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentChargingCostDetailsBinding.inflate(inflater, container, false)

        binding.viewModel = costsViewModel
        binding.lifecycleOwner = this
        viewLifecycleOwner.apply {
            // The observer is tied to the view lifecycle, so it is dropped when the view is
            // destroyed. Dismissing while allowing state loss stops a late event from failing
            // after the state is saved.
            costsViewModel.closeEvent.observe(this) {
                dismissAllowingStateLoss()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Zero alpha makes the window background transparent, so only the inflated layout shows.
        dialog?.window?.decorView?.background?.alpha = 0
    }
}
