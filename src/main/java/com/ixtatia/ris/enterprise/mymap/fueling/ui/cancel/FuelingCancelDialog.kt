/*
 * Confirmation dialog for cancelling an ongoing fueling, shown as a child of FuelingFlowContainer.
 * Its buttons send Cancel, Retry or CancellationDismissed to the container's state machine, and it
 * redraws itself from the machine's state. Processing shows a spinner, a blocked cancellation
 * shows an OK notice, a failed one shows retry buttons, and success closes the whole flow. It only
 * works under that container, because it casts its parent fragment to that type.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.cancel

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView
import com.ixtatia.mbuikit.widgets.textviews.MBHeadline5TextView
import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fueling.FuelingState
import com.ixtatia.payment.berthapaysdk.fueling.FuelingStateMachine
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowContainer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FuelingCancelDialog : DialogFragment() {

    /**
     * Lazy, so the parent is resolved only after attachment; the parent must already have created
     * its machine.
     */
    private val theIncredibleMachine: FuelingStateMachine by lazy { fuelingFlowContainer.theIncredibleMachine }

    /**
     * The cast fails if the dialog is shown under any other parent, or under none.
     */
    internal val fuelingFlowContainer: FuelingFlowContainer
        get() = parentFragment as FuelingFlowContainer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.dialog_fueling_cancel, container, false)
        // A transparent window background lets only the layout's own shape show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MBSecondaryTextButton>(R.id.btn_fueling_continue)
            .setOnClickListener { dismiss() }
        requireView().findViewById<MBPrimaryTextButton>(R.id.btn_fueling_cancel)
            .setOnClickListener { onCancel() }
        // After a blocked cancellation, OK tells the machine the notice was seen, then closes the
        // dialog.
        requireView().findViewById<MBPrimaryTextButton>(R.id.btn_ok)
            .setOnClickListener {
                theIncredibleMachine.action(FuelingAction.CancellationDismissed)
                dismiss()
            }

        requireView().findViewById<MBPrimaryTextButton>(R.id.btn_retry)
            .setOnClickListener { theIncredibleMachine.action(FuelingAction.Retry) }
        // Giving up on retrying switches the container to the talk-to-cashier overlay and closes
        // this dialog.
        requireView().findViewById<MBSecondaryTextButton>(R.id.btn_cancel_retry).setOnClickListener {
            fuelingFlowContainer.showTalkToCashierError()
            dismiss()
        }

        listenToStateChanges()
    }

    private fun onCancel() {
        theIncredibleMachine.action(FuelingAction.Cancel)
    }

    private fun listenToStateChanges() {
        // Collects from view creation on; states not listed below leave the dialog unchanged.
        lifecycleScope.launch {
            theIncredibleMachine.state.collect {
                if (it == FuelingState.CancellationSuccessful) {
                    fuelingFlowContainer.closeFlow()
                } else if (it == FuelingState.ProcessingCancellation) {
                    showLoading()
                } else if (it == FuelingState.CancellationBlocked) {
                    onCancellationNotPossible()
                } else if (it == FuelingState.Error.CancellationFailed) {
                    displayRetry()
                }
            }
        }
    }

    /**
     * in case cancellation failed show the option to retry it
     */
    internal fun displayRetry() {
        // Resets every view first, so the cancel buttons and spinner stay hidden and only the
        // retry buttons appear.
        hideEverything()
        requireView().findViewById<LinearLayoutCompat>(R.id.content_layout).visibility = View.VISIBLE
        requireView().findViewById<LinearLayoutCompat>(R.id.retry_buttons_layout).visibility = View.VISIBLE
        requireView().findViewById<MBHeadline5TextView>(R.id.txt_title).text = context?.getString(R.string.mystar_leafpage_fuel_and_pay_infopopup_retry_error_title)
        requireView().findViewById<MBBody1TextView>(R.id.txt_body).text = context?.getString(R.string.mystar_leafpage_fuel_and_pay_infopopup_retry_error_body)
    }

    /**
     * in case the cancellation is blocked
     */
    internal fun onCancellationNotPossible() {
        hideEverything()
        requireView().findViewById<LinearLayoutCompat>(R.id.content_layout).visibility = View.VISIBLE
        requireView().findViewById<MBPrimaryTextButton>(R.id.btn_ok).visibility = View.VISIBLE
        requireView().findViewById<MBHeadline5TextView>(R.id.txt_title).text = context?.getString(R.string.mystar_leafpage_fuel_and_pay_popup_cancelation_not_possible_title)
        requireView().findViewById<MBBody1TextView>(R.id.txt_body).text = context?.getString(R.string.mystar_leafpage_fuel_and_pay_popup_cancelation_not_possible_description)
    }

    internal fun showLoading() {
        // Does not call hideEverything; INVISIBLE keeps the content's space so the dialog size
        // stays the same while the spinner shows.
        requireView().findViewById<LinearLayoutCompat>(R.id.content_layout).visibility = View.INVISIBLE
        requireView().findViewById<MBLoadingSpinner>(R.id.loading_spinner).visibility = View.VISIBLE
    }

    private fun hideEverything() {
        // Every message screen calls this first, so only the views it then reveals remain visible.
        requireView().findViewById<LinearLayoutCompat>(R.id.content_layout).visibility = View.GONE
        requireView().findViewById<LinearLayoutCompat>(R.id.cancel_buttons_layout).visibility = View.GONE
        requireView().findViewById<LinearLayoutCompat>(R.id.retry_buttons_layout).visibility = View.GONE
        requireView().findViewById<MBPrimaryTextButton>(R.id.btn_ok).visibility = View.GONE
        requireView().findViewById<MBLoadingSpinner>(R.id.loading_spinner).visibility = View.GONE
    }
}
