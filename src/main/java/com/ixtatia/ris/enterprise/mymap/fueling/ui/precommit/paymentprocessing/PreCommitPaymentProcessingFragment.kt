/*
 * Shows the payment-processing screen of the pre-commit fueling flow: a vehicle image, a headline,
 * a processing description, pump, amount and mileage details, and a link to the terms of use.
 * onCreateView binds the inflated layout, and everything in onViewCreated depends on that binding.
 * The vehicle image arrives through view-model LiveData. Pump details come from the pre-commit
 * state machine's state flow, and each state that carries a fueling context redraws the composable
 * details and sends a payment-processing tracking event.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.precommit.paymentprocessing

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.FragmentProcessingBinding
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.FuelingProcessSelectionView
import com.ixtatia.ris.enterprise.mymap.fueling.util.formatToString
import com.ixtatia.ris.enterprise.mymap.fueling.util.getMethodTypeTrackingValue
import com.ixtatia.ris.enterprise.mymap.fueling.util.getUserTypeTrackingValue
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelAndPayEvents
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.distanceValueUnit
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PreCommitPaymentProcessingFragment :
    FuelingFlowFragment<PreCommitPaymentProcessingViewModel>(R.layout.fragment_processing) {

    /**
     * Assigned only in onCreateView, and only when the base class returns a view. Reading it
     * before then throws.
     */
    private lateinit var viewBinding: FragmentProcessingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentView = super.onCreateView(inflater, container, savedInstanceState)
        // If the base class returns no view, this returns null at once and the binding stays
        // unassigned.
        viewBinding = fragmentView?.let { FragmentProcessingBinding.bind(it) } ?: return null
        return fragmentView
    }

    override fun createViewModel(): PreCommitPaymentProcessingViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops image updates once this view is destroyed.
        viewModel.vehicleImage.observe(viewLifecycleOwner, ::vehicleImageLoaded)
        setHeadlineContent()
        // launchWhenStarted suspends collection while the view lifecycle is below STARTED and
        // cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // States without a fueling context are ignored, and the last rendered details stay on
            // screen.
            preCommitStateMachine.state.collect { state ->
                state.fuelingContext?.let { showPumpInfoAndAmount(it) }
            }
        }
        viewBinding.txtProcessing.text = getString(R.string.mystar_leafpage_fuel_and_pay_payment_processing_description)
        viewBinding.layoutLegalTerms.setOnClickListener {
            openTermsOfUse()
        }
    }

    private fun vehicleImageLoaded(image: Bitmap) {
        if (view != null) {
            viewBinding.carImageView.setImageBitmap(image)
        }
    }

    /**
     * This can run once for each collected state, so repeated states with a context redraw the
     * content and resend the event each time.
     */
    internal fun showPumpInfoAndAmount(fuelingContext: FuelingContext) {
        // The guard keeps viewBinding untouched while no view exists, but the tracking event
        // below is still sent.
        if (view != null) {
            // Mileage is formatted once, before the composable content is set
            val mileage = fuelingContext.mileage?.let {
                // A null mileage leaves currentMileage null for the composable.
                requireContext().distanceValueUnit(it.localisedDisplayValue(), UnitProvider.distanceUnit)
            }
            viewBinding.processSelectionView.setContent {
                AppTheme {
                    FuelingProcessSelectionView(
                        pumpNumber = fuelingContext.pump.title,
                        plannedAmount = fuelingContext.price.formatToString(),
                        currentMileage = mileage
                    )
                }
            }
        }

        // The price is sent as a whole-number string through toInt.
        FuelAndPayEvents.PreCommit.processPayment(
            fuelingContext.paymentAsset.getMethodTypeTrackingValue(),
            fuelingContext.pump.title,
            fuelingContext.price.isoPrice.toInt().toString(),
            fuelingContext.getUserTypeTrackingValue()
        )
    }

    /**
     * Guarded like the other view writers, so the headline is set only while a view exists.
     */
    private fun setHeadlineContent() {
        if (view != null) {
            viewBinding.headlineContent.providePaymentProcessingHeadline()
        }
    }
}
