/*
 * Shows a theft case's support-contact details, such as the TAN, licence plate, birthday, VIN,
 * case ID, model and colour, after the user enters a PIN. The view model's state drives the
 * screen. Each non-null state fills the input fields, hides the PIN-required overlay, shows the
 * data block and tells a listening parent fragment to show its call action. The overlay's button
 * starts the PIN flow through the view model and shows a loading spinner until the completion
 * callback stops it. The binding is created in onCreateView and must exist before onViewCreated
 * registers the observer and click listeners.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.supportcontact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.FragmentSvhSupportContactOverviewBinding
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.TheftCaseBuildingListener
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class SupportContactOverviewFragment :
        BaseStolenVehicleHelpPollingFragment<SupportContactOverviewViewModel>() {

    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentSvhSupportContactOverviewBinding

    override fun getLayoutRes() = R.layout.fragment_svh_support_contact_overview

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            // Binds to the view that the base class inflated from getLayoutRes, so the layout and
            // binding type must match.
            binding = FragmentSvhSupportContactOverviewBinding.bind(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) { state ->
            binding.inputSupportContactTan.setValue(state.tan)
            binding.inputSupportContactLicensePlate.setValue(state.licensePlate)
            binding.inputSupportContactBirthday.setValue(state.birthday)
            binding.inputSupportContactVin.setValue(state.finOrVin)
            binding.inputSupportContactCaseId.setValue(state.caseId)
            binding.inputSupportContactVehicleModel.setValue(state.vehicleModel)
            binding.inputSupportContactColor.setValue(state.color)

            // The case ID row is hidden when the ID is null or empty and shown otherwise.
            binding.inputSupportContactCaseId.visibility = if (!state.caseId.isNullOrEmpty()) View.VISIBLE else View.GONE

            binding.supportContactPinRequiredOverlay.visibility = View.GONE
            binding.supportContactData.visibility = View.VISIBLE
            // Copied to a local so the type check below can smart-cast it.
            val parent = parentFragment
            if (parent is TheftCaseBuildingListener) {
                parent.showCallContainerAction()
            }
        }
        binding.supportContactCancelButton.setOnClickListener {
            viewModel.showCloseCaseDialog()
        }
        binding.supportContactPinRequiredOverlay.binding.btnEnterPin.setOnClickListener {
            // On success the view model never calls the completion callback, so the spinner is not
            // reset there; the posted state hides the overlay instead.
            binding.supportContactPinRequiredOverlay.binding.btnEnterPin.isLoading(true)
            viewModel.loadSecretSvhData {
                binding.supportContactPinRequiredOverlay.binding.btnEnterPin.isLoading(false)
            }
        }
    }

    /**
     * Resolved through Koin with the fragment's own scope and ViewModelStore, so the instance
     * survives configuration changes.
     */
    override fun createViewModel(): SupportContactOverviewViewModel = resolveViewModel(
        SupportContactOverviewViewModel::class,
        viewModelStore,
        extras = defaultViewModelCreationExtras,
        qualifier = null,
        scope = getKoinScope(),
        parameters = null
    )
}
