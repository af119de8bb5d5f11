/*
 * Shows the vehicle model, license plate and paint on the third confirmation step, then reports
 * the step as completed to the parent fragment. The view model's viewState fills three
 * InputFieldWithTitle fields. Its one-shot confirmButtonActivated event tells a parent that
 * implements TheftCaseBuildingListener that CONFIRMATION_STEP_3 is done.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation

import android.os.Bundle
import android.view.View
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.Screen
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.TheftCaseBuildingListener
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.InputFieldWithTitle
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ConfirmationStepThreeFragment :
    BaseStolenVehicleHelpPollingFragment<ConfirmationStepThreeViewModel>() {
    override fun getLayoutRes() = R.layout.fragment_svh_confirmation_3

    override fun createViewModel(): ConfirmationStepThreeViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so updates stop when the fragment's view is
        // destroyed.
        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) {
            requireView().findViewById<InputFieldWithTitle>(R.id.vehicle_data_model).setValue(it.vehicleModel)
            requireView().findViewById<InputFieldWithTitle>(R.id.vehicle_data_license_place).setValue(it.licensePlate)
            requireView().findViewById<InputFieldWithTitle>(R.id.vehicle_data_color).setValue(it.paint)
        }

        // getContentIfNotHandled lets each event trigger screenCompleted at most once. If the
        // parent is not a TheftCaseBuildingListener, the as? cast yields null and nothing is
        // reported.
        viewModel.confirmButtonActivated.observeFilterNotNull(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                (parentFragment as? TheftCaseBuildingListener)?.screenCompleted(Screen.CONFIRMATION_STEP_3)
            }
        }
    }
}
