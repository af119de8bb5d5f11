/*
 * The fragment reads LegalInfo from its arguments, which newInstance sets, and hands it to the
 * view model's factory. The view model sends the section items and a close event; the fragment
 * forwards the items to the list adapter and the close to its host. The host is found by casting
 * the context the fragment is attached to.
 */
package com.ixtatia.mbappfamily.transactions.charginglegal

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentChargingTransactionsLegalInfoBinding
import com.ixtatia.mbappfamily.transactions.charginglegal.items.ChargingLegalAdapter
import com.ixtatia.mbappfamily.transactions.charginglegal.items.ChargingLegalItem
import com.ixtatia.mbappfamily.transactions.charginglegal.model.LegalInfo
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe

/**
 * The charging legal info: the headline for the kinds of charging, the general description and
 * the sections, each expandable; close tells the host.
 */
class ChargingTransactionsLegalInfoFragment :
    MBBaseViewModelFragment<FragmentChargingTransactionsLegalInfoBinding, ChargingTransactionsLegalInfoViewModel>() {

    /**
     * The callback is held only between onAttach and onDetach, so a close that arrives while the
     * fragment is detached is dropped.
     */
    private var callback: LegalInfoCallback? = null

    private val adapter = ChargingLegalAdapter()

    override fun getLayoutRes() = R.layout.fragment_charging_transactions_legal_info
    override fun getModelId() = BR.model

    override fun createViewModel(): ChargingTransactionsLegalInfoViewModel {
        // With no arguments, or no LegalInfo stored under the key, the factory receives null.
        val legalInfo = arguments?.getParcelableSafe(ARG_LEGAL_INFO, LegalInfo::class.java)
        val factory = ChargingTransactionsLegalInfoViewModelFactory(legalInfo, requireContext())
        return ViewModelProvider(this, factory).get(ChargingTransactionsLegalInfoViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that does not implement LegalInfoCallback leaves this null, and close then
        // does nothing.
        callback = context as? LegalInfoCallback
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onBindingCreated(binding: FragmentChargingTransactionsLegalInfoBinding) {
        super.onBindingCreated(binding)
        binding.recycler.adapter = adapter
        // These are observed with viewLifecycleOwner, so the observers end with the view and are
        // not added twice when the view is recreated.
        viewModel.itemsUpdatedEvent.observe(viewLifecycleOwner, LiveEventObserver<List<ChargingLegalItem>> { adapter.submitList(it) })
        viewModel.onCloseEvent.observe(viewLifecycleOwner, LiveEventObserver<Unit> { callback?.onClose() })
    }

    companion object {
        private const val ARG_LEGAL_INFO = "arg.legal.info"

        /**
         * This puts the LegalInfo under ARG_LEGAL_INFO. A fragment created any other way hands
         * null to the view model's factory.
         */
        fun newInstance(legalInfo: LegalInfo) = ChargingTransactionsLegalInfoFragment().apply {
            arguments = android.os.Bundle().apply { putParcelable(ARG_LEGAL_INFO, legalInfo) }
        }
    }
}
