/*
 * A fragment that lists fuel-and-pay transactions, with its view model built by a factory that is
 * given the context. If the hosting context implements TransactionsOverviewCallback, it receives
 * the toolbar title and each minimum-date change from the view model. The callback is held from
 * attach until destroy. The host's date picks reach the view model through selectDate.
 */
package com.ixtatia.mbappfamily.transactions.fuelandpay

import android.content.Context

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentFuelAndPayTransactionsBinding
import com.ixtatia.mbappfamily.transactions.TransactionsOverviewCallback
import com.ixtatia.mbappfamily.transactions.common.SelectedDate
import com.ixtatia.mbappfamily.transactions.common.TransactionsAdapter
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment

import java.util.Date

import mercedesbenz.feature.common.utils.extensions.simpleTextObserver

internal class FuelAndPayTransactionsFragment : MBBaseViewModelFragment<FragmentFuelAndPayTransactionsBinding, FuelAndPayTransactionsViewModel>() {

    companion object {
        fun newInstance(): FuelAndPayTransactionsFragment {
            return FuelAndPayTransactionsFragment()
        }
    }

    private var callback: TransactionsOverviewCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the callback leaves it null, so every later callback call
        // is skipped.
        this.callback = context as? TransactionsOverviewCallback
    }

    override fun onDestroy() {
        super.onDestroy()
        this.callback = null
    }

    override fun createViewModel(): FuelAndPayTransactionsViewModel {
        return ViewModelProvider(this, FuelAndPayTransactionsViewModelFactory(requireContext()))
            .get(FuelAndPayTransactionsViewModel::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_fuel_and_pay_transactions

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentFuelAndPayTransactionsBinding) {
        super.onBindingCreated(binding)
        viewModel.errorEvent.observe(this, simpleTextObserver(this))
        viewModel.minDateChangedEvent.observe(this, Observer { event ->
            callback?.onSetMinimumDate(event.peekContent() as Date)
        })

        callback?.onSetToolbarTitle(getString(R.string.transactions_fuel_title))
        // A fresh adapter is set each time a binding is created.
        binding.recycler.adapter = TransactionsAdapter()
    }

    fun selectDate(selectedDate: SelectedDate) {
        viewModel.selectDate(selectedDate)
    }
}
