/*
 * Shows the results of the automated valet parking off-board checks as a dialog. On view creation
 * it swaps the info text for a product-liability link, builds three non-cancelable child dialogs
 * and then subscribes to the view model's LiveData streams. Each emission of the main view state
 * rebuilds the vehicle status list and sets the summary icon from viewModel.offBoardChecksState.
 * The other streams show or dismiss the drop-off activation, drive error and precondition error
 * dialogs, or fade this dialog out. The child dialogs are created before the subscriptions, so the
 * observers find them already set.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.DriveErrorDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.PreConditionErrorDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.activatedropoff.DropOffActivateDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability.ProductLiabilityDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPDriveTypeViewState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AVPOffBoardChecksDialog : BaseButtonActionDialogFragment<AVPOffBoardChecksViewModel>() {

    override val titleRes = R.string.mystar_leafpage_automated_valet_parking_title
    override val overlayLegalInfoTitle: Nothing? = null
    override val overlayLegalInfoText: Nothing? = null

    private var dropOffActivateDialog: DropOffActivateDialog? = null
    private var driveErrorDialog: DriveErrorDialog? = null
    private var preConditionErrorDialog: PreConditionErrorDialog? = null
    /**
     * Stays true until the first emission that is not a LOCKED status. After that the list is
     * always shown, even if the status later returns to LOCKED.
     */
    private var isFirstTimeLaunch = true

    override fun getLayoutRes() = R.layout.dialog_avp_offboard_checks

    override fun createViewModel(): AVPOffBoardChecksViewModel {
        return getViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.txt_important_info).visibility = GONE
        requireView().findViewById<TextView>(R.id.txt_productliability_info).visibility = VISIBLE
        requireView().findViewById<TextView>(R.id.txt_productliability_info)
            .setOnClickListener {

                ProductLiabilityDialog().show(
                    parentFragmentManager,
                    null
                )
            }
        // Non-cancelable, so back press or an outside touch cannot close these dialogs. Only the
        // observers below show or dismiss them.
        dropOffActivateDialog = DropOffActivateDialog().apply {
            isCancelable = false
        }
        driveErrorDialog = DriveErrorDialog().apply {
            isCancelable = false
        }
        preConditionErrorDialog = PreConditionErrorDialog().apply {
            isCancelable = false
        }
        subscribeToOffBoardView()
        subscribeToDropOffActivateView()
        subscribeToDismissOffBoardView()
        subscribeToPreConditionError()
    }

    private fun subscribeToOffBoardView() {
        viewModel.viewState.observeFilterNotNull(this) {
            // On the first launch with LOCKED status, the sub info text replaces the per-item
            // list. Any other case switches permanently to the list view.
            if (isFirstTimeLaunch && viewModel.offBoardChecksState.status == AVPOffBoardChecksState.Status.LOCKED) {
                requireView().findViewById<TextView>(R.id.txt_off_board_sub_info).visibility = VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_vehicle_status_listing).visibility = GONE
            } else {
                isFirstTimeLaunch = false
                requireView().findViewById<TextView>(R.id.txt_off_board_sub_info).visibility = GONE
                requireView().findViewById<LinearLayout>(R.id.ll_vehicle_status_listing).visibility = VISIBLE
                // Clears earlier rows so that repeated emissions do not stack duplicate entries.
                // The order of the addView calls below sets the display order, and null statuses
                // are skipped.
                requireView().findViewById<LinearLayout>(R.id.ll_vehicle_status_listing).removeAllViews()
                addView(it.windowStatus)
                addView(it.sunroofStatus)
                addView(it.rooftopStatus)
                addView(it.doorsStatus)
                addView(it.vehicleLockStatus)
                addView(it.trunkStatus)
                addView(it.hoodStatus)
                addView(it.ignitionStatus)
                addView(it.parkBrakeStatus)
                addView(it.tirePressureStatus)
            }
            // Runs in both branches, so the summary icon always tracks the latest state even while
            // the list is hidden.
            updateOffBoardCheckIcon(viewModel.offBoardChecksState)
        }
    }

    private fun subscribeToDropOffActivateView() {
        viewModel.dropOffActivateViewState.observeFilterNotNull(this) {
            // Any value other than SHOW_DIALOG dismisses the activation dialog.
            if (it == AVPDriveTypeViewState.SHOW_DIALOG) {
                dropOffActivateDialog?.show(parentFragmentManager, null)
            } else {
                dropOffActivateDialog?.dismiss()
            }
        }
    }

    private fun subscribeToDismissOffBoardView() {
        viewModel.dismissOffBoardChecks.observe(viewLifecycleOwner, Observer { event ->
            if (event) {
                onCloseButtonClicked()
            }
        })
        viewModel.viewAcpErrorState.observeFilterNotNull(this) { error ->
            driveErrorDialog?.updateDialogIconAndMessage(error) {
                driveErrorDialog?.dismiss()
            }
            // Shows the dialog only when it is not already added, so a second error only updates
            // the visible dialog instead of adding it twice.
            if (driveErrorDialog?.isAdded == false || driveErrorDialog == null) {
                driveErrorDialog?.show(parentFragmentManager, null)
            }
        }
    }
    private fun subscribeToPreConditionError() {
        viewModel.preConditionErrorViewState.observe(viewLifecycleOwner, Observer {
            // The emitted value is ignored; any emission shows the dialog unless it is already
            // added.
            if (preConditionErrorDialog?.isAdded == false) {
                preConditionErrorDialog?.show(parentFragmentManager, null)
            }
        })
    }

    /**
     * Ignores isClearingBackStack. It fades out the window's decor view over the configured
     * duration and dismisses only when the fade finishes. It assumes the dialog currently has a
     * window.
     */
    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        AnimationUtils.fadeOutView(
            dialog?.window!!.decorView,
            resources.getInteger(R.integer.mycar_avp_leafpage_fade_out_duration)
        ) { dismiss() }
    }

    private fun addView(controlConfig: OffBoardCheckViewConfig?) {
        // A null config adds nothing, so the list holds only the statuses present in the view
        // state.
        controlConfig?.run {
            val context = requireView().findViewById<LinearLayout>(R.id.ll_vehicle_status_listing).context
            val view = AVPOffBoardCheckView(context)
            view.setup(this)
            setPadding(view)
            requireView().findViewById<LinearLayout>(R.id.ll_vehicle_status_listing).addView(view)
        }
    }

    private fun updateOffBoardCheckIcon(state: AVPOffBoardChecksState) {

        // Only LOCKED shows the checkmark; every other status shows the warning icon.
        if (state.status ==
            AVPOffBoardChecksState.Status.LOCKED
        )

         {
            requireView().findViewById<ImageView>(R.id.iv_off_board_allstatus)
                .setSrcImageDrawable(R.drawable.ic_checkmark)
            } else {
            requireView().findViewById<ImageView>(R.id.iv_off_board_allstatus)
                .setSrcImageDrawable(R.drawable.ic_warning)
        }

    }

    /**
     * Adds one unit of top spacing between rows and zero on the other sides.
     */
    private fun setPadding(view: AVPOffBoardCheckView) {
        view.setPadding(
            view.resources.getDimensionPixelSize(R.dimen.common_dimension_0dp),
            view.resources.getDimensionPixelSize(R.dimen.mb_unit_x1),
            view.resources.getDimensionPixelSize(R.dimen.common_dimension_0dp),
            view.resources.getDimensionPixelSize(R.dimen.common_dimension_0dp)
        )
    }
}
