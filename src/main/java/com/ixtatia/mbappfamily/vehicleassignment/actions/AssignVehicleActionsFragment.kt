/*
 * Screen that shows the vehicle assignment actions, built on a data-binding base fragment. Its
 * navigation arguments feed both the view model factory and a layout tweak applied once the
 * binding exists, and each resume reports the screen to the tracking service. newInstance offers a
 * way to create it outside the navigation graph, always with isNewGarage set to false.
 */
package com.ixtatia.mbappfamily.vehicleassignment.actions

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentAssignVehicleActionsBinding
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingScreen
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.tracking.enums.MBTrackingScreenName
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehiclestage.StageConfig

internal class AssignVehicleActionsFragment :
        MBBaseViewModelFragment<FragmentAssignVehicleActionsBinding, AssignVehicleActionsViewModel>(), MBTrackingScreen {

    override val screenName: String = MBTrackingScreenName.VEHICLE_ASSIGNMENT.value

    /**
     * ViewModelProvider only calls the factory when this fragment's store holds no
     * AssignVehicleActionsViewModel yet, so the arguments read here matter at first creation only.
     */
    override fun createViewModel(): AssignVehicleActionsViewModel {
        val fragmentArgs by navArgs<AssignVehicleActionsFragmentArgs>()
        return ViewModelProvider(
                this,
                AssignVehicleActionsViewModelFactory(
                        fragmentArgs.startMode,
                        fragmentArgs.stageConfig,
                        fragmentArgs.countryCode
                )
        ).get(AssignVehicleActionsViewModel::class.java)
    }

    override fun getLayoutRes() = R.layout.fragment_assign_vehicle_actions

    override fun getModelId() = BR.model

    override fun onBindingCreated(binding: FragmentAssignVehicleActionsBinding) {
        super.onBindingCreated(binding)
        val fragmentArgs by navArgs<AssignVehicleActionsFragmentArgs>()
        // Only the new-garage case removes the top margin; otherwise the margin from the layout
        // file stays.
        if (fragmentArgs.isNewGarage) {
            val params = binding.assignInstructionOverviewElevatedLayout.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = 0
            // Assigning the params back is what makes the view apply the changed margin.
            binding.assignInstructionOverviewElevatedLayout.layoutParams = params
        }
    }

    override fun onResume() {
        super.onResume()
        MBTrackingService.trackScreen(screenName)
    }

    companion object {
        fun newInstance(
                startMode: AssignmentMode,
                stageConfig: StageConfig? = null,
                countryCode: String? = null,
        ): AssignVehicleActionsFragment {
            return AssignVehicleActionsFragment().apply {
                // Packs the arguments into the bundle that navArgs reads back in createViewModel
                // and onBindingCreated.
                arguments = AssignVehicleActionsFragmentArgs(startMode, stageConfig, countryCode, isNewGarage = false).toBundle()
            }
        }
    }
}
