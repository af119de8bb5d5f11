/*
 * Shows the payment-processing screen of the internal B2B flow: the vehicle image, a headline, a
 * processing text and a Compose view with the pump title and the current mileage. The mileage
 * arrives through the fragment's arguments from newInstance and is read lazily. While the view is
 * at least started, the fragment collects preCommitStateMachine states into a
 * FuelingStateCollector that holds this fragment. View updates are skipped once the view is gone,
 * but the payment tracking event is still sent.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.b2b.internal.processing

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.FragmentProcessingBinding
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.FuelingProcessSelectionView
import com.ixtatia.ris.enterprise.mymap.fueling.util.getMethodTypeTrackingValue
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelAndPayEvents
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.distanceValueUnit
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

internal class ProcessingB2BInternalFragment : FuelingFlowFragment<ProcessingB2BInternalViewModel>(
    R.layout.fragment_processing
) {
    /**
     * Assigned only in onCreateView. This is why view-touching methods first check that the view
     * exists.
     */
    private lateinit var viewBinding: FragmentProcessingBinding
    /**
     * Read once, on first use. For example, newInstance(12500) yields 12500. With no arguments the
     * value falls back to MINIMUM_MILEAGE, which is 0.
     */
    private val mileage: Int by lazy { arguments?.getInt(PROCESSING_PARAMS) ?: MINIMUM_MILEAGE }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the superclass creates no view, the binding is never assigned.
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            viewBinding = FragmentProcessingBinding.bind(it)
        }
    }

    // Resolves the view model through Koin, stored in this fragment's view model store
    override fun createViewModel(): ProcessingB2BInternalViewModel {
        return resolveViewModel(
            ProcessingB2BInternalViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses viewLifecycleOwner, so updates stop once the view is destroyed and resume on a new
        // view.
        viewModel.vehicleImage.observe(viewLifecycleOwner) { image ->
            vehicleImageLoaded(image)
        }

        setHeadlineContent()

        // The coroutine is tied to the view lifecycle and suspends while the view is below
        // STARTED, so states are not collected into a stopped screen.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            preCommitStateMachine.state.collect(FuelingStateCollector(this@ProcessingB2BInternalFragment))
        }
        viewBinding.txtProcessing.text = getString(R.string.mystar_leafpage_fuel_and_pay_payment_processing_description)
        viewBinding.layoutLegalTerms.setOnClickListener { openTermsOfUse() }
    }

    private fun vehicleImageLoaded(image: Bitmap) {
        if (view != null)
            viewBinding.carImageView.setImageBitmap(image)
    }

    internal fun showPumpInfoAndAmount(fuelingContext: FuelingContext) {
        if (view != null) {
            // Formats the mileage for the locale and appends the current distance unit.
            val mileageText = requireContext()
                .distanceValueUnit(mileage.localisedDisplayValue(), UnitProvider.getDistanceUnit())
            val pumpNumber = fuelingContext.pump.title
            viewBinding.processSelectionView.setContent {
                AppTheme {
                    FuelingProcessSelectionView(
                        pumpNumber = pumpNumber,
                        currentMileage = mileageText
                    )
                }
            }
        }
        // Sent even when the view is gone, so tracking does not depend on the UI being shown.
        FuelAndPayEvents.B2B.processPayment(
            fuelingContext.paymentAsset.getMethodTypeTrackingValue(),
            fuelingContext.pump.title
        )
    }

    private fun setHeadlineContent() {
        if (view != null)
            viewBinding.headlineContent.provideB2BPaymentProcessingHeadline()
    }

    companion object {
        const val PROCESSING_PARAMS = "Processing_Params"
        /**
         * Used only when the fragment has no arguments bundle at all.
         */
        const val MINIMUM_MILEAGE = 0

        fun newInstance(mileage: Int): ProcessingB2BInternalFragment {
            return ProcessingB2BInternalFragment().apply { arguments = bundleOf(PROCESSING_PARAMS to mileage) }
        }
    }
}
