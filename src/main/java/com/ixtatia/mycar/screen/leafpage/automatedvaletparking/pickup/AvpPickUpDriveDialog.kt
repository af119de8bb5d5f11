/*
 * Runs the automated valet parking pick-up drive dialog. It requests the drive status, then
 * observes LiveData for dismissal, pick-up duration, pick-up view state, arrival time and errors.
 * The pick-up duration observer receives a 0 to 1 ValueAnimator whose values are written to the
 * Lottie view's progress. Error view states go to a single DriveErrorDialog that is found or
 * created under a fixed tag. Closing fades the window's decor view before dismissing.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.pickup

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.DriveErrorDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.pickup.noncancellableinformation.PickUpCompleteDialog
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils

import org.koin.androidx.viewmodel.ext.android.getViewModel

class AvpPickUpDriveDialog : BaseButtonActionDialogFragment<AvpPickUpDriveViewModel>() {

    /**
     * Koin's getViewModel supplies the instance the base class uses as viewModel.
     */
    override fun createViewModel(): AvpPickUpDriveViewModel = getViewModel()

    override val titleRes = R.string.mystar_home_controlbar_automated_valet_parking_title

    override val overlayLegalInfoText = null

    override val overlayLegalInfoTitle = null

    override fun getLayoutRes(): Int = R.layout.dialog_avp_pick_up_drive

    private var pickUpCompleteDialog: PickUpCompleteDialog? = null

    private var driveErrorDialog: DriveErrorDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both child dialogs are built once per view (an error dialog restored by the fragment
        // manager is reused) with isCancelable false. Back or an outside
        // tap cannot dismiss them, so they close only through their own actions.
        pickUpCompleteDialog = PickUpCompleteDialog().apply { isCancelable = false }
        driveErrorDialog = (parentFragmentManager.findFragmentByTag(DRIVE_ERROR_DIALOG_TAG) as? DriveErrorDialog)
            ?: DriveErrorDialog().apply { isCancelable = false }
        // Animates from 0f to 1f; each value becomes the Lottie progress, so 0.5f shows the
        // animation's halfway point.
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.addUpdateListener {
            // The view is looked up on every frame, and a null view is skipped, so frames arriving
            // after the view is destroyed do nothing.
            val lott = this@AvpPickUpDriveDialog.view?.findViewById<LottieAnimationView>(R.id.lottie_view)
            lott?.progress = (it.animatedValue as? Float) ?: 0f
        }
        // Called before the observers are attached; a value already set on a LiveData is still
        // delivered once observe is registered.
        viewModel.getDriveStatus()
        subscribeToEvents(valueAnimator)
    }

    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        // Needs a dialog with a window; dismiss runs only in the fade-out callback, after the
        // decor view has faded for the configured duration.
        dialog?.window!!.run {
            AnimationUtils.fadeOutView(decorView, resources.getInteger(R.integer.mycar_avp_leafpage_fade_out_duration)) {
                dismiss()
            }
        }
    }

    private fun subscribeToEvents(valueAnimator: ValueAnimator) {
        // Only true closes the dialog; false is ignored.
        viewModel.dismissDropOff.observe(viewLifecycleOwner) {
            if (it)
                onCloseButtonClicked()
        }

        viewModel.pickUpDuration.observe(viewLifecycleOwner, PickUpDurationObserver(valueAnimator))

        viewModel.pickUpViewState.observeFilterNotNull(viewLifecycleOwner, PickUpViewStateHandler(this))

        viewModel.pickUpEta.observe(viewLifecycleOwner) {
            view?.findViewById<TextView>(R.id.arrival_time)?.text = it
        }

        // Each non-null state refreshes the icon and message of the same dialog and shows it only
        // when it is not yet added, so repeated errors update one dialog instead of stacking
        // copies.
        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) {
            driveErrorDialog?.updateDialogIconAndMessage(it, DriveErrorCallback(this))
            if (driveErrorDialog?.isAdded == false)
                driveErrorDialog?.show(parentFragmentManager, DRIVE_ERROR_DIALOG_TAG)
        }
    }

    private companion object {
        /**
         * Used both for show and for the findFragmentByTag lookup that finds a restored error
         * dialog again.
         */
        const val DRIVE_ERROR_DIALOG_TAG = "AvpPickUpDriveErrorDialog"
    }
}
