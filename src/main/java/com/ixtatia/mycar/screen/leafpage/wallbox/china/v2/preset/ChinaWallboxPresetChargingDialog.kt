/*
 * A dialog for choosing when a wallbox reservation charges. The choice is either auto-stop, which
 * uses a single start time and stops when fully charged, or a start-to-end time window. The
 * reservation passed to getInstance travels in the arguments bundle and becomes the view model's
 * Koin parameter. Each non-null view state redraws the switch, the Save button, the loading
 * overlay and any error popup. Save sends the view model's reservation body. When a later state
 * flags the request's callback, the listener registered through show receives the wallbox id and
 * alias name, and the dialog dismisses itself.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.preset

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.ixtatia.mbuikit.components.dialogfragments.MBBaseDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogChinaWallboxPresetCharingBinding
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxItemBody
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxReservationData
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.tracking.wallbox.china.ChinaWallboxEvent
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import androidx.fragment.app.FragmentManager

class ChinaWallboxPresetChargingDialog :
    MBBaseDialogFragment<DialogChinaWallboxPresetCharingBinding, ChinaWallboxPresetChargingViewModel>() {

    companion object {
        private const val ARG_RESERVATIONINFO = "arg.reservationInfo"
        /**
         * The reservation goes into the arguments bundle, which createViewModel reads, so a
         * dialog the system re-creates keeps it.
         */
        fun getInstance(reservationInfo: ChinaWallBoxReservationData): ChinaWallboxPresetChargingDialog {
            return ChinaWallboxPresetChargingDialog().apply {
                val bundle = Bundle()
                bundle.putParcelable(ARG_RESERVATIONINFO, reservationInfo)
                arguments = bundle
            }
        }
    }

    private val reservationInfo: ChinaWallBoxReservationData by lazy {
        // The !! throws if the dialog was built without getInstance, because the parcel would then
        // be missing.
        requireArguments().getParcelable<ChinaWallBoxReservationData>(ARG_RESERVATIONINFO)!!
    }

    /**
     * Only the custom show sets this. Otherwise it stays null, and the ?. in the observer skips
     * the success callback.
     */
    private var updatePresetTimeListener: ChinaWallboxUpdatePresetTimeListener? = null

    override val modelId: Int
        get() = 14

    @LayoutRes
    override fun getLayoutRes() = R.layout.dialog_china_wallbox_preset_charing

    /**
     * The first read of reservationInfo usually happens here, so the arguments must already be
     * set.
     */
    override fun createViewModel(): ChinaWallboxPresetChargingViewModel {
        return getViewModel {
            parametersOf(reservationInfo)
        }
    }

    fun show(
        manager: FragmentManager,
        tag: String?,
        listener: ChinaWallboxUpdatePresetTimeListener
    ) {
        // The style is set before super.show so it is in place when the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogStyle)
        super.show(manager, tag)
        updatePresetTimeListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Zero alpha makes the window's decor background transparent, so only the layout's own
        // drawing shows.
        dialog?.window?.decorView?.background?.alpha = 0
        viewModel.onCreate()

        // Every non-null state re-applies the whole UI, so each block below must tolerate repeated
        // calls with the same state.
        viewModel.presetChargingViewState.observeFilterNotNull(this) { viewState ->
            with(binding) {
                // This sets the switch programmatically. The switch listener returns early because
                // the switch is not pressed, so no feedback loop occurs.
                showSelectedPresetTimeLayout(viewState.isStopWhenFullyCharge)
                //dismiss dialog
                if (viewState.isCallbackFromPresetRequest) {
                    updatePresetTimeListener?.updatePresetTimeSuccessFromServer(
                        ChinaWallBoxItemBody(
                            viewState.wallBoxId,
                            viewState.wallBoxAliasName
                        )
                    )
                    dismiss()
                }

                //enable save button
                wallboxPresetCharingConfirmBtn.isEnabled =
                    !viewModel.whetherSelectResultSameAsPrevious(reservationInfo)

                wallboxPresetLayoutLoadingLayout.visibility =
                    if (viewState.loadingShow) View.VISIBLE else View.GONE

                // A null config shows nothing. A non-null one opens a new popup on each emission
                // that carries it.
                showPopupDialog(viewState.errorInfoDialogConfig)
            }
        }

        // Listeners
        with(binding) {
            wallboxPresetCharingConfirmBtn.setOnClickListener {
                // The overlay is shown at once. The next view state's loadingShow then decides
                // whether it stays.
                wallboxPresetLayoutLoadingLayout.visibility = View.VISIBLE
                viewModel.updateWallBoxReservation(viewModel.getReservationBodyFromViewState())
                ChinaWallboxEvent.ActionEvent("mystar_wallbox2_preset_save").trackEvent()
            }

            wallboxPresetCharingAutoStopSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if(!buttonView.isPressed) return@setOnCheckedChangeListener
                with(binding) {
                    showSelectedPresetTimeLayout(isChecked)
                    if (isChecked) {
                        // The auto-stop picker is seeded with the current start time, the same
                        // field the start picker uses.
                        wallboxPresetCharingAutoStopPickerSelectView.showSpecificTime(
                            viewModel.presetChargingViewState.value?.selectStartTime
                        )
                        ChinaWallboxEvent.ActionEvent("mystar_wallbox2_preset_autostop_on").trackEvent()
                    } else {
                        wallboxPresetCharingStartPickerSelectView.showSpecificTime(
                            viewModel.presetChargingViewState.value?.selectStartTime
                        )
                        // This runs before the end picker reads selectEndTime, so the end picker
                        // shows the value after onAutoStopCheckChanged has run.
                        viewModel.onAutoStopCheckChanged()
                        wallboxPresetCharingEndPickerSelectView.showSpecificTime(
                            viewModel.presetChargingViewState.value?.selectEndTime
                        )
                        ChinaWallboxEvent.ActionEvent("mystar_wallbox2_preset_autostop_off").trackEvent()
                    }

                    // The view model learns the mode only after the pickers have been refreshed
                    // from the state.
                    viewModel.setStopWhenFullyCharge(isChecked)
                }
            }

            wallboxPresetCharingCancelBtn.setOnClickListener {
                dismiss()
                ChinaWallboxEvent.ActionEvent("mystar_wallbox2_preset_cancel").trackEvent()
            }

            // Each picker is seeded from the state that exists when the view is created. Its
            // listener gets both the picker and this dialog.
            with(wallboxPresetCharingStartPickerSelectView) {
                showSpecificTime(viewModel.presetChargingViewState.value?.selectStartTime)
                setUpdateSelectTimeListener(
                    StartPickerSelectListener(
                        this, this@ChinaWallboxPresetChargingDialog
                    )
                )
            }

            with(wallboxPresetCharingEndPickerSelectView) {
                showSpecificTime(viewModel.presetChargingViewState.value?.selectEndTime)
                setUpdateSelectTimeListener(
                    EndPickerSelectListener(
                        this, this@ChinaWallboxPresetChargingDialog
                    )
                )
            }

            // The auto-stop picker starts from selectStartTime, not selectEndTime.
            with(wallboxPresetCharingAutoStopPickerSelectView) {
                showSpecificTime(viewModel.presetChargingViewState.value?.selectStartTime)
                setUpdateSelectTimeListener(
                    AutoStopPickerSelectListener(
                        this, this@ChinaWallboxPresetChargingDialog
                    )
                )
            }
        }
    }

    /**
     * Exactly one of the two picker layouts is visible, and the switch is kept in step with the
     * mode.
     */
    private fun showSelectedPresetTimeLayout(autoStop: Boolean) {
        binding.wallboxPresetCharingAutoStopSwitch.isChecked = autoStop
        if (autoStop) {
            binding.wallboxPresetCharingStartEndPickerLayout.visibility = View.GONE
            binding.wallboxPresetCharingAutoStopPickerLayout.visibility = View.VISIBLE
        } else {
            binding.wallboxPresetCharingStartEndPickerLayout.visibility = View.VISIBLE
            binding.wallboxPresetCharingAutoStopPickerLayout.visibility = View.GONE
        }
    }

    private fun showPopupDialog(infoDialogConfig: InfoDialogConfig?) {
        infoDialogConfig?.let {
            MBDialogFragment.Builder().apply {
                withTitle(it.title)
                withMessage(it.content)
                // If the config has no label, a string resource is used instead. With no label and
                // no context, ok is null and the popup has no positive button.
                val ok = it.buttonPositiveLabel ?: context?.getString(
                    R.string.mystar_leafpage_wallbox_dialogue_ok_title
                )
                ok?.also { _ ->
                    withPositiveButton(
                        ok,
                        onClick = it.onPositiveDismiss
                    )
                }
            }.build().show(parentFragmentManager, null)
        }
    }
}
