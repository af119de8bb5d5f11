/*
 * Shows the drop-off driving screen. On view creation it asks the view model to refresh its UI and
 * fetch the drive status, starts the waves animation, and then reacts to three LiveData streams.
 * The ETA stream hides the spinner and shows the text, and the dismiss flag closes the screen.
 * Each non-null view state is pushed into one shared error dialog, which is shown only if it is
 * not already added. Closing fades the window out before dismissing.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.DriveErrorDialog
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.customview.OuterWavesAnimatedView
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AvpDropOffDriveDialog :
    BaseDialogFragment<AvpDropOffDriveViewModel>() {

    @StringRes
    private val titleRes: Int =
        R.string.mystar_home_controlbar_automated_valet_parking_title

    /**
     * One instance per view, either found by tag or created in onViewCreated. It is reused for
     * every error, so repeated view states update it rather than stacking popups.
     */
    private var driveErrorDialog: DriveErrorDialog? = null

    override fun getTitleRes(): Int {
        return titleRes
    }

    override fun createViewModel(): AvpDropOffDriveViewModel =
        getViewModel<AvpDropOffDriveViewModel>()
    override fun getLayoutRes(): Int = R.layout.dialog_avp_drop_off_drive

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An error dialog restored by the fragment manager is reused; otherwise a fresh one is
        // made. It is not cancelable, so only its OK button closes it.
        driveErrorDialog = (parentFragmentManager.findFragmentByTag(DRIVE_ERROR_DIALOG_TAG)
            as? DriveErrorDialog) ?: DriveErrorDialog()
        driveErrorDialog?.isCancelable = false
        getViewModel().updateUi()
        getViewModel().getDriveStatus()
        requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation)?.start()

        getViewModel().dismissDropOff.observe(viewLifecycleOwner) {
            if (it) {
                onCloseButtonClicked()
            }
        }
        getViewModel().etaString.observe(viewLifecycleOwner) {
            requireView().findViewById<MBLoadingSpinner>(R.id.spinner_calculation).isVisible = false
            requireView().findViewById<TextView>(R.id.car_park_estimate_time_value).text = it
        }

        getViewModel().viewState.observeFilterNotNull(viewLifecycleOwner) {
            // The OK callback closes this whole drop-off screen, not just the error popup.
            driveErrorDialog?.updateDialogIconAndMessage(it) {
                onCloseButtonClicked()
            }
            // Guards against showing the same tag a second time when another error state arrives
            // while the popup is already up.
            if(driveErrorDialog?.isAdded != true) {
                driveErrorDialog?.show(parentFragmentManager, DRIVE_ERROR_DIALOG_TAG)
            }
        }
    }

    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        // Requires a dialog with a window at this point, or the non-null assertion throws. dismiss
        // runs only in the fade's completion callback, after the configured duration.
        val window = dialog?.window!!
        AnimationUtils.fadeOutView(
            window.decorView, resources
                .getInteger(R.integer.mycar_avp_leafpage_fade_out_duration)
        ) {
            this.dismiss()
        }
    }

    private companion object {
        const val DRIVE_ERROR_DIALOG_TAG = "AvpDropOffDriveErrorDialog"
    }
}
