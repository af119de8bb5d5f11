/*
 * Shows the last charging summary of one wall box in a dialog. The wall box id travels in the
 * fragment arguments. Once the view exists, the dialog observes the view model's state and asks it
 * to fetch that id's summary. From each state it fills four text fields and adds an error or
 * success panel. Closing also triggers a home page refresh.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.charging

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.os.bundleOf

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxHelper
import com.ixtatia.ris.enterprise.shared.ui.textOrGone
import com.ixtatia.mycar.shared.extension.observeFilterNotNull

import org.koin.android.viewmodel.ext.android.getViewModel

class WallBoxChargingSummaryDialog() :
    BaseDialogFragment<WallBoxChargingSummaryViewModel>() {

    /**
     * Used when opening the dialog in code; the no-argument constructor remains so the fragment
     * can be re-created without this id parameter.
     */
    constructor(wallBoxId: String) : this() {
        arguments = bundleOf(ARG_WALL_BOX_ID to wallBoxId)
    }

    /** Kept in the arguments, so a dialog the system re-creates still has it. */
    private val wallBoxId: String by lazy { requireArguments().getString(ARG_WALL_BOX_ID, "") }

    override fun getLayoutRes(): Int = R.layout.dialog_wallbox_charging_summary

    @StringRes
    override val titleRes: Int = R.string.mystar_leafpage_wallbox_home_menu_title_last_charging_summary

    override fun createViewModel(): WallBoxChargingSummaryViewModel =
        getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is set up before the fetch further down is started.
        viewModel.viewState.observeFilterNotNull(this) { state ->
            setChargingSummaryTextValue(
                view.findViewById(R.id.wallbox_energy_value_txt),
                state.energy
            )
            setChargingSummaryTextValue(
                view.findViewById(R.id.wallbox_start_time_value_txt),
                state.startTime
            )
            setChargingSummaryTextValue(
                view.findViewById(R.id.wallbox_duration_value_txt),
                state.chargingDuration
            )
            setChargingSummaryTextValue(
                view.findViewById(R.id.wallbox_order_id_value_txt),
                state.orderId
            )
            // A present error message selects the error layout and shows the message in its
            // content view; otherwise the success layout is inflated. Both attach into the summary
            // group layout, and this choice runs again for every emitted state.
            state.errorMessage?.let {
                layoutInflater.inflate(
                    R.layout.dialog_wallbox_charging_summary_error,
                    view.findViewById<RelativeLayout>(R.id.wallbox_summary_group_layout),
                    true
                )
                view.findViewById<TextView>(R.id.wallbox_summary_error_content)
                    .textOrGone(it)
            } ?: layoutInflater.inflate(
                R.layout.dialog_wallbox_charging_summary_success,
                view.findViewById<RelativeLayout>(R.id.wallbox_summary_group_layout),
                true
            )
        }
        viewModel.fetchLastChargingSummaryData(wallBoxId)
        WallBoxHelper.showCallCenter(this, view.findViewById<ImageView>(R.id.btn_save_icon))
    }

    /**
     * A null value skips the update, so the text from the layout or from an earlier state stays
     * visible.
     */
    private fun setChargingSummaryTextValue(view: TextView, value: String?) {
        value?.let {
            view.text = value
        }
    }

    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        super.onCloseButtonClicked(isClearingBackStack)
        // The refresh follows the base close handling on every close, whatever isClearingBackStack
        // is.
        viewModel.refreshHomePage()
    }

    companion object {
        private const val ARG_WALL_BOX_ID = "ARG_WALL_BOX_ID"
    }
}
