/*
 * Shows a dialog that explains charging programs, with its text taken from a ChargingProgramsInfo
 * in the fragment arguments. newInstance puts that object in a Bundle, and createViewModel reads
 * it back and hands it to Koin as the view model's constructor parameter. onViewCreated then
 * copies the titles, descriptions and up to three icon rows into the bound layout. Each section
 * group is shown only when its title is non-empty.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingprograms

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogZevChargingprogramsInfoBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.model.ChargingProgramsInfo
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ChargingProgramsInfoDialog :
    BaseDialogFragment<ChargingProgramsInfoViewModel>() {

    companion object {
        private const val ARG_CHARGING_PROGRAMS_INFO = "arg.ChargingProgramsInfo"
        /**
         * Resource id 0 passed to setImageResource leaves the row icon without a drawable.
         */
        private const val NO_ICON = 0
        /**
         * Indices into ecoFastChargingContents; entries after the third are never shown.
         */
        private const val FIRST_ROW = 0
        private const val SECOND_ROW = 1
        private const val THIRD_ROW = 2

        /**
         * Creating the dialog any other way leaves it without arguments, and createViewModel
         * throws. Fragment arguments are kept when the system recreates the dialog, so the info
         * survives recreation.
         */
        fun newInstance(chargingProgramsInfo: ChargingProgramsInfo): ChargingProgramsInfoDialog {
            val args = Bundle()
            val fragment = ChargingProgramsInfoDialog()
            args.putParcelable(ARG_CHARGING_PROGRAMS_INFO, chargingProgramsInfo)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Missing arguments or a missing parcelable both end in IllegalArgumentException rather than a
     * view model without data.
     */
    override fun createViewModel(): ChargingProgramsInfoViewModel = getViewModel {
        arguments?.getParcelableSafe(ARG_CHARGING_PROGRAMS_INFO, ChargingProgramsInfo::class.java)
            ?.let { parametersOf(it) }
            ?: throw IllegalArgumentException(
                "use newInstance method to create this Dialog"
            )
    }

    override val titleRes: Int =
        R.string.mystar_leafpage_chargingprograms_infopopup_title_text

    /**
     * Because it is lateinit, onVisualAreaCreated must bind it before onViewCreated reads it, or
     * the read throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogZevChargingprogramsInfoBinding

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogZevChargingprogramsInfoBinding.bind(visualArea)
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_zev_chargingprograms_info
    }

    override var hasShadowUnderStatusLine = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            titleLocationBased.setText(viewModel.chargingProgramsInfo.locationBasedTitle)
            contentLocationBased.setText(viewModel.chargingProgramsInfo.locationBasedContent)
            titleAutoUnlock.setText(viewModel.chargingProgramsInfo.autoUnlockTitle)
            contentAutoUnlock.setText(viewModel.chargingProgramsInfo.autoUnlockContent)
            titleEcoFastCharging.setText(viewModel.chargingProgramsInfo.ecoFastChargingTitle)
            contentEcoFastCharging.setText(viewModel.chargingProgramsInfo.ecoFastChargingDescription)
            // Each pair holds an icon resource in first and a text in second. With a null list or
            // a two-entry list, getOrNull returns null for the missing indices, so the third row
            // gets null text and NO_ICON.
            viewModel.chargingProgramsInfo.ecoFastChargingContents.apply {
                contentEcoFastChargingRow1Text.setText(this?.getOrNull(FIRST_ROW)?.second)
                contentEcoFastChargingRow2Text.setText(this?.getOrNull(SECOND_ROW)?.second)
                contentEcoFastChargingRow3Text.setText(this?.getOrNull(THIRD_ROW)?.second)
                contentEcoFastRow1Icon.setImageResource(this?.getOrNull(FIRST_ROW)?.first ?: NO_ICON)
                contentEcoFastRow2Icon.setImageResource(this?.getOrNull(SECOND_ROW)?.first ?: NO_ICON)
                contentEcoFastRow3Icon.setImageResource(this?.getOrNull(THIRD_ROW)?.first ?: NO_ICON)
            }
            titleBidiCharging.setText(viewModel.chargingProgramsInfo.biDiChargingTitle)
            contentBidiCharging.setText(viewModel.chargingProgramsInfo.biDiChargingContent)

            // Visibility depends only on the title, so a section with a title but empty content
            // still shows.
            with(groupLocationBased) {
                isVisible = !viewModel.chargingProgramsInfo.locationBasedTitle.isNullOrEmpty()
            }
            with(groupAutoUnlock) {
                isVisible = !viewModel.chargingProgramsInfo.autoUnlockTitle.isNullOrEmpty()
            }
            with(groupEcoCharging) {
                isVisible = !viewModel.chargingProgramsInfo.ecoFastChargingTitle.isNullOrEmpty()
            }
            with(groupBidiCharging) {
                isVisible = !viewModel.chargingProgramsInfo.biDiChargingTitle.isNullOrEmpty()
            }
        }
    }
}
