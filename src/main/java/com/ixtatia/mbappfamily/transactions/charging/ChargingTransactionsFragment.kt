/*
 * Shows charging transactions as a donut chart and a list, and relays view model events to the
 * host activity through TransactionsOverviewCallback. The callback is stored in onAttach only if
 * the context implements it, and cleared in onDestroy, so every call on it is null-safe. Observers
 * set up in onBindingCreated pass the minimum date up, redraw the chart and open the legal info
 * screen. selectDate is how the activity pushes month choices down to the view model.
 */
package com.ixtatia.mbappfamily.transactions.charging

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentChargingTransactionsBinding
import com.ixtatia.mbappfamily.transactions.TransactionsOverviewCallback
import com.ixtatia.mbappfamily.transactions.charging.model.ChargingExpenseChartData
import com.ixtatia.mbappfamily.transactions.charginglegal.ChargingTransactionsLegalActivity
import com.ixtatia.mbappfamily.transactions.charginglegal.model.LegalInfo
import com.ixtatia.mbappfamily.transactions.common.SelectedDate
import com.ixtatia.mbappfamily.transactions.common.TransactionsAdapter
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.interoperability.widgets.donutchart.DonutStrokeCap
import com.branovex.mbuidesignkit.interoperability.widgets.donutchart.MBDonutChartView
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.utils.extensions.simpleTextObserver

internal class ChargingTransactionsFragment : MBBaseViewModelFragment<FragmentChargingTransactionsBinding,
        ChargingTransactionsViewModel>() {

    /**
     * Stays null when the host does not implement the interface, and then title and date updates
     * are silently dropped.
     */
    private var transactionsOverviewCallback: TransactionsOverviewCallback? = null

    companion object {

        fun newInstance() = ChargingTransactionsFragment()
    }

    /**
     * The provider is owned by this fragment, so the view model lives as long as the fragment
     * rather than the activity.
     */
    override fun createViewModel(): ChargingTransactionsViewModel {
        val context = requireContext()
        val modelFactory = ChargingTransactionsViewModelFactory(context)
        return ViewModelProvider(
            owner = this,
            factory = modelFactory
        ).get(ChargingTransactionsViewModel::class.java)
    }

    override fun getLayoutRes() = R.layout.fragment_charging_transactions

    override fun getModelId() = BR.model

    override fun onBindingCreated(binding: FragmentChargingTransactionsBinding) {
        super.onBindingCreated(binding)

        viewModel.errorEvent.observe(this@ChargingTransactionsFragment, simpleTextObserver())

        viewModel.minDateChangedEvent.observe(this, Observer {
            // The date comes from peekContent and is passed on even when null, and the activity
            // stores it in its own view model.
            transactionsOverviewCallback?.onSetMinimumDate(it.peekContent())
        })

        viewModel.chargingExpenseChartSections.observe(this,
            Observer {
                updateChartSections(chartData = it)
            })

        viewModel.showChargingInfoEvent.observe(this@ChargingTransactionsFragment, showLegalInfo())

        // This relies on onAttach having already stored the callback; if the callback is null, the
        // toolbar keeps its empty title.
        transactionsOverviewCallback?.onSetToolbarTitle(getString(R.string.transaction_charging_title))

        binding.donutChart.setupDonutChart()
        binding.recycler.setupRecyclerView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        transactionsOverviewCallback = (context as? TransactionsOverviewCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        transactionsOverviewCallback = null
    }

    private fun showLegalInfo() =
        LiveEventObserver<LegalInfo> { chargingTransactionsLegalInfo ->
            ChargingTransactionsLegalActivity.showChargingTransactionsLegalInfo(
                context = requireContext(),
                legalInfo = chargingTransactionsLegalInfo
            )
        }

    /**
     * Sets the stroke to the mb_unit_x3 dimension with butt caps. There is no gap between sections
     * and the background line is white.
     */
    private fun MBDonutChartView.setupDonutChart() {
        setStrokeWidth(resources.getDimension(R.dimen.mb_unit_x3))
        setStrokeCap(DonutStrokeCap.BUTT)
        setGapAngleDegrees(degrees = 270.0f)
        setGapWidthDegrees(degrees = 0.0f)
        setBgLineColor(colorRes = R.color.fix_white)
    }

    private fun RecyclerView.setupRecyclerView() {
        adapter = TransactionsAdapter()
    }

    /**
     * Null data sets the chart to GONE, so it takes no layout space. Otherwise the chart is shown
     * again and the cap is set before the sections are submitted; an overall amount of 120 gives
     * setCap 120.0f.
     */
    private fun updateChartSections(chartData: ChargingExpenseChartData?) {
        if (chartData != null) {
            binding.donutChart.apply {
                visibility = View.VISIBLE
                setCap(cap = chartData.overallAmount.toFloat())
                submitData(sections = chartData.chartSections)
            }
        } else {
            binding.donutChart.visibility = View.GONE
        }
    }

    /**
     * TransactionsActivity.onDateSelected calls this when this fragment fills its container.
     */
    fun selectDate(selectedDate: SelectedDate) {
        viewModel.selectDate(selectedDate = selectedDate)
    }
}
