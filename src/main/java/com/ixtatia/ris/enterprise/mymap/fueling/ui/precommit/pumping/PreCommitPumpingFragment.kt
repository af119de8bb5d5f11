/*
 * Drives the pre-commit pumping screen. It binds the layout the base class inflates and shows the
 * vehicle image the view model loads. While the view is at least started, it collects the
 * pre-commit state machine's states through PumpingStateCollector. Each WaitingForPumping state
 * rebuilds the pump, amount and mileage content, shows or hides the timeout view by a feature
 * check, and sets up the bottom container. That container's button sends DonePumping back to the
 * state machine. viewBinding must be assigned in onCreateView first, because every later step
 * reads it.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.precommit.pumping

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.FragmentPumpingBinding
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.FuelingProcessSelectionView
import com.ixtatia.ris.enterprise.mymap.fueling.util.formatToString
import com.ixtatia.ris.enterprise.mymap.fueling.util.getMethodTypeTrackingValue
import com.ixtatia.ris.enterprise.mymap.fueling.util.getUserTypeTrackingValue
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelAndPayEvents
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.distanceValueUnit
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class PreCommitPumpingFragment : FuelingFlowFragment<PreCommitPumpingViewModel>(R.layout.fragment_pumping) {

    /**
     * Set only in onCreateView. Any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentPumpingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binds to the root the base class inflated from R.layout.fragment_pumping. If that root
        // is null, nothing is bound and viewBinding stays unset.
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            viewBinding = FragmentPumpingBinding.bind(this)
        }
    }

    /**
     * Koin's getViewModel resolves the view model scoped to this fragment.
     */
    override fun createViewModel(): PreCommitPumpingViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.vehicleImage.observe(viewLifecycleOwner, { vehicleImageLoaded(it!!) })
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view falls below STARTED and starts it
            // again when the view returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A fresh collector is made on each restart. It forwards only WaitingForPumping
                // and Error states to this fragment.
                preCommitStateMachine.state.collect(PumpingStateCollector(this@PreCommitPumpingFragment))
            }
        }
        setHeadlineContent()
    }

    /**
     * Everything is rebuilt from the given state on each call. setContent replaces whatever
     * composition the view held before.
     */
    fun render(state: FuelingState.WaitingForPumping) {
        showContent()
        val fuelingContext = state.fuelingContext
        // A null mileage gives a null distanceText, which is passed on to
        // FuelingProcessSelectionView as is.
        val distanceText =
            fuelingContext.mileage?.let {
                distanceValueUnit(requireContext(), it.localisedDisplayValue(), UnitProvider.getDistanceUnit())
            }
        viewBinding.processSelectionView.setContent {
            AppTheme {
                FuelingProcessSelectionView(
                    pumpNumber = fuelingContext.pump.title,
                    plannedAmount = formatToString(fuelingContext.price),
                    currentMileage = distanceText
                )
            }
        }
        // The feature flag is read on every render, so the timeout view follows the flag's value
        // at that moment.
        if (viewModel.isPumpTimeoutVisible()) {
            viewBinding.timeoutView.visibility = View.VISIBLE
            viewBinding.timeoutView.setContent { FuelingTimeoutView() }
        } else {
            viewBinding.timeoutView.visibility = View.GONE
        }

        // Listeners are set again on each render and capture this state's fuelingContext. Tracking
        // and DonePumping therefore use the latest pump and price.
        setBottomInfo(fuelingContext)
    }

    private fun vehicleImageLoaded(image: Bitmap) {
        viewBinding.pumpingCarImageView.setImageBitmap(image)
    }

    private fun setHeadlineContent() {
        // Runs once from onViewCreated, unlike the per-state content set up in render.
        view?.let { viewBinding.headlineContent.providePumpingHeadline() }
    }

    private fun setBottomInfo(fuelingContext: FuelingContext) {
        // On click, the tracking event is sent before the DonePumping action is passed to the
        // state machine.
        viewBinding.pumpingBottomInfoContainer.setBottomInfoListeners(
            buttonClickListener = {
                FuelAndPayEvents.PreCommit.finishPayment(
                    fuelingContext.paymentAsset.getMethodTypeTrackingValue(),
                    fuelingContext.pump.title,
                    fuelingContext.price.isoPrice.toInt().toString(),
                    fuelingContext.getUserTypeTrackingValue(),
                )

                preCommitStateMachine.action(FuelingAction.PreCommit.DonePumping(fuelingContext))
            },
            additionalInfoClickListener = { openTermsOfUse() }
        )
        // The amount is formatted with the same formatToString as plannedAmount, so both places
        // show the same text.
        viewBinding.pumpingBottomInfoContainer.providePumpingBottomInfo(
            viewModel.getBottomInfoContainerState(formatToString(fuelingContext.price))
        )
    }
}
