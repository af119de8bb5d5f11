/*
 * Shows a line chart of three consumption datasets, each paired with a tappable row that selects
 * it. Each viewState emission rebuilds the three rows and highlights the one matching
 * viewModel.selectedView. It also passes chart setup, highlighting and limit-point icons to the
 * injected chart helper, and re-attaches the row click listeners. A click sends the row's tag to
 * the view model, then updates the highlight, icons and labels locally from the state captured
 * when the listener was attached. A separate legal-dialog state can open a popup after a delay,
 * and the chart is cleared on pause.
 */
package com.ixtatia.mycar.screen.leafpage.individualconsumption

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.VisibleForTesting

import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.doubletextrow.DoubleTextRow
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel

class IndividualConsumptionDialog : BaseDialogFragment<IndividualConsumptionViewModel>() {

    companion object {
        /**
         * Alpha applied to the selected row's background drawable. Drawable alpha runs from 0 to
         * 255, so 20 gives a faint tint, while unselected rows get 0.
         */
        const val SELECTED_BACKGROUND_TRANSPARENCY = 20
    }

    @VisibleForTesting
    internal val chartHelper: IndividualConsumptionChartHelper by inject()

    override fun getLayoutRes() = R.layout.dialog_individualconsumption

    override val titleRes = R.string.mycar_leafpage_individualconsumption_title

    private val legalTitleRes = R.string.mycar_leafpage_individualconsumption_infopopup_legal_title

    @VisibleForTesting
    internal var limitLines = mutableListOf<LineDataSet>()

    @VisibleForTesting
    internal var limitPoints = listOf<LimitPoint>()

    override fun createViewModel(): IndividualConsumptionViewModel {
        return getViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTitleHeaderLine()

        viewModel.legalDialogViewState.observeFilterNotNull(this) { legalDialogViewState ->

            // legal info popup
            if (legalDialogViewState.showLegalDialog) {
                // The popup opens after a resource-defined delay, so the check runs when the
                // delayed action fires. Showing a fragment after the dialog is detached or its
                // state is saved would throw.
                view.postDelayed(
                    { if (isAdded && !isStateSaved) showLegalInfoPopup(legalDialogViewState.legalDialogText) },
                    resources.getInteger(R.integer.info_dialog_popup_delay).toLong()
                )
            }
        }

        requireView().findViewById<TextView>(R.id.txt_important_info).setOnClickListener { viewModel.onImportantViewClicked() }

        val chart = requireView().findViewById<LineChart>(R.id.chart_individual_consumption)
        chartHelper.initChartUI(chart)

        // Runs once per view creation, not per emission, since the label's size does not depend on
        // the data.
        centerYAxisLabel()

        viewModel.viewState.observeFilterNotNull(this) { individualConsumption ->
            setAdditionalControlViews(individualConsumption)
            // Rows are looked up again on each emission. Only their tags, set just above, link
            // them to a dataset.
            val additionalControlViewList: List<AdditionalControlView> = listOf(
                requireView().findViewById(R.id.additional_control_individual_consumption_lifetime),
                requireView().findViewById(R.id.additional_control_individual_consumption_last_month),
                requireView().findViewById(R.id.additional_control_individual_consumption_average_of_all_users)
            )

            // highlight the selected entry and reset the others
            val selectedAdditionalControlView = getSelectedView()
            // This must follow setAdditionalControlViews, because the tag comparison below relies
            // on the tags it assigns.
            setBackgroundHighlighted(selectedAdditionalControlView, true)

            for (controlView in additionalControlViewList) {
                // Tags are LimitPoint.Name values, so this clears every row except the selected
                // one.
                if (controlView.tag != selectedAdditionalControlView.tag) setBackgroundHighlighted(controlView, false)
            }

            setConsumptionViews(individualConsumption, selectedAdditionalControlView)

            val consumptionChart = requireView().findViewById<LineChart>(R.id.chart_individual_consumption)
            chartHelper.setupChart(consumptionChart, individualConsumption)
            chartHelper.initChartHighlighting(consumptionChart, viewModel.selectedView)
            chartHelper.showLimitPointIcons(consumptionChart, individualConsumption, viewModel.selectedView)

            // setOnClickListener replaces the previous listener, so each row keeps only the
            // closure over the latest emission.
            setAdditionalControlViewClickListener(additionalControlViewList, individualConsumption)
        }
    }

