/*
 * Shows the parking transactions for a month chosen by the host screen, which calls selectDate to
 * start each load. The view model is created through ParkingTransactionsViewModelFactory and
 * scoped to this fragment. Its minimum and maximum date events and the toolbar title are passed
 * back to the host through TransactionsOverviewCallback. The host is captured in onAttach only if
 * it implements that callback and is released in onDestroy. Every call goes through a null-safe
 * reference, so a host without the callback still shows the list but gets no date limits or title.
 */
package com.ixtatia.mbappfamily.transactions.parking

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentParkingTransactionsBinding
import com.ixtatia.mbappfamily.transactions.TransactionsOverviewCallback
import com.ixtatia.mbappfamily.transactions.common.SelectedDate
import com.ixtatia.mbappfamily.transactions.common.TransactionsAdapter
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import mercedesbenz.feature.common.utils.extensions.simpleTextObserver

/**
 * Showing transactions of the selected date.
 */
class ParkingTransactionsFragment : MBBaseViewModelFragment<FragmentParkingTransactionsBinding, ParkingTransactionsViewModel>() {


    companion object {
        fun newInstance() = ParkingTransactionsFragment()
    }

    /**
     * Null when the host context does not implement TransactionsOverviewCallback, or after
     * onDestroy.
     */
    private var callback: TransactionsOverviewCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null instead of throwing when the host does not implement the
        // interface.
        callback = context as? TransactionsOverviewCallback
    }

    override fun onDestroy() {
        super.onDestroy()
        callback = null
    }


    override fun createViewModel(): ParkingTransactionsViewModel {
        val factory = ParkingTransactionsViewModelFactory(requireContext())
        // Passing this scopes the view model to the fragment, so a later call returns the same
        // instance for as long as that scope lives.
        return ViewModelProvider(this, factory).get(ParkingTransactionsViewModel::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_parking_transactions

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentParkingTransactionsBinding) {

        viewModel.errorEvent.observe(this, simpleTextObserver(this))
        // The view model seeds this event with the current date when it is created, so the host
        // gets today as its minimum before any transactions arrive.
        viewModel.minDateChangedEvent.observe(this) {
            callback?.onSetMinimumDate(it.peekContent())
        }
        viewModel.maxDateChangedEvent.observe(this) {
            callback?.onSetMaximumDate(it.peekContent())
        }

        // The title is set on every binding, so the host shows it even before any date is
        // selected.
        callback?.onSetToolbarTitle(getString(R.string.transactions_parking_title))

        binding.recycler.adapter = TransactionsAdapter()
    }

    fun selectDate(selectedDate: SelectedDate) {
        viewModel.selectDate(selectedDate)
    }
}
