/*
 * Shows a dialog for contacting experts about a stolen vehicle. Each view state from the view
 * model fills seven input fields, hides the PIN overlay, and reveals the data section and the
 * bottom action. Three taps hand work to the view model and react in callbacks: the fact sheet
 * link opens a loaded PDF, the call button dials a loaded number, and the PIN button starts
 * loading the secret data. The two lateinit bindings are the shared state. The main binding comes
 * from onVisualAreaCreated, and onViewCreated inflates the bottom one from the stub.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.contact

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.FragmentSvhContactExpertsBinding
import com.ixtatia.mycar.databinding.ItemBottomStolenVehicleHelpContextExpertsDialogBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.binding.setVisibleOrInvisible
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.utils.startDialIntent
import com.ixtatia.ris.enterprise.shared.utils.startFileOpening
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class StolenVehicleHelpContactExpertsDialog :
    BaseDialogFragment<StolenVehicleHelpContactExpertsViewModel>() {

    private lateinit var viewBinding: FragmentSvhContactExpertsBinding
    /**
     * Assigned only in onViewCreated, and only when the action stub exists, yet the observer and
     * the call button read it.
     */
    private lateinit var bottomViewBinding: ItemBottomStolenVehicleHelpContextExpertsDialogBinding

    override fun getLayoutRes(): Int = R.layout.fragment_svh_contact_experts

    override val titleRes: Int = R.string.mystar_leafpage_svh_support_contact_experts_title

    override fun createViewModel(): StolenVehicleHelpContactExpertsViewModel =
        getViewModel()

    override fun onVisualAreaCreated(visualArea: View) {
        // The observer and listeners in onViewCreated read viewBinding, so this binding has to be
        // in place before they run.
        viewBinding = FragmentSvhContactExpertsBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inflate the bottom action view into the dialog's stub, if present
        baseViewBinding.actionViewStub?.let { stub ->
            stub.layoutResource =
                R.layout.item_bottom_stolen_vehicle_help_context_experts_dialog
            bottomViewBinding =
                ItemBottomStolenVehicleHelpContextExpertsDialogBinding.bind(stub.inflate())
        }

        viewModel.viewState.observeFilterNotNull(this) { viewState ->
            viewBinding.inputContactExpertsTan.setValue(viewState.tan)
            viewBinding.inputContactExpertsLicensePlate.setValue(viewState.licensePlate)
            viewBinding.inputContactExpertsBirthday.setValue(viewState.birthday)
            viewBinding.inputContactExpertsVin.setValue(viewState.finOrVin)
            viewBinding.inputContactExpertsCaseId.setValue(viewState.caseId)
            viewBinding.inputContactExpertsVehicleModel.setValue(viewState.vehicleModel)
            viewBinding.inputContactExpertsColor.setValue(viewState.color)
            // Shown only for a non-empty id, so null or "" hides the case id field.
            viewBinding.inputContactExpertsCaseId.isVisible = viewState.caseId.isNullOrEmpty().not()

            // The data section is made visible just below, so the scroll indicator check runs only
            // while it is still hidden, as on the first state.
            viewBinding.contactExpertsData.let { contactExpertsData ->
                if (!contactExpertsData.isVisible) {
                    checkForScrollIndicator()
                }
            }

            // Every state, even a repeated one, drops the PIN overlay and shows the data and the
            // bottom action.
            viewBinding.supportContactPinRequiredOverlay.isVisible = false
            viewBinding.contactExpertsData.isVisible = true
            bottomViewBinding.viewAction?.isVisible = true
        }

        viewBinding.tvContactExpertsFactSheetDownload.setOnClickListener {
            // Hiding and disabling the link until the callback blocks repeated downloads, and a
            // null file just restores the link.
            showPdfLoadingProgress(isLoading = true)
            viewModel.loadPoliceDataPdf { file ->
                showPdfLoadingProgress(isLoading = false)
                file?.let { startFileOpening(requireContext(), file) }
            }
        }

        bottomViewBinding.btnContactExpertsCallSupport.setOnClickListener {
            viewModel.loadSocPhoneNumber { socPhoneNumber ->
                context?.startDialIntent(socPhoneNumber)
            }
        }

        viewBinding.supportContactPinRequiredOverlay.binding.btnEnterPin.setOnClickListener {
            viewBinding.supportContactPinRequiredOverlay.binding.btnEnterPin.isLoading(true)
            // The button stays in its loading look until this callback returns.
            viewModel.loadSecretSvhData {
                viewBinding.supportContactPinRequiredOverlay.binding.btnEnterPin.isLoading(false)
            }
        }
    }

    private fun showPdfLoadingProgress(isLoading: Boolean) {
        // Progress and link are always toggled opposite to each other.
        viewBinding.progressLoadingContactExpertsPdfDownload.setVisibleOrInvisible(isLoading)
        viewBinding.tvContactExpertsFactSheetDownload.setVisibleOrInvisible(isLoading.not())
        viewBinding.tvContactExpertsFactSheetDownload.isEnabled = isLoading.not()
    }
}
