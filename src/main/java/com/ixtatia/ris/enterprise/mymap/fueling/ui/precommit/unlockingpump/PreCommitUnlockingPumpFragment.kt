/*
 * Runs the pre-commit pump-unlocking step of the fueling flow on top of FuelingFlowFragment.
 * onCreateView binds the layout and createViewModel hands the Koin-provided view model to the base
 * class. onViewCreated then observes the vehicle image, fills the static headline and text, wires
 * the terms-of-use link and collects UI state while the view is started. The public
 * showPumpInfoAndAmount fills the pump, price and mileage views and records the unlock-pump
 * tracking event.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.precommit.unlockingpump

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.FragmentUnlockPumpBinding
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
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreCommitUnlockingPumpFragment : FuelingFlowFragment<PreCommitUnlockingPumpViewModel>(R.layout.fragment_unlock_pump) {

    /**
     * Assigned only when the base class returns a view, so every method that touches it first
     * checks that a view exists.
     */
    private lateinit var viewBinding : FragmentUnlockPumpBinding
    private val unlockingPumpViewModel: PreCommitUnlockingPumpViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = super.onCreateView(inflater, container, savedInstanceState)?.also {
        viewBinding = FragmentUnlockPumpBinding.bind(it)
    }

    /**
     * Returns the one lazily created Koin instance, so the base class and this fragment share the
     * same view model.
     */
    override fun createViewModel(): PreCommitUnlockingPumpViewModel = unlockingPumpViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.vehicleImage.observe(viewLifecycleOwner, this::vehicleImageLoaded)

        setHeadlineContent()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view lifecycle reaches STARTED and is cancelled when
            // it drops below, so no UI state is applied while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectUiState(this@PreCommitUnlockingPumpFragment)
            }
        }
        viewBinding.txtProcessing.text = getString(R.string.mystar_leafpage_fuel_and_pay_unlocking_pump_description)
        // The first listener is null; the second opens the terms of use.
        viewBinding.pumpingBottomInfoContainer.setBottomInfoListeners(null) { openTermsOfUse() }
    }

    private fun vehicleImageLoaded(image: Bitmap) {
        // Returns early when there is no view, so the binding is not used.
        view ?: return
        viewBinding.carImageView.setImageBitmap(image)
    }

    /**
     * Fills the views only while a view exists, but always sends tracking; the price is tracked
     * via toInt, so 42.90 is sent as "42".
     */
    fun showPumpInfoAndAmount(fuelingContext: FuelingContext) {
        if (view != null) {
            viewBinding.pumpingBottomInfoContainer.provideUnlockingPump(fuelingContext.price.formatToString())
            // With no mileage, mileageValue stays null and the selection view gets null.
            val mileageValue = fuelingContext.mileage?.let { requireContext().distanceValueUnit(it.localisedDisplayValue(), UnitProvider.distanceUnit) }
            viewBinding.processSelectionView.setContent {
                AppTheme {
                    FuelingProcessSelectionView(
                        fuelingContext.pump.title,
                        fuelingContext.price.formatToString(),
                        mileageValue
                    )
                }
            }
        }
        // Tracked even when the view is already gone
        FuelAndPayEvents.PreCommit.unlockPump(fuelingContext.paymentAsset.getMethodTypeTrackingValue(),
            fuelingContext.pump.title,
            fuelingContext.price.isoPrice.toInt().toString(),
            fuelingContext.getUserTypeTrackingValue())
    }

    /**
     * Skips when there is no view.
     */
    private fun setHeadlineContent() {
        view ?: return
        viewBinding.headlineContent.providePreCommitUnlockPumpHeadline()
    }
}
