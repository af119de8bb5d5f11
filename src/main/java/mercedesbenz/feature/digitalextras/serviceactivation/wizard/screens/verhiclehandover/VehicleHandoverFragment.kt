/*
 * Shows a wizard step that explains vehicle handover and offers a call to the sales dealer.
 * createViewModel builds the view model from the finOrVin argument, and onBindingCreated copies
 * the view model's LiveData texts into the views for the lifetime of the view. The dealer number
 * alone decides whether the call button and its hint appear.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.verhiclehandover

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.databinding.FragmentVehicleHandoverBinding

class VehicleHandoverFragment :
    MBBaseViewModelFragment<FragmentVehicleHandoverBinding, VehicleHandoverViewModel>() {

    override fun createViewModel(): VehicleHandoverViewModel {
        // A missing argument bundle or a missing key gives an empty string, which is passed on to
        // the view model instead of failing here.
        val vehicleFinOrVin = arguments?.getString(ARG_VEHICLE_HANDOVER_FIN_OR_VIN) ?: ""
        return ViewModelProvider(
            this,
            VehicleHandoverViewModelFactory(
                requireContext(),
                vehicleFinOrVin
            )
        )[VehicleHandoverViewModel::class.java]
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_vehicle_handover
    }

    override fun getModelId(): Int {
        return BR.model
    }

    override fun onBindingCreated(binding: FragmentVehicleHandoverBinding) {
        super.onBindingCreated(binding)
        // The base class exposes the view model under a general type, so it is cast back to reach
        // its LiveData fields.
        val viewModel = viewModel as VehicleHandoverViewModel

        //Set the text
        viewModel.title.observe(viewLifecycleOwner) {
            binding.tvTitle.text = it
        }
        viewModel.description.observe(viewLifecycleOwner) {
            binding.tvDescription.text = it
        }
        viewModel.buttonText.observe(viewLifecycleOwner) {
            binding.btnCallDealer.text = it
        }
        viewModel.hintText.observe(viewLifecycleOwner) {
            binding.tvHint.text = it
        }

        // Null, empty or whitespace-only numbers hide the button together with its hint. Any other
        // value shows them and sets the click listener again, so a tap always dials the number
        // from the latest emission.
        viewModel.currentSalesDealerPhoneNumber.observe(viewLifecycleOwner) { phoneNumber ->
            if (phoneNumber.isNullOrBlank()) {
                binding.apply {
                    btnCallDealer.visibility = View.GONE
                    ivHintIcon.visibility = View.GONE
                    tvHint.visibility = View.GONE
                }
            } else {
                binding.apply {
                    btnCallDealer.visibility = View.VISIBLE
                    btnCallDealer.setOnClickListener {
                        openDialScreen(phoneNumber)
                    }
                    ivHintIcon.visibility = View.VISIBLE
                    tvHint.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Does nothing if the fragment has no context. Otherwise it opens the dialer with the number
     * filled in, and ACTION_DIAL leaves placing the call to the user.
     */
    private fun openDialScreen(dealerPhoneNumber: String) {
        context?.let {
            val intent = Intent(Intent.ACTION_DIAL)
            val telNumber = "tel:${Uri.parse(dealerPhoneNumber)}"
            intent.data = Uri.parse(telNumber)
            ContextCompat.startActivity(it, intent, null)
        }
    }

    companion object {
        private const val ARG_VEHICLE_HANDOVER_FIN_OR_VIN = "finOrVin"
    }
}
