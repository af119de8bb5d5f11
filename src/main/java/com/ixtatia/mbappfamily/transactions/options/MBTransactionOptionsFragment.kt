/*
 * Shows a menu of transaction categories and forwards each chosen category to the host through
 * TransactionOptionsNavigator. The ViewModel comes from TransactionOptionsViewModelFactory, and
 * its navigation events are observed once the binding exists. onAttach must find a navigator on
 * the host before any event can be routed.
 */
package com.ixtatia.mbappfamily.transactions.options

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentTransactionOptionsBinding
import com.ixtatia.mbuikit.components.fragments.MBBaseMenuFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

class MBTransactionOptionsFragment : MBBaseMenuFragment<FragmentTransactionOptionsBinding, TransactionOptionsViewModel>() {

    override fun getLayoutRes(): Int = R.layout.fragment_transaction_options

    override fun getToolbarTitleRes(): Int = R.string.transaction_options_title

    override fun getModelId(): Int = BR.model

    /**
     * ViewModelProvider scoped to this fragment returns the existing ViewModel across
     * configuration changes, so the factory is only used when none exists yet.
     */
    override fun createViewModel(): TransactionOptionsViewModel {
        val factory = TransactionOptionsViewModelFactory()
        return ViewModelProvider(this, factory).get(TransactionOptionsViewModel::class.java)
    }

    private var navigator: TransactionOptionsNavigator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the navigator makes attachment fail with
        // IllegalArgumentException.
        navigator = context as? TransactionOptionsNavigator
            ?: throw IllegalArgumentException("Host must implement TransactionEntryNavigator!")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once this is cleared, later events reach the safe calls below and navigate nowhere.
        navigator = null
    }

    override fun onBindingCreated(binding: FragmentTransactionOptionsBinding) {
        super.onBindingCreated(binding)
        viewModel.navigationEvent.observe(this, onNavigationEvent())
    }

    private fun onNavigationEvent() = LiveEventObserver<TransactionScreen> {
        when (it) {
            // Options produces no navigation, while each of the other four screens maps to exactly
            // one navigator call.
            TransactionScreen.Options -> { /* do nothing */ }
            TransactionScreen.Charging -> navigator?.onShowChargingTransactions()
            TransactionScreen.Parking -> navigator?.onShowParkingTransactions()
            TransactionScreen.Shop -> navigator?.onShowShopTransactions()
            TransactionScreen.FuelAndPay -> navigator?.onShowFuelAndPayTransactions()
        }
    }

    companion object {
        fun newInstance() = MBTransactionOptionsFragment()
    }
}
