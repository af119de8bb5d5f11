/*
 * Lets the user create or edit a wall box charging reservation. It seeds the view model with the
 * given ReservationInfo. Start and end times are picked in one shared PresetSelectView, whose
 * listener is replaced according to which field was tapped. Each pick writes a copied
 * reservationViewState and clears any error config. Confirm books a new reservation when there is
 * no reservationId and updates the existing one otherwise. The state observer either navigates
 * back to the wall box page and closes, or shows the error dialog. The fully-charged switch hides
 * the picker and leaves the end time out of the request body.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.reservation

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.edittexts.MBEditText
import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.wallbox.ReservationInfo
import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxHelper
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.extension.applyConfigAndShow
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig
import org.koin.android.viewmodel.ext.android.getViewModel

class WallBoxReservationDialog(
    private val wallBoxId: String,
    private val reservationInfo: ReservationInfo
) : BaseDialogFragment<WallBoxReservationViewModel>() {

    override fun createViewModel(): WallBoxReservationViewModel = getViewModel()

    override fun getLayoutRes(): Int = R.layout.dialog_wallbox_reservation

    override fun getTitleRes(): Int = R.string.mystar_leafpage_wallbox_preset_charging_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every later write goes through reservationViewState.value?.copy, so a pick made while
        // the value is null is lost. The view model is seeded here, before any listener is
        // attached.
        viewModel.initReservationInfo(reservationInfo)
        // Each time pick emits a state whose errorInfoDialogConfig is null, so this observer runs
        // again but shows nothing, because showPopupDialog ignores a null config.
        viewModel.reservationViewState.observeFilterNotNull(this) { viewState ->
            if (viewState.isCallbackFromPresetRequest) {
                viewModel.commandQueue.send(Command.Navigation.LeafPage.WallBox())
                onCloseButtonClicked()
            } else {
                showPopupDialog(viewState.errorInfoDialogConfig)
            }
        }

        requireView().findViewById<PresetSelectView>(R.id.psv_wallbox_select).run {
            // At first the picker feeds the start time field. Tapping a time field swaps the
            // listener later on.
            setUpdateSelectTimeListener(object : UpdateSelectTimeListener {
                override fun updateSelectTime(selectTime: Long, selectTimeShow: String) {
                    viewModel.reservationViewState.value =
                        viewModel.reservationViewState.value?.copy(selectStartTime = selectTime, errorInfoDialogConfig = null)

                    requireView().findViewById<MBEditText>(R.id.mbet_wallbox_preset_start_time)?.setText(
                        selectTimeShow
                    )
                }
            })

            setWallBoxViewMapper(viewModel.viewMapper)
            initStartTime(reservationInfo)

            // The picker is shown once its listener, mapper and initial start time are set.
            visibility = View.VISIBLE
        }

        WallBoxHelper.showCallCenter(
            this@WallBoxReservationDialog,
            requireView().findViewById(R.id.btn_save_icon)
        )

        initListener()
    }

    private fun initListener() {
        requireView().findViewById<MBEditText>(R.id.mbet_wallbox_preset_start_time)
            .setOnClickListener { resetStartTime() }
        // Tapping the end time enables confirm right away and points the picker at the end time
        // field.
        requireView().findViewById<MBEditText>(R.id.mbet_wallbox_preset_end_time).setOnClickListener {
            requireView().findViewById<MBPrimaryButton>(R.id.mbpb_wallbox_preset_confirm).isEnabled =
                true
            initEndTime()
        }
        requireView().findViewById<MBPrimaryButton>(R.id.mbpb_wallbox_preset_confirm).setOnClickListener {

            // The state that is current when confirm is tapped decides the request. A null or
            // empty reservationId books a new reservation, and any other id updates that
            // reservation.
            viewModel.reservationViewState.value?.run {
                if (reservationId.isNullOrEmpty())
                    viewModel.bookWallBoxReservation(getReservationBody(this))
                else
                    viewModel.updateWallBoxReservation(
                        reservationId ?: "",
                        getReservationBody(this)
                    )
            }
        }

        requireView().findViewById<Button>(R.id.btn_wallbox_preset_cancel)
            .setOnClickListener { onCloseButtonClicked() }

        requireView().findViewById<MBSwitch>(R.id.sw_wallbox_preset_fully_charged)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Changes the current state object in place instead of assigning a new value,
                    // so the state observer is not triggered.
                    viewModel.reservationViewState.value?.run {
                        stopWhenFullyCharge = true
                    }
                    requireView().findViewById<MBEditText>(R.id.mbet_wallbox_preset_end_time)
                        .setText(viewModel.viewMapper.getPresetEndTimeFullyCharged())
                    requireView().findViewById<MBEditText>(R.id.mbet_wallbox_preset_end_time).isEnabled =
                        false
                    requireView().findViewById<PresetSelectView>(R.id.psv_wallbox_select).visibility =
                        View.INVISIBLE
                } else {
                    // Turning the switch off points the picker at the end time field again and
                    // lets the user edit that field.
                    initEndTime()
                    requireView().findViewById<MBEditText>(R.id.mbet_wallbox_preset_end_time).isEnabled =
                        true
                    viewModel.reservationViewState.value?.run {
                        stopWhenFullyCharge = false
                    }
                    requireView().findViewById<PresetSelectView>(R.id.psv_wallbox_select).visibility =
                        View.VISIBLE
                }

                // Either position of the switch counts as a complete choice, so confirm is
                // enabled.
                if (requireView().findViewById<MBPrimaryButton>(R.id.mbpb_wallbox_preset_confirm).isEnabled.not())
                    requireView().findViewById<MBPrimaryButton>(R.id.mbpb_wallbox_preset_confirm).isEnabled =
                        true
            }
    }

    /**
     * The times come from viewModel.getStartTime and getEndTime, not from the passed state, which
     * only decides whether endTime is set. With the switch on, the body carries only startTime and
     * wallBoxId.
     */
    private fun getReservationBody(reservationViewState: WallBoxReservationViewState): ReservationBody {
        return ReservationBody().apply {
            startTime = viewModel.getStartTime()
            if (reservationViewState.isStopWhenFullyCharge.not())//when off takes endTime value
                endTime = viewModel.getEndTime()
            wallBoxId = this@WallBoxReservationDialog.wallBoxId
        }
    }

    private fun resetStartTime() {
        // Unchecking the switch here can run its listener, which rebinds the picker to the end
        // time. The listener set just below replaces it, so the picker ends up bound to the start
        // time either way.
        if (viewModel.reservationViewState.value?.isStopWhenFullyCharge == true)
            requireView().findViewById<MBSwitch>(R.id.sw_wallbox_preset_fully_charged).isChecked =
                false

        requireView().findViewById<PresetSelectView>(R.id.psv_wallbox_select).run {
            setUpdateSelectTimeListener(object : UpdateSelectTimeListener {
                override fun updateSelectTime(selectTime: Long, selectTimeShow: String) {
                    viewModel.reservationViewState.value =
                        viewModel.reservationViewState.value?.copy(selectStartTime = selectTime, errorInfoDialogConfig = null)
                    requireView().findViewById<MBEditText>(R.id.mbet_wallbox_preset_start_time)?.setText(
                        selectTimeShow
                    )
                }
            })
            // -1 is passed when there is no state. The false flag here and the true flag in
            // initEndTime set the start pick apart from the end pick.
            initTime(viewModel.reservationViewState.value?.selectStartTime ?: -1, false)
        }
        // A new start time makes the old end time invalid. The end field is cleared and confirm
        // stays disabled until the end field is tapped or the switch is toggled.
        requireView().findViewById<MBEditText>(R.id.mbet_wallbox_preset_end_time)?.setText("")
        requireView().findViewById<MBPrimaryButton>(R.id.mbpb_wallbox_preset_confirm).isEnabled =
            false
    }

    private fun initEndTime() {
        requireView().findViewById<PresetSelectView>(R.id.psv_wallbox_select).run {
            setUpdateSelectTimeListener(object : UpdateSelectTimeListener {
                override fun updateSelectTime(selectTime: Long, selectTimeShow: String) {
                    viewModel.reservationViewState.value =
                        viewModel.reservationViewState.value?.copy(selectEndTime = selectTime, errorInfoDialogConfig = null)
                    requireView().findViewById<MBEditText>(R.id.mbet_wallbox_preset_end_time)
                        ?.setText(selectTimeShow)
                }
            })
            // The end picker is seeded with selectStartTime, not selectEndTime, with -1 when there
            // is no state.
            initTime(viewModel.reservationViewState.value?.selectStartTime ?: -1, true)
        }
    }

    /**
     * A null config shows no dialog.
     */
    private fun showPopupDialog(infoDialogConfig: InfoDialogConfig?) {
        infoDialogConfig?.let {
            MBDialogFragment().applyConfigAndShow(it, resources, parentFragmentManager)
        }
    }
}
