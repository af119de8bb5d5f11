/*
 * Shows the high-voltage battery calibration screen as a swipe-closable dialog. Its Compose
 * content renders the view model's state and sends clicks back to it. While the view is at least
 * STARTED, the view model receives this fragment through collectState. Blocking and error popups
 * share one tag on the activity's fragment manager and report their dismissal to the view model.
 * The state-of-charge info popup uses the child fragment manager instead.
 */
package com.ixtatia.mycar.leafpage.hvbatterycalibration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingPopup
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.hvbatterycalibration.compose.HvBatteryCalibrationContent
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.shared.extension.showOrKeep
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionOverlayInflater
import com.ixtatia.ris.enterprise.shared.utils.safeFormat
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class HvBatteryCalibrationDialog : LeafPageDialogFragment() {

    private val viewModel by viewModel<HvBatteryCalibrationViewModel>()
    private val limitedConnectionOverlayInflater: LimitedConnectionOverlayInflater by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    HvBatteryCalibrationContent(
                        isLoading = false,
                        hvBatteryCalibrationViewState = viewModel.viewState.collectAsState().value,
                        onBackClick = { animateClose() },
                        onSetSocClicked = { viewModel.onSetSocClicked() },
                        onShowSoCInfoPopupClicked = { showSocInfoDialog() },
                        onErrorInfoClicked = { showBlockingPopup(viewModel.getBlockingPopup()) }
                    )
                }
            }
        }

        setSwipeToCloseView(composeView)
        // The collection is scoped to the view lifecycle, so it ends when the view is destroyed
        // even if the fragment lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collectState when the view drops below STARTED and
            // restarts it on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.collectState(this@HvBatteryCalibrationDialog)
                }
            }
        }

        // The overlay-wrapped view is returned, not composeView itself.
        return limitedConnectionOverlayInflater.inflateInToCompose(
            context = requireContext(),
            composeView = composeView
        )
    }

    /**
     * Does nothing if no fragment carries POPUP_TAG or it is not a DialogFragment; allowing state
     * loss lets this run after state is saved.
     */
    internal fun dismissPopups() {
        (parentFragmentManager.findFragmentByTag(POPUP_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    internal fun showBlockingPopup(blockingPopup: BlockingPopup) {
        // showOrKeep with the shared POPUP_TAG means blocking and error popups compete for the
        // same tag.
        MBDialogFragment.Builder()
            .withTitle(blockingPopup.title)
            .withMessage(blockingPopup.message)
            .withPositiveButton(
                requireActivity().getString(R.string.mystar_popup_legal_info_close_button),
                onClick = { viewModel.onPopupDismissed() }
            )
            .build()
            .showOrKeep(requireActivity().supportFragmentManager, POPUP_TAG)
    }

    internal fun showErrorPopup(@StringRes errorMessage: Int) {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mycar_leafpage_general_infopopup_title))
            .withMessage(getString(errorMessage))
            .withPositiveButton(
                requireActivity().getString(R.string.mystar_popup_legal_info_close_button),
                onClick = { viewModel.onPopupDismissed() }
            )
            .build()
            .showOrKeep(requireActivity().supportFragmentManager, POPUP_TAG)
    }

    /**
     * Uses its own tag on the child fragment manager, so it never matches POPUP_TAG and does not
     * notify the view model on close.
     */
    internal fun showSocInfoDialog() {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_generic_popup_info_title))
            .withMessage(getString(R.string.mystar_leafpage_high_voltage_battery_calibration_soc_popup_info).safeFormat())
            .withPositiveButton(getString(R.string.mystar_generic_gotit))
            .build()
            .show(childFragmentManager, TAG_DIALOG_SOC_INFO)
    }

    companion object {
        private const val POPUP_TAG = "POPUP"
        private const val TAG_DIALOG_SOC_INFO = "soc_info_dialog"

        /**
         * The sub-leaf flag goes into the arguments bundle, so it survives fragment recreation.
         */
        fun newInstance(asSubLeafPage: Boolean = false): HvBatteryCalibrationDialog =
            HvBatteryCalibrationDialog().apply {
                arguments = DialogParams.create(isSubLeafPage = asSubLeafPage)
            }
    }
}