    @VisibleForTesting
    internal fun setAdditionalControlViews(viewState: IndividualConsumptionViewState) {
        val lifetimeView = requireView().findViewById<AdditionalControlView>(R.id.additional_control_individual_consumption_lifetime)
        // Each row gets its dataset's tag, its idle icon and its content.
        setUpAdditionalControlView(lifetimeView, viewState.lifetime)
        val lastMonthView = requireView().findViewById<AdditionalControlView>(R.id.additional_control_individual_consumption_last_month)
        setUpAdditionalControlView(lastMonthView, viewState.lastMonth)
        val averageOfAllUsersView = requireView().findViewById<AdditionalControlView>(R.id.additional_control_individual_consumption_average_of_all_users)
        setUpAdditionalControlView(averageOfAllUsersView, viewState.averageOfAllUsers)

        // Only the last row's divider is hidden. The other two keep theirs as separators.
        val averageOfAllUsersControl = requireView().findViewById<AdditionalControlView>(R.id.additional_control_individual_consumption_average_of_all_users)
        val divider = averageOfAllUsersControl.findViewById<View>(R.id.divider)
        divider.visibility = View.GONE
    }

    private fun setUpAdditionalControlView(additionalControlView: AdditionalControlView, limitPoint: LimitPoint) {
        // The click handler and setConsumptionViews cast this tag to LimitPoint.Name, so it must
        // be set before any click arrives.
        additionalControlView.tag = limitPoint.name
        setAdditionalControlDrawable(
            additionalControlView.findViewById<DoubleTextRow>(R.id.double_text_row).findViewById(R.id.txt_left),
            limitPoint.drawableIdle
        )
        // The placeholder text gets the same idle icon, so both texts carry the same icon.
        setAdditionalControlDrawable(
            additionalControlView.findViewById<DoubleTextRow>(R.id.double_text_row).findViewById(R.id.txt_left_placeholder),
            limitPoint.drawableIdle
        )
        additionalControlView.setup(limitPoint.additionalControl)
    }

    @VisibleForTesting
    internal fun setAdditionalControlViewClickListener(additionalControlViewList: List<AdditionalControlView>, individualConsumption: IndividualConsumptionViewState) {
        for (view in additionalControlViewList) {

            view.setOnClickListener {
                // The view model is told first. The highlight below is then changed directly,
                // without waiting for a new emission.
                viewModel.onClicked(it.tag as LimitPoint.Name)
                // Every row is cleared, including the clicked one, and then only the clicked row
                // is highlighted.
                for (view in additionalControlViewList) {
                    setBackgroundHighlighted(view, false)
                }
                setBackgroundHighlighted(it as AdditionalControlView, true)
                // This uses the state captured when the listener was set, not any newer emission.
                setConsumptionViews(individualConsumption, it)
            }
        }
    }

    private fun setConsumptionViews(
        viewState: IndividualConsumptionViewState,
        clickedView: AdditionalControlView
    ) {
        // Resets every row to its idle icon first. The next call then swaps only the clicked row's
        // icon. Reversing the order would overwrite the selected icon with the idle one.
        setAdditionalControlViews(viewState)
        setAdditionalControlDrawable(
            clickedView.findViewById<DoubleTextRow>(R.id.double_text_row).findViewById(R.id.txt_left),
            viewModel.getDrawableFromTag(clickedView.tag as LimitPoint.Name)
        )
        val chart = requireView().findViewById<LineChart>(R.id.chart_individual_consumption)
        // Icons and labels both follow the clicked row's dataset name.
        chartHelper.showLimitPointIcons(chart, viewState, clickedView.tag as LimitPoint.Name)

        val labelChart = requireView().findViewById<LineChart>(R.id.chart_individual_consumption)
        chartHelper.toggleLimitPointLabels(labelChart, clickedView.tag as LimitPoint.Name)
    }

