/*
 * Shows the automated valet parking drop-off dialog and keeps it in step with its view model. Once
 * the view exists, it refreshes the UI, starts the wave animation and wires the cancel button. It
 * then observes three streams: drive progress toggles the spinner, check mark and button; a
 * non-null view state fills in and shows an error dialog; and a true dismiss flag closes this
 * dialog, fading the window first.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.screen.shared.customview.OuterWavesAnimatedView
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AvpDropOffDialog : BaseButtonActionDialogFragment<AvpDropOffViewModel>() {

    override val titleRes: Int = R.string.mystar_home_controlbar_automated_valet_parking_title
    override val overlayLegalInfoText = null
    override val overlayLegalInfoTitle = null
    /**
     * Created once per view and reused for every error state, so repeated states update one
     * instance instead of stacking dialogs.
     */
    private var driveErrorDialog: DriveErrorDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up the error dialog.
        driveErrorDialog = DriveErrorDialog().apply {
            // Back presses and outside taps cannot dismiss the error dialog.
            isCancelable = false
        }


        viewModel.updateUi()
        requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation)?.start()
        requireView().findViewById<MBSecondaryButton>(R.id.btn_cancel_drop_off)?.setOnClickListener {
            viewModel.cancelAvpDrive()
        }

        // While a start is in progress, the spinner shows, the check mark hides and the cancel
        // button is disabled; false reverses all three.
        viewModel.avpStartDriveInProgress.observe(viewLifecycleOwner, {
            requireView().findViewById<MBLoadingSpinner>(R.id.drop_off_progress)?.isVisible = it
            requireView().findViewById<ImageView>(R.id.drop_off_check)?.isVisible = !it

            val positiveButton = requireView().findViewById<MBSecondaryButton>(R.id.btn_cancel_drop_off)
            positiveButton.isEnabled = !it
        })

        // Each non-null state updates the error dialog's icon and message, passing a callback that
        // closes this drop-off dialog.
        viewModel.viewState.observeFilterNotNull(this) {
            driveErrorDialog?.updateDialogIconAndMessage(it) {
                onCloseButtonClicked()
            }
            // The isAdded check keeps the same fragment from being shown twice when several states
            // arrive.
            if (driveErrorDialog?.isAdded != true) {
                driveErrorDialog?.show(parentFragmentManager, null)
            }
        }

        // Only true closes the dialog; false is ignored.
        viewModel.dismissDropOff.observe(viewLifecycleOwner, {
            if (it) {
                onCloseButtonClicked()
            }
        })
    }

    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        // Dismiss runs only after the fade ends, and the fade's duration comes from an integer
        // resource.
        AnimationUtils.fadeOutView(dialog?.window!!.decorView, resources.getInteger(R.integer.mycar_avp_leafpage_fade_out_duration)) {
            dismiss()
        }
    }

    override fun createViewModel(): AvpDropOffViewModel = getViewModel()

    override fun getLayoutRes(): Int = R.layout.dialog_avp_drop_off

}
