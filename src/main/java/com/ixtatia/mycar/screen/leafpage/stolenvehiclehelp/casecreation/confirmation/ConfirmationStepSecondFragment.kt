/*
 * Shows the user's name, birthday, phone number and licence plate for the second confirmation step
 * and tells the parent fragment whether the step is complete. The rows are filled from the view
 * model's viewState. Completion comes from the one-shot confirmButtonActivated event. Each row and
 * the edit icon open the same user-data edit screen.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation

import android.os.Bundle
import android.text.BidiFormatter
import android.text.TextDirectionHeuristics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.FragmentSvhConfirmation2Binding
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.Screen
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.TheftCaseBuildingListener
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Locale

class ConfirmationStepSecondFragment : BaseStolenVehicleHelpPollingFragment<ConfirmationStepSecondViewModel>() {

    override fun createViewModel(): ConfirmationStepSecondViewModel = getViewModel()

    private lateinit var viewBinding: FragmentSvhConfirmation2Binding

    override fun getLayoutRes(): Int =
        R.layout.fragment_svh_confirmation_2

    private val onShowUserDataEdit: () -> Unit = { leafPageNavigator.navigateToStolenVehicleHelpUserDataEdit(true) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view returned by super is discarded and the binding root is shown instead, so
        // viewBinding must be assigned here before onViewCreated reads it.
        viewBinding = FragmentSvhConfirmation2Binding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) { viewState ->
            viewBinding.apply {
                userdataDataName.setValue(viewState.name, onShowUserDataEdit)
                userdataDataBirthday.setValue(
                    viewState.birthday,
                    onShowUserDataEdit
                )
                // Wrapping with the LTR heuristic keeps the number's digits and plus sign in
                // left-to-right order even inside right-to-left text.
                userdataPhoneNumber.setValue(
                    BidiFormatter.getInstance(Locale.getDefault())
                        .unicodeWrap(viewState.userPhoneNumber, TextDirectionHeuristics.LTR),
                    onShowUserDataEdit
                )
                vehicleDataLicensePlace.setValue(
                    viewState.licensePlate,
                    onShowUserDataEdit
                )
            }
        }
        // A null result from getContentIfNotHandled skips the callback entirely.
        viewModel.confirmButtonActivated.observeFilterNotNull(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { confirmButtonActivated ->
                (parentFragment as? TheftCaseBuildingListener)?.apply {
                    if (confirmButtonActivated) {
                        screenCompleted(Screen.CONFIRMATION_STEP_2)
                    } else {
                        screenInCompleted(Screen.CONFIRMATION_STEP_2)
                    }
                }
            }
        }
        // The edit icon reuses the row lambda, so it navigates exactly like tapping a row.
        viewBinding.userDataIvEdit.setOnClickListener { onShowUserDataEdit() }
    }
}