    override fun onPause() {
        super.onPause()
        // The clear is posted, so it runs on the chart's next message rather than during the pause
        // callback.
        clearChartViews()
    }

    @VisibleForTesting
    internal fun getSelectedView(): AdditionalControlView {
        // The when is an expression, so it must cover every LimitPoint.Name. Adding a name without
        // a branch here fails to compile.
        return when (viewModel.selectedView) {
            LimitPoint.Name.AVERAGE_OF_ALL_USERS_DATASET -> {
                requireView().findViewById<AdditionalControlView>(R.id.additional_control_individual_consumption_average_of_all_users)
            }
            LimitPoint.Name.USER_LIFETIME_DATASET -> {
                requireView().findViewById<AdditionalControlView>(R.id.additional_control_individual_consumption_lifetime)
            }
            LimitPoint.Name.USER_LAST_MONTH_DATASET -> {
                requireView().findViewById<AdditionalControlView>(R.id.additional_control_individual_consumption_last_month)
            }
        }
    }

    private fun clearChartViews() {
        val chart = requireView().findViewById<LineChart>(R.id.chart_individual_consumption)
        chart.post {
            chart.clear()
        }
    }

    private fun centerYAxisLabel() {
        // Posting defers the read until after layout, when width is measured.
        requireView().findViewById<TextView>(R.id.txt_chart_y_axis_label).post {
            // Shifts the label down by half its width, using integer division first: a width of
            // 121 px gives 60 px.
            requireView().findViewById<TextView>(R.id.txt_chart_y_axis_label).translationY = (requireView().findViewById<TextView>(R.id.txt_chart_y_axis_label).width / 2).toFloat()
        }
    }

    @VisibleForTesting
    internal fun showLegalInfoPopup(legalText: String) {
        // Shown through the parent fragment manager with no tag. The close button reports back to
        // the view model.
        MBDialogFragment.Builder().apply {
            withTitle(getString(legalTitleRes))
            withMessage(legalText)
            withPositiveButton(
                getString(R.string.mystar_popup_legal_info_close_button), {
                    viewModel.onLegalDialogPositiveButtonClicked()
                }
            )
        }
            .build()
            .show(parentFragmentManager, null)
    }

    /**
     * A null view is ignored. The flag picks both the view model's color and the alpha.
     */
    private fun setBackgroundHighlighted(view: AdditionalControlView?, isSelectable: Boolean) {
        view?.let {
            if (isSelectable) {
                it.findViewById<View>(R.id.view_background).setBackgroundColor(viewModel.backgroundColorForSelected)
                it.findViewById<View>(R.id.view_background).background.alpha = SELECTED_BACKGROUND_TRANSPARENCY
            } else {
                it.findViewById<View>(R.id.view_background).setBackgroundColor(viewModel.backgroundColorForNotSelected)
                // Alpha 0 makes the unselected color fully transparent.
                it.findViewById<View>(R.id.view_background).background.alpha = 0
            }
        }
    }

    private fun setAdditionalControlDrawable(textView: TextView, drawable: Drawable?) {
        val rightDrawable = drawable?.constantState?.newDrawable()?.mutate() // need to create a new instance, otherwise the icon changes for all instances
        // The drawable goes into the start (left) slot and the other three slots are emptied. A
        // null drawable removes the icon.
        textView.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null)
        // The dimension is truncated to whole pixels when converted to Int.
        textView.compoundDrawablePadding = textView.resources.getDimension(R.dimen.mb_margin_default).toInt()
    }
}
