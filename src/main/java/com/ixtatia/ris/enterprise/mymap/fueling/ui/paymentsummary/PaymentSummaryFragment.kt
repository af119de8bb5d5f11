/*
 * Shows the summary screen once a fueling has finished, filling its views from the FuelingSummary
 * carried by the FuelingFinished state. When the view is created it requests the vehicle image,
 * fetches the user for the greeting, wires the done button and starts collecting
 * theIncredibleMachine's state. The image and the greeting arrive through callbacks, separately
 * from the state stream, so each fills its own views without waiting on the others.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentsummary

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.payment.berthapaysdk.fueling.FuelingState
import com.ixtatia.payment.berthapaysdk.fueling.model.FuelingSummary
import com.ixtatia.payment.berthapaysdk.payment.Brand
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.data.VehicleImageProvider
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowFragment
import kotlinx.android.synthetic.main.fragment_payment_summary.*
import kotlinx.coroutines.flow.collect

class PaymentSummaryFragment : FuelingFlowFragment(R.layout.fragment_payment_summary) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider hands the loaded bitmap to vehicleImageLoaded, which puts it into
        // car_image_view.
        VehicleImageProvider(requireContext()).loadVehicleImages(::vehicleImageLoaded)
        showUserName()

        // The done button closes the flow through closeFlow from FuelingFlowFragment.
        payment_summary_done_button.setOnClickListener { closeFlow() }

        // Collection is suspended while the fragment's view is below STARTED. Only a finished fueling or
        // an error changes the screen; every other state is ignored.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            theIncredibleMachine.state.collect { state ->
                when (state) {
                    is FuelingState.FuelingFinished -> render(state)
                    is FuelingState.Error -> handleError(state)
                    else -> {}
                }
            }
        }
    }

    /**
     * showContent runs before the text is filled in; details.total is shown twice, as the paid
     * amount and as the total in the details list.
     */
    private fun render(state: FuelingState.FuelingFinished) {
        showContent()
        with(state.summary) {
            txt_paid.text = details.total
            txt_pump_number.text = pumpNumber

            txt_details_station_name.text = station.name
            txt_details_station_address.text = station.address

            renderPaymentInfo(this)

            txt_details_fuel_type.text = details.fuelType
            txt_details_fuel_price.text = details.fuelPrice
            txt_details_amount.text = details.amount
            txt_details_total.text = details.total
        }
    }

    private fun renderPaymentInfo(fuelingSummary: FuelingSummary) {
        val paymentMethod = fuelingSummary.paymentMethod
        // The card number is masked down to a prefix plus the last digits, so a lastDigits of
        // "1234" shows as "•••• 1234".
        txt_details_card_number.text = "•••• ${paymentMethod.lastDigits}"
        // Known brands get their drawable, while an unknown brand hides the icon instead of giving
        // it an image.
        when (paymentMethod.cardBrand) {
            Brand.MasterCard -> card_brand_icon.setImageResource(R.drawable.ic_master_card)
            Brand.Visa -> card_brand_icon.setImageResource(R.drawable.ic_visa)
            Brand.Unknown -> card_brand_icon.isVisible = false
        }
    }

    /**
     * The greeting stays hidden until the fetch ends and is shown on success and failure alike. It
     * uses the first name when that is not blank and falls back to the no-name title otherwise,
     * including when the fetch fails.
     */
    private fun showUserName() {
        UserTask().fetchUser()
            .onComplete { user ->
                txt_screen_content.text =
                    if (user.user.firstName.isNotBlank())
                        getString(
                            R.string.mystar_leafpage_fuel_and_pay_payment_summary_success_title,
                            user.user.firstName
                        )
                    else
                        getString(R.string.mystar_leafpage_fuel_and_pay_payment_summary_success_no_name_title)

                txt_screen_content.isVisible = true
            }
            .onFailure {
                txt_screen_content.setText(R.string.mystar_leafpage_fuel_and_pay_payment_summary_success_no_name_title)
                txt_screen_content.isVisible = true
            }
    }

    private fun vehicleImageLoaded(image: Bitmap) {
        car_image_view.setImageBitmap(image)
    }
}
