/*
 * Shows the latest charging summary for one wall box in a dialog. The id travels in the fragment
 * arguments. onViewCreated first subscribes to the view model's viewState and then asks the view
 * model to fetch. Each state it receives fills the text rows and either shows an error section or
 * hides it. Closing the dialog also asks the view model to refresh the home page.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.charging

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.core.os.bundleOf
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogChinaWallboxChargingSummaryErrorBinding
import com.ixtatia.mycar.databinding.DialogChinaWallboxChargingSummaryNewBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxHelper
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.tracking.wallbox.china.ChinaWallboxEvent
import com.ixtatia.ris.enterprise.shared.ui.textOrGone
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

internal class NewChinaWallBoxChargingSummaryDialog() : BaseDialogFragment<NewChinaWallBoxChargingSummaryViewModel>() {

    /**
     * The public no-argument primary constructor is what the system uses when it re-creates the
     * fragment, so the id must live in the arguments bundle rather than in a field.
     */
    constructor(wallBoxId: String) : this() {
        arguments = bundleOf(ARG_WALL_BOX_ID to wallBoxId)
    }

    /** Kept in the arguments, so a dialog the system re-creates still has it. */
    private val wallBoxId: String by lazy { requireArguments().getString(ARG_WALL_BOX_ID, "") }

    /**
     * Assigned only when a state carries an error message, so reading it before then throws.
     */
    private lateinit var chargingSummaryErrorBinding: DialogChinaWallboxChargingSummaryErrorBinding
    private lateinit var viewBinding: DialogChinaWallboxChargingSummaryNewBinding

    override val titleRes: Int = R.string.mystar_leafpage_wallbox_home_menu_title_last_charging_summary

    override fun getLayoutRes(): Int = R.layout.dialog_china_wallbox_charging_summary_new

    override fun createViewModel(): NewChinaWallBoxChargingSummaryViewModel {
        return resolveViewModel(
            NewChinaWallBoxChargingSummaryViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope()
        )
    }

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogChinaWallboxChargingSummaryNewBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observeFilterNotNull(this) {
            with(viewBinding) {
                // The id always comes from the dialog's arguments, not the view state, so it
                // appears even when the fetch fails.
                setChargingSummaryTextValue(wallboxIdValueTxt, wallBoxId)
                // Null fields leave the row's current text untouched, while the error state fills
                // every field with the mapper's unknown text.
                setChargingSummaryTextValue(wallboxNameValueTxt, it.wallBoxName)
                setChargingSummaryTextValue(wallboxEnergyValueTxt, it.energy)
                setChargingSummaryTextValue(wallboxStartTimeValueTxt, it.startTime)
                setChargingSummaryTextValue(wallboxDurationValueTxt, it.chargingDuration)
                setChargingSummaryTextValue(wallboxOrderIdValueTxt, it.orderId)

                // A non-null message shows the error group, inflates the error layout into it and
                // swaps the header divider for the shadow. A null message reverses all three.
                it.errorMessage?.let { chargingErrorMsg ->
                    wallboxSummaryGroupLayout.visibility = VISIBLE
                    chargingSummaryErrorBinding = DialogChinaWallboxChargingSummaryErrorBinding
                        .inflate(layoutInflater, wallboxSummaryGroupLayout)
                    chargingSummaryErrorBinding.wallboxSummaryErrorContent.textOrGone(chargingErrorMsg)
                    baseViewBinding.layoutHeader.imgDivider.visibility = GONE
                    // The shadow view is nullable, so layouts without it skip this step.
                    baseViewBinding.visualAreaDividerShadow?.visibility = VISIBLE
                } ?: run {
                    wallboxSummaryGroupLayout.visibility = GONE
                    baseViewBinding.layoutHeader.imgDivider.visibility = VISIBLE
                    baseViewBinding.visualAreaDividerShadow?.visibility = GONE
                }
            }
        }
        // Called after the observer is attached. An empty id (the lazy default when the argument
        // is absent) makes the view model post the error state at once.
        viewModel.fetchLastChargingSummaryData(wallBoxId)
        ChinaWallBoxHelper.showCallCenter(this, baseViewBinding.layoutHeader.btnSaveIcon)
        ChinaWallboxEvent.OpenChinaWallboxSummaryEvent().trackEvent()
    }

    /**
     * Skips null so that a missing value never blanks text already shown.
     */
    private fun setChargingSummaryTextValue(textView: TextView, fieldValue: String?) {
        fieldValue?.let {
            textView.text = it
        }
    }

    /**
     * The base close handling runs first, then a navigation command is sent.
     */
    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        super.onCloseButtonClicked(isClearingBackStack)
        viewModel.refreshHomePage()
    }

    companion object {
        private const val ARG_WALL_BOX_ID = "ARG_WALL_BOX_ID"
    }
}
