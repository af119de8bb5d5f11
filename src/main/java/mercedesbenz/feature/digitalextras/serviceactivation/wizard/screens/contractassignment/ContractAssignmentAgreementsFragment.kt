/*
 * Runs the agreements step of the contract assignment in the service activation wizard. It reads
 * the contract type, the vehicle identifier, a title and a text from the fragment arguments and
 * hands them to a factory that builds the view model. The wizard's next click is passed on to that
 * view model. Each time the screen resumes, it reports the current checkbox state to the
 * coordinator through the view model. When the view model signals a network failure it shows a
 * generic error dialog, which restoreDialog can show again by its tag.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment

import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

import mercedesbenz.feature.common.redirects.model.DeepLinkParsingResult
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.databinding.FragmentContractAssignmentAgreementsBinding
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardProcess

internal class ContractAssignmentAgreementsFragment : MBBaseViewModelFragment<FragmentContractAssignmentAgreementsBinding, ContractAssignmentAgreementsViewModel>(),
    ServiceActivationWizardProcess.ContractAssignment, DialogRestorer {

    override fun getLayoutRes() = R.layout.fragment_contract_assignment_agreements
    override fun getModelId() = BR.model
    override fun createViewModel(): ContractAssignmentAgreementsViewModel {
        // A missing contract type falls back to UNKNOWN. The view model treats UNKNOWN like any
        // value other than CHARGING_CONTRACT, so it goes to the non-charging sign-up without a
        // network call.
        val contractType = arguments?.getParcelableSafe(ARG_CONTRACT_ASSIGNMENT_AGREEMENTS_CONTRACT_TYPE, MissingDataType::class.java)
            ?: MissingDataType.UNKNOWN
        // Missing strings become empty strings, so the factory and view model never receive null
        // here.
        val finOrVin: String = arguments?.getString(ARG_CONTRACT_ASSIGNMENT_AGREEMENTS_FIN_OR_VIN).orEmpty()
        val title = arguments?.getString(ARG_CONTRACT_ASSIGNMENT_AGREEMENTS_TITLE).orEmpty()
        val text = arguments?.getString(ARG_CONTRACT_ASSIGNMENT_AGREEMENTS_TEXT).orEmpty()
        val factory =
            ContractAssignmentAgreementsViewModelFactory(
                requireContext(),
                contractType,
                finOrVin,
                title,
                text,
            )
        // A ViewModelProvider scoped to this fragment returns the instance it already holds, so
        // the factory only builds one when none exists yet.
        return ViewModelProvider(this, factory)[ContractAssignmentAgreementsViewModel::class.java]
    }

    override fun onContractAssignmentRedirectReceived(deepLinkParsingResult: DeepLinkParsingResult, finOrVin: String) {
        // Redirects are not handled on this screen
    }

    override fun onResume() {
        super.onResume()
        // Sending the stored checkbox value on every resume makes the coordinator's acceptance
        // flag match the checkbox again after the user comes back to this screen.
        viewModel.reportInformationProvidedState()
    }

    override fun onBindingCreated(binding: FragmentContractAssignmentAgreementsBinding) {
        super.onBindingCreated(binding)
        // Each network error event from the view model opens the generic error dialog.
        viewModel.networkErrorEvent.observe(this, onError())
    }

    /**
     * Returns true only for the error tag, after showing the same generic dialog again. Any other
     * tag returns false, leaving it to the caller.
     */
    override fun restoreDialog(dialogTag: String): Boolean {
        return when (dialogTag) {
            DIALOG_TAG_ERROR -> {
                showErrorDialog()
                true
            }

            else -> false
        }
    }

    private fun onError() = LiveEventObserver<Unit> {
        showErrorDialog()
    }

    /**
     * The dialog is shown on childFragmentManager under DIALOG_TAG_ERROR, which is the tag
     * restoreDialog checks for.
     */
    private fun showErrorDialog() {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.general_error_title))
            .withMessage(getString(R.string.general_error_msg))
            .withPositiveButton(getString(R.string.general_ok))
            .build()
            .show(childFragmentManager, DIALOG_TAG_ERROR)
    }

    override fun onContractAssignmentNextClicked() {
        viewModel.onContractAssignmentNext()
    }

    companion object {
        /**
         * createViewModel reads its arguments under the keys below. A bundle written under other
         * keys yields UNKNOWN or empty strings.
         */
        private const val DIALOG_TAG_ERROR = "dialog.tag.error"
        private const val ARG_CONTRACT_ASSIGNMENT_AGREEMENTS_CONTRACT_TYPE = "contractType"
        private const val ARG_CONTRACT_ASSIGNMENT_AGREEMENTS_FIN_OR_VIN = "finOrVin"
        private const val ARG_CONTRACT_ASSIGNMENT_AGREEMENTS_TITLE = "title"
        private const val ARG_CONTRACT_ASSIGNMENT_AGREEMENTS_TEXT = "text"
    }
}
