/*
 * Shows the pumping step of an internal B2B fueling flow, with the vehicle image, the pump title
 * and the mileage passed in the fragment arguments, and lets the user report that pumping is done.
 * onViewCreated starts two coroutines: one loads the vehicle bitmap, and the other collects
 * preCommitStateMachine.state. A WaitingForPumping state renders the content and the bottom
 * buttons. ProcessingPayment or FuelingFinished opens the payment processing screen with the same
 * mileage. The done button sends DonePumping to the state machine and logs a tracking event with
 * the pump title that render stored.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.b2b.internal.pumping

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.data.FuelingVehicleImageProvider
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.FragmentPumpingBinding
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.FuelingProcessSelectionView
import com.ixtatia.ris.enterprise.mymap.fueling.util.getMethodTypeTrackingValue
import com.ixtatia.ris.enterprise.mymap.fueling.util.toLocalisedMileageFormat
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelAndPayEvents
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.distanceValueUnit
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PumpingB2BInternalFragment :
    FuelingFlowFragment<PumpingB2BInternalViewModel>(R.layout.fragment_pumping) {

    private lateinit var viewBinding: FragmentPumpingBinding
    /**
     * Read once, on first access. With no arguments at all, it falls back to MINIMUM_MILEAGE,
     * which is 0.
     */
    private val mileage by lazy {
        arguments?.getInt(PUMPING_PARAMS) ?: MINIMUM_MILEAGE
    }
    /**
     * render sets this from the pump title, and the done button's tracking call reads it. It stays
     * empty until a WaitingForPumping state is rendered.
     */
    var pumpNumber:String = ""
    companion object {
        const val PUMPING_PARAMS = "Pumping_Params"
        const val MINIMUM_MILEAGE = 0

        /**
         * Puts the mileage under PUMPING_PARAMS so the lazy mileage property can read it back,
         * including after the fragment is recreated from its arguments.
         */
        fun newInstance(mileage: Int): PumpingB2BInternalFragment {
            val fragment = PumpingB2BInternalFragment()
            fragment.arguments = bundleOf(
                PUMPING_PARAMS to mileage
            )
            return fragment
        }
    }

    override fun createViewModel(): PumpingB2BInternalViewModel = getViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass inflates R.layout.fragment_pumping. If it returns no view, this returns
        // null before viewBinding is assigned.
        val view = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        viewBinding = FragmentPumpingBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Uses the fragment's lifecycleScope, so the loaded bitmap is set on the car image
            // view through viewBinding.
            val fuelingVehicleImageProvider = FuelingVehicleImageProvider(requireContext())
            val vehicleImage = fuelingVehicleImageProvider.loadVehicleImages()
            vehicleImageLoaded(vehicleImage)
        }
        // Collects only while the fragment is started; once the user is done, the payment's processing page follows
        // (also when the payment finished before this page saw it processing: the state keeps only its latest value).
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            preCommitStateMachine.state
                .collect { fuelingState ->
                    if (fuelingState is FuelingState.WaitingForPumping) {
                        render(fuelingState, view.context)
                    } else if (fuelingState is FuelingState.ProcessingPayment || fuelingState is FuelingState.FuelingFinished) {
                        openPaymentProcessingB2BFragment(mileage)
                    }
                }
        }
        setHeadlineContent()
    }

    fun render(state: FuelingState.WaitingForPumping, context: Context) {
        showContent()

        // Formats the mileage with toLocalisedMileageFormat and pairs it with the unit from
        // UnitProvider.distanceUnit for display.
        val mileageText = distanceValueUnit(context, toLocalisedMileageFormat(mileage), UnitProvider.distanceUnit)

        pumpNumber = state.fuelingContext.pump.title
        // Replaces the Compose content on every WaitingForPumping emission, so the newest pump
        // title and mileage are shown.
        viewBinding.processSelectionView.setContent {
            AppTheme {
                FuelingProcessSelectionView(
                    pumpNumber = pumpNumber,
                    currentMileage = mileageText,
                )
            }
        }
        setBottomInfo(state.fuelingContext)
    }

    private fun vehicleImageLoaded(image: Bitmap) {
        viewBinding.pumpingCarImageView.setImageBitmap(image)
    }

    private fun setBottomInfo(fuelingContext: FuelingContext) {
        with(viewBinding.pumpingBottomInfoContainer) {
            // The button lambda keeps the fuelingContext of the state that was rendered, but it
            // reads pumpNumber only when clicked.
            setBottomInfoListeners(
                buttonClickListener = {
                    preCommitStateMachine.action(FuelingAction.PreCommit.DonePumping(fuelingContext))
                    FuelAndPayEvents.B2B.finishPayment(fuelingContext.paymentAsset.getMethodTypeTrackingValue(),pumpNumber)
                },
                additionalInfoClickListener = { openTermsOfUse() }
            )
            provideB2BPumpingBottomInfo()
        }
    }
    private fun setHeadlineContent(){
        // Binds the headline only when the fragment has a view. viewBinding is assigned in
        // onCreateView only once that view exists.
        if(view!=null)
            viewBinding.headlineContent.providePumpingHeadline()
    }
}
