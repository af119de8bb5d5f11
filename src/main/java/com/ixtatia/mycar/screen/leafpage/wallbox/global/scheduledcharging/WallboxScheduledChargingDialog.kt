/*
 * Shows a dialog for a wallbox's charging schedules. The wallbox travels as a parcelable argument,
 * is read lazily and passed to the Koin view model as a parameter. After the dialog loads, the
 * view model loads schedules, feeds the list, and drives the loading indicator, a time picker
 * event and an error popup whose dismissal it is told about. Picked times go back to it as hours
 * and minutes.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.scheduledcharging

import android.os.Bundle
import android.view.View
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogWallboxScheduledChargingBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogFragment
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.shared.recyclerview.attachDynamicListAdapterForVerticalLayout
import com.ixtatia.ris.enterprise.shared.ui.dialog.TimePickerDialog
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WallboxScheduledChargingDialog :
    BaseSaveActionDialogFragment<WallboxScheduledChargingViewModel>() {
    override val overlayLegalInfoTitle: Int? = null
    override val overlayLegalInfoText: Int? = null
    override val titleRes: Int = R.string.mystar_leafpage_global_wallbox_schedule_charging_page_title
    private lateinit var timePickerDialog: TimePickerDialog

    /**
     * Throws if the fragment was created without this argument, so instances should come from
     * newInstance; being lazy, it is read only when the view model is first requested.
     */
    private val wallbox: MyWallBox by lazy { arguments?.getParcelable<MyWallBox>(ARG_WALLBOX)!! }

    private val scheduledChargingViewModel by viewModel<WallboxScheduledChargingViewModel> {
        parametersOf(wallbox)
    }
    override fun createViewModel(): WallboxScheduledChargingViewModel {
        return scheduledChargingViewModel
    }

    private lateinit var viewBinding: DialogWallboxScheduledChargingBinding

    companion object {
        private const val TAG: String = "WallboxScheduledChargingDialog"
        private const val ARG_WALLBOX = "ARG_WALLBOX"
        /**
         * The wallbox goes into the arguments bundle, which Android keeps when it recreates the
         * fragment, so the lazy read above finds it again.
         */
        fun newInstance(wallbox: MyWallBox) = WallboxScheduledChargingDialog().apply {
            val bundle = Bundle()
            bundle.putParcelable(ARG_WALLBOX, wallbox)
            arguments = bundle
        }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_wallbox_scheduled_charging

    override fun onVisualAreaCreated(visualArea: View) {
        // viewBinding is lateinit, so every later use of it depends on this having run first.
        viewBinding = DialogWallboxScheduledChargingBinding.bind(visualArea)
    }

    override fun onDialogLoaded() {
        super.onDialogLoaded()
        // Schedules load only once the base class reports the dialog as loaded; the resulting
        // states toggle the loading indicator observed in onViewCreated.
        viewModel.loadSchedules()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built once per view with the view model's config and reused for both start and end
        // times.
        timePickerDialog = TimePickerDialog(requireActivity()).apply {
            setup(viewModel.timePickerDialogConfig)
        }

        // The event content is destructured into whether the start time is being picked and the
        // picker title; a null from getContentIfNotHandled skips showing the picker.
        viewModel.showTimePicker.observe(this) { event ->
            event.getContentIfNotHandled()?.let { (status, title) ->
                displayPicker(status, title)
            }
        }

        viewBinding.rvScheduledCharging.attachDynamicListAdapterForVerticalLayout(
            viewLifecycleOwner,
            viewModel.items
        )

        // Loading shows the indicator and ScheduleLoaded hides it.
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is WallboxScheduledChargingViewState.Loading -> showLoading()
                is WallboxScheduledChargingViewState.ScheduleLoaded -> hideLoading()
            }
        }

        // Each emission builds and shows a new error dialog whose close button reports back to the
        // view model.
        viewModel.showNotEnoughDataPopup.observe(this) {
            MBDialogFragment.Builder().apply {
                withTitle(getString(R.string.mystar_leafpage_global_wallbox_schedule_charging_loadingcontent_failed_title))
                withMessage(getString(R.string.mystar_leafpage_global_wallbox_schedule_charging_loadingcontent_failed_content))
                withPositiveButton(getString(R.string.mystar_leafpage_global_wallbox_schedule_charging_loadingcontent_failed_close_button_title)) {
                    viewModel.onNotEnoughDataDialogDismissed()
                }
            }.build().show(
                parentFragmentManager,
                TAG
            )
        }
    }

    private fun showLoading() {
        viewBinding.loadingWallboxScheduledCharging.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        viewBinding.loadingWallboxScheduledCharging.visibility = View.GONE
    }

    private fun displayPicker(
        isStartTimePicker: Boolean,
        title: String
    ) {
        // Without an end time the picker starts at 04:00 (240 minutes after midnight)
        val minutes = if (isStartTimePicker) {
            viewModel.getStartTime()
        } else {
            viewModel.getEndTime() ?: 240
        }
        // Hours and minutes come back converted to Int with the same flag, so the view model knows
        // which bound changed; for example, picking 22:30 as the start time calls onTimePicked(22,
        // 30, true).
        timePickerDialog.showWithHourAndMinute(
            TimeUtils.MinutesFromMidnight.getHours(minutes),
            TimeUtils.MinutesFromMidnight.getMinutes(minutes),
            { hours, minutes ->
                viewModel.onTimePicked(hours.toInt(), minutes.toInt(), isStartTimePicker)
            },
            title
        )
    }
}
