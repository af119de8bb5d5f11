/*
 * Runs the consent step of the contract assignment in the service activation wizard. It reads the
 * vehicle identifier and a required Prerequisite from the arguments, builds its view model through
 * a factory, and passes the wizard's next click on to it. Errors arrive from the view model as
 * title and message pairs and are shown in a dialog tagged DIALOG_TAG_ERROR. When that dialog is
 * restored by tag, it is rebuilt from the last error still held by errorEvent. Links in the
 * description text are made tappable.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment

import android.text.method.LinkMovementMethod

import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

import mercedesbenz.feature.common.redirects.model.DeepLinkParsingResult
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.databinding.FragmentContractAssignmentConsentBinding
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardProcess

internal class ContractAssignmentConsentFragment : MBBaseViewModelFragment<FragmentContractAssignmentConsentBinding, ContractAssignmentConsentViewModel>(),
    ServiceActivationWizardProcess.ContractAssignment, DialogRestorer {

    override fun getLayoutRes() = R.layout.fragment_contract_assignment_consent
    override fun getModelId() = BR.model
    override fun createViewModel(): ContractAssignmentConsentViewModel {
        val finOrVin = arguments?.getString(ARG_CONTRACT_ASSIGNMENT_CONSENT_FIN_OR_VIN).orEmpty()
        val prerequisite =
            arguments?.getParcelableSafe(ARG_CONTRACT_ASSIGNMENT_CONSENT_PREREQUISITE, Prerequisite::class.java)
        val factory =
            ContractAssignmentConsentViewModelFactory(
                requireContext(),
                finOrVin,
                requireNotNull(prerequisite)
            )
        return ViewModelProvider(this, factory)[ContractAssignmentConsentViewModel::class.java]
    }

    override fun onBindingCreated(binding: FragmentContractAssignmentConsentBinding) {
        super.onBindingCreated(binding)
        viewModel.errorEvent.observe(this, onError())
        // Without LinkMovementMethod, links in the description would be drawn but would not
        // respond to taps.
        binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onContractAssignmentRedirectReceived(deepLinkParsingResult: DeepLinkParsingResult, finOrVin: String) {
        // Redirects are not handled on this screen
    }

    override fun onContractAssignmentNextClicked() {
        viewModel.onContractAssignmentNext()
    }

    override fun restoreDialog(dialogTag: String): Boolean {
        return when (dialogTag) {
            DIALOG_TAG_ERROR -> {
                // Reads the last error pair held in errorEvent. If none is held, no dialog
                // appears, but the tag still counts as handled because true is returned.
                viewModel.errorEvent.value?.peekContent()?.let { (title, message) ->
                    showErrorDialog(title, message)
                }
                true
            }

            else -> false
        }
    }

    /**
     * Splits each error event into a dialog title (first) and a message (second).
     */
    private fun onError() = LiveEventObserver<Pair<String, String>> { (title, msg) ->
        showErrorDialog(title, msg)
    }

    private fun showErrorDialog(title: String, msg: String) {
        MBDialogFragment.Builder()
            .withTitle(title)
            .withMessage(msg)
            .withPositiveButton(getString(R.string.general_ok))
            .build()
            .show(childFragmentManager, DIALOG_TAG_ERROR)
    }

    companion object {
        private const val DIALOG_TAG_ERROR = "dialog.tag.error"
        private const val ARG_CONTRACT_ASSIGNMENT_CONSENT_FIN_OR_VIN = "finOrVin"
        /**
         * createViewModel reads the arguments under these keys. A missing prerequisite under its
         * key makes creation fail.
         */
        private const val ARG_CONTRACT_ASSIGNMENT_CONSENT_PREREQUISITE = "prerequisite"
    }
}
