/*
 * Shows a detected vehicle. The view model is built from the detection and start mode taken from
 * navigation arguments, then asked to load the vehicle image by FIN or VIN. Loaded image bytes go
 * into the background view, and error messages are shown in a simple dialog. onBindingCreated
 * reads vehicleDetection, which is set only in createViewModel.
 */
package com.ixtatia.mbappfamily.vehicleassignment.detection

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentVehicleDetectedBinding
import com.ixtatia.mbmobilesdk.utils.extensions.withBidiCompatibility
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.utils.extensions.createSimpleDialogObserver
import mercedesbenz.feature.common.utils.extensions.getApplication
import mercedesbenz.feature.common.vehicleassignment.model.VehicleDetection
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode

/**
 * Fragment that represents the vehicle detected screen.
 *
 * @constructor Create empty Vehicle detected fragment
 */
class VehicleDetectedFragment : MBBaseViewModelFragment<FragmentVehicleDetectedBinding, VehicleDetectedViewModel>() {

    /**
     * Assigned only in createViewModel; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vehicleDetection: VehicleDetection

    override fun getLayoutRes(): Int = R.layout.fragment_vehicle_detected

    override fun getModelId(): Int = BR.model

    override fun createViewModel(): VehicleDetectedViewModel {
        // navArgs reads the fragment's arguments bundle, so newInstance or a navigation action
        // must have supplied vehicleDetection and startMode.
        val args: VehicleDetectedFragmentArgs by navArgs()
        vehicleDetection = args.vehicleDetection

        val viewModelFactory =
            VehicleDetectedViewModelFactory(
                getApplication(),
                vehicleDetection,
                args.startMode
            )
        // A ViewModelProvider scoped to this fragment returns the instance it already holds on
        // recreation, so the factory's arguments take effect only when it first creates one.
        return ViewModelProvider(
            this,
            viewModelFactory
        )[VehicleDetectedViewModel::class.java]
    }

    override fun onBindingCreated(binding: FragmentVehicleDetectedBinding) {
        super.onBindingCreated(binding)
        with(viewModel) {
            // Both observers are bound to this fragment's lifecycle and are removed when it is
            // destroyed.
            with(imageLoadedEvent) { observe(this@VehicleDetectedFragment, onVehicleImageLoaded()) }
            with(errorEvent) { observe(this@VehicleDetectedFragment, onErrorEvent()) }
        }

        binding.tvDescription.text = getString(R.string.vehicle_detected_description).withBidiCompatibility()
        viewModel.loadImage(vehicleDetection.finOrVin)
    }

    /**
     * Each image event carries raw bytes, which are assigned directly to the vehicleImage variable
     * of the included background binding.
     */
    private fun onVehicleImageLoaded(): LiveEventObserver<ByteArray> =
        LiveEventObserver {
            binding.vehicleBackground.vehicleImage = it
        }

    private fun onErrorEvent(): LiveEventObserver<String> = this.createSimpleDialogObserver()

    companion object {
        /**
         * Builds the destination of VehicleDetectedFragment
         *
         * @param vehicleDetection [VehicleDetection]
         * @return [VehicleDetectedFragment]
         */
        fun newInstance(vehicleDetection: VehicleDetection): VehicleDetectedFragment {
            // Fragments built here always start in AssignmentMode.DEFAULT; navigation actions can
            // pass a different mode.
            val args = VehicleDetectedFragmentArgs(vehicleDetection, AssignmentMode.DEFAULT).toBundle()
            return VehicleDetectedFragment().apply {
                arguments = args
            }
        }
    }
}
