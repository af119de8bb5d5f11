/*
 * Shows the pumping step of a fueling flow. When the view is created, it starts loading a vehicle
 * image and wires the done-pumping button to send FuelingAction.DonePumping to
 * theIncredibleMachine. It then collects that machine's state while the view is started.
 * WaitingForPumping is rendered into the pump number and amount texts, ProcessingPayment calls
 * openPaymentProcessingFragment, and Error goes to handleError. Any other state is ignored.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.pumping

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView
import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView
import com.ixtatia.mbuikit.widgets.textviews.MBHeadline6TextView
import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fueling.FuelingState
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.data.VehicleImageProvider
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowFragment

import kotlinx.coroutines.flow.collect

class PumpingFragment : FuelingFlowFragment(R.layout.fragment_pumping) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bitmap comes back through the vehicleImageLoaded callback, which puts it into the
        // car image view.
        VehicleImageProvider(requireContext()).loadVehicleImages(this::vehicleImageLoaded)

        view.findViewById<MBPrimaryButton>(R.id.done_pumping_button).setOnClickListener {
            theIncredibleMachine.action(FuelingAction.DonePumping)
        }

        // launchWhenStarted pauses collection while the view lifecycle is below STARTED and
        // cancels it when that lifecycle is destroyed, so render only runs while the view exists.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            theIncredibleMachine.state.collect {
                when (it) {
                    is FuelingState.WaitingForPumping -> render(it)
                    is FuelingState.ProcessingPayment -> openPaymentProcessingFragment()
                    is FuelingState.Error -> handleError(it)
                }
            }
        }

        view.findViewById<MBCaptionTextView>(R.id.txt_legal_terms).setOnClickListener {
            openTermsOfUse()
        }
    }

    fun render(data: FuelingState.WaitingForPumping) {
        showContent()
        requireView().findViewById<MBHeadline6TextView>(R.id.txt_pumping_pump_number).text = data.pump.title
        requireView().findViewById<MBHeadline6TextView>(R.id.txt_pumping_planned_amount).text =
            if (data.amount == 150) {
                getString(R.string.mystar_leafpage_fuel_and_pay_select_maxvalue)
            } else {
                "€${data.amount}"
            }
        // The disclaimer title always gets the euro-formatted amount, even when the planned amount
        // text shows the max-value string.
        requireView().findViewById<MBBody2TextView>(R.id.txt_pumping_info_title).text = resources.getString(
            R.string.Fueling__PumpStartScreen__PreAuthDisclaimerSection_Title,
            "€${data.amount}"
        )
    }

    private fun vehicleImageLoaded(vehicleImage: Bitmap) {
        requireView().findViewById<AppCompatImageView>(R.id.pumping_car_image_view).setImageBitmap(vehicleImage)
    }

}
