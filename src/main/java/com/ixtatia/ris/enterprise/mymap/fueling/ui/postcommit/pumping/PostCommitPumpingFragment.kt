/*
 * Shows the waiting-for-pumping step of post-commit fueling. The screen includes the vehicle
 * image, the pump number with current mileage, and bottom actions to start pumping or open terms.
 * It gets its view model from Koin and binds views after the base class inflates the layout. Once
 * the view exists, it observes the vehicle image and collects the shared postCommitStateMachine
 * state. Each WaitingForPumping state re-renders the content and rewires the bottom buttons with
 * that state's fueling context. Pressing the pump button records a tracking event, then sends
 * ContinuePumping back to the state machine.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.pumping

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.FragmentPostCommitPumpingBinding
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.FuelingProcessSelectionView
import com.ixtatia.ris.enterprise.mymap.fueling.util.getMethodTypeTrackingValue
import com.ixtatia.ris.enterprise.mymap.fueling.util.getUserTypeTrackingValue
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelAndPayEvents
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.distanceValueUnit

import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class PostCommitPumpingFragment :
    FuelingFlowFragment<PostCommitPumpingViewModel>(R.layout.fragment_post_commit_pumping) {

    private lateinit var viewBinding: FragmentPostCommitPumpingBinding

    override fun createViewModel(): PostCommitPumpingViewModel = getViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is only set when super returns a view; the other members read viewBinding
        // and assume this ran.
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            viewBinding = FragmentPostCommitPumpingBinding.bind(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHeadlineContent()
        with(viewModel) {
            vehicleImage.observe(viewLifecycleOwner) { vehicleImageLoaded(it!!) }
        }

        // Collection is tied to the view lifecycle and pauses below STARTED. States other than
        // WaitingForPumping are ignored, so the screen keeps its last render.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            postCommitStateMachine.state
                .collect { state ->
                    if (state is FuelingState.PostCommit.WaitingForPumping) render(state)
                }
        }
    }

    private fun vehicleImageLoaded(image: Bitmap) {
        viewBinding.pumpingCarImageView.setImageBitmap(image)
    }

    private fun setHeadlineContent() {
        // The binding is only used when a view exists, so this is a no-op if called without one.
        if (view != null) {
            viewBinding.headlineContent.providePostCommitPumpingHeadline()
        }
    }

    private fun setBottomInfo(fuelingContext: FuelingContext) {
        // The first callback serves the pump button and the second opens the terms; the tracking
        // event is sent before the action so it is recorded even if the state changes right after.
        viewBinding.pumpingBottomInfoContainer.setBottomInfoListeners({
            FuelAndPayEvents.PostCommit.pumpTheGas(
                fuelingContext.paymentAsset.getMethodTypeTrackingValue(),
                fuelingContext.pump.title,
                fuelingContext.getUserTypeTrackingValue()
            )
            postCommitStateMachine.action(FuelingAction.PostCommit.ContinuePumping(fuelingContext))
        }, { openTermsOfUse() })
        viewBinding.pumpingBottomInfoContainer.providePostCommitPumpingBottomInfo()
    }

    private fun render(state: FuelingState.PostCommit.WaitingForPumping) {
        showContent()
        val context = state.fuelingContext
        // With no mileage on the context, mileageText stays null and the selection view gets no
        // mileage.
        val mileageText = context.mileage?.run {
            requireContext().distanceValueUnit(
                localisedDisplayValue(),
                UnitProvider.distanceUnit
            )
        }
        // Each render replaces the Compose content, so the pump number and mileage always reflect
        // the latest state.
        viewBinding.processSelectionView.setContent {
            AppTheme {
                FuelingProcessSelectionView(
                    pumpNumber = context.pump.title,
                    currentMileage = mileageText
                )
            }
        }
        // Listeners are re-registered on every render, so ContinuePumping carries the most recent
        // fueling context rather than the first one seen.
        setBottomInfo(context)
    }
}
