/*
 * Fragment for the first confirmation step of a stolen-vehicle case, where the user picks a
 * country. It renders view model state into a country field and picker dialog, shows a loading
 * indicator while countries load, and reports a chosen country to the parent fragment.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation

import android.os.Bundle
import android.view.View

import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.FragmentSvhConfirmation1Binding
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.Screen
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.TheftCaseBuildingListener
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.dialog.PickerDialog

import org.koin.androidx.viewmodel.ext.android.getViewModel

class ConfirmationStepOneFragment :
    BaseStolenVehicleHelpPollingFragment<ConfirmationStepOneViewModel>() {

    private lateinit var viewBinding: FragmentSvhConfirmation1Binding
    private lateinit var dialog: PickerDialog

    override fun createViewModel(): ConfirmationStepOneViewModel =
        getViewModel()

    override fun getLayoutRes(): Int = R.layout.fragment_svh_confirmation_1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentSvhConfirmation1Binding.bind(view)
        // Binding and dialog are assigned before the observers and click listener below, which
        // read these lateinit fields and would throw if they ran first.
        dialog = PickerDialog(view.context)

        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) { state ->
            dialog.setup(state.pickerDialogConfig, { viewModel.onSpinnerValueChanged(it) })

            // Runs on every emission with a country set, so the parent may get screenCompleted
            // more than once; a parent that is not a TheftCaseBuildingListener is skipped.
            if (!state.selectedCountry.isNullOrEmpty()) {
                viewBinding.caseDataCountrySelection.setValue(state.selectedCountry)
                (parentFragment as? TheftCaseBuildingListener)?.let { listener ->
                    listener
                        .screenCompleted(Screen.CONFIRMATION_STEP_1)
                    listener.onCountryCodeSelected(
                        state.selectedCountryLanguageCode.orEmpty()
                    )
                }
            }
        }

        viewModel.isLoadingCountries.observeFilterNotNull(viewLifecycleOwner) { isLoading ->
            viewBinding.caseDataCountrySelection.setLoadingState(isLoading)
            viewBinding.caseDataCountryLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        viewBinding.caseDataCountrySelection.setOnClickListener {
            // fetch the country list if it is empty and not already loading, otherwise show the picker
            if (viewModel.countryList.isEmpty() && viewModel.isLoadingCountries.value != true) {
                viewModel.loadSvhData()
            } else {
                // With no view state yet, the tap does nothing.
                viewModel.viewState.value?.let { viewState ->
                    dialog.showOnPosition(viewState.currentIndex)
                }
            }
        }
    }
}
