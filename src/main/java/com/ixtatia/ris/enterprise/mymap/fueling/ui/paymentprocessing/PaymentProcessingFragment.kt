/*
 * Drives the screen shown while a fueling payment runs. It loads vehicle images into the car view
 * and watches the shared fueling state flow. It opens the payment summary when fueling finishes
 * and passes error states to handleError. Tapping the legal terms row opens the terms of use.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentprocessing

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.ixtatia.payment.berthapaysdk.fueling.FuelingState
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.data.VehicleImageProvider
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowFragment

import kotlinx.coroutines.flow.collect

class PaymentProcessingFragment : FuelingFlowFragment(R.layout.fragment_payment_processing) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        VehicleImageProvider(requireContext()).loadVehicleImages(::vehicleImageLoaded)

        // Collection is tied to the view lifecycle, so it pauses while the view is stopped and
        // ends with the view, and no navigation starts from a hidden or destroyed view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            theIncredibleMachine.state.collect {
                // All other states are ignored here.
                when (it) {
                    is FuelingState.FuelingFinished -> { openPaymentSummaryFragment() }
                    is FuelingState.Error -> handleError(it)
                }
            }
        }
        requireView().findViewById<LinearLayout>(R.id.layout_legal_terms).setOnClickListener { openTermsOfUse() }
    }

    private fun vehicleImageLoaded(image: Bitmap) {
        // The image callback can arrive after the view is destroyed; without this check,
        // requireView would throw.
        if (view != null) {
            requireView().findViewById<ImageView>(R.id.car_image_view).setImageBitmap(image)
        }
    }
}
