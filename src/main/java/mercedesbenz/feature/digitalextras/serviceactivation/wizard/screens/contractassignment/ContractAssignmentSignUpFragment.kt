/*
 * Hosts the sign-up step of contract assignment in the service activation wizard. It reads a
 * parcelable contract type and a link-out URL from its arguments, builds its view model through
 * ContractAssignmentSignUpViewModelFactory, and binds that view model to the layout under
 * BR.model. The wizard's callbacks for the Next button and for a received deep-link redirect are
 * forwarded straight to the view model. The view model's events drive the UI: a URL event opens an
 * ACTION_VIEW intent, and an error event shows a dialog tagged DIALOG_TAG_ERROR. restoreDialog
 * rebuilds that dialog from the error event's stored content.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

import mercedesbenz.feature.common.redirects.model.DeepLinkParsingResult
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.databinding.FragmentContractAssignmentSignUpBinding
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardProcess
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.model.ContractAssignmentType

class ContractAssignmentSignUpFragment :
    MBBaseViewModelFragment<FragmentContractAssignmentSignUpBinding, ContractAssignmentSignUpViewModel>(),
    ServiceActivationWizardProcess.ContractAssignment, DialogRestorer {

    companion object {

        /**
         * Argument keys read in createViewModel. Both arguments are required.
         */
        private const val ARG_CONTRACT_ASSIGNMENT_SIGNUP_CONTRACT_TYPE = "contractType"
        private const val ARG_CONTRACT_ASSIGNMENT_SIGNUP_LINKOUTURL = "linkoutUrl"

        /**
         * Shared by showErrorDialog and restoreDialog, so a restored dialog is matched to this
         * tag.
         */
        private const val DIALOG_TAG_ERROR = "dialog.tag.error"
    }

    override fun getLayoutRes() = R.layout.fragment_contract_assignment_sign_up

    override fun getModelId() = BR.model

    override fun createViewModel(): ContractAssignmentSignUpViewModel {
        val contractType = arguments?.getParcelableSafe(ARG_CONTRACT_ASSIGNMENT_SIGNUP_CONTRACT_TYPE, ContractAssignmentType::class.java)
        val linkoutUrl = arguments?.getString(ARG_CONTRACT_ASSIGNMENT_SIGNUP_LINKOUTURL)

        // A factory is produced only when both the contract type and the URL are present. If
        // either is absent, the chain falls through to the IllegalArgumentException below.
        return contractType
            ?.let {
                linkoutUrl
                    ?.let {
                        ContractAssignmentSignUpViewModelFactory(
                            context = requireContext(),
                            contractType = contractType,
                            linkoutUrl = linkoutUrl
                        )
                    }
            }
            ?.let { factory ->
                ViewModelProvider(this, factory)[ContractAssignmentSignUpViewModel::class.java]
            }
            ?: throw IllegalArgumentException("Required value was null.")
    }

    override fun onBindingCreated(viewDataBinding: FragmentContractAssignmentSignUpBinding) {
        super.onBindingCreated(viewDataBinding)

        // Observers are attached once the binding exists, so the view model is already created
        // when they subscribe.
        viewModel.onOpenWebViewEvent.observe(this, onOpenWebView())
        viewModel.errorEvent.observe(this, onError())
    }

    override fun restoreDialog(dialogTag: String): Boolean {
        when (dialogTag) {
            DIALOG_TAG_ERROR -> {
                // The dialog is rebuilt from errorEvent's current value through peekContent. true
                // is returned for the error tag even when no value is stored, in which case no
                // dialog is shown.
                viewModel.errorEvent.value?.peekContent()?.let {
                    showErrorDialog(it.first, it.second)
                }
                return true
            }
        }

        // Any tag other than the error tag is reported as not restored.
        return false
    }

    private fun onError() = LiveEventObserver<Pair<String, String>> {
        showErrorDialog(it.first, it.second)
    }

    private fun showErrorDialog(title: String, message: String) {
        MBDialogFragment.Builder()
            .withTitle(title)
            .withMessage(message)
            .withPositiveButton(getString(R.string.general_ok))
            .build()
            .show(childFragmentManager, DIALOG_TAG_ERROR)
    }

    override fun onContractAssignmentNextClicked() {
        viewModel.onContractAssignmentNext()
    }

    override fun onContractAssignmentRedirectReceived(deepLinkParsingResult: DeepLinkParsingResult, finOrVin: String) {
        viewModel.onContractAssignmentRedirectReceived(deepLinkParsingResult, finOrVin)
    }

    private fun onOpenWebView() = LiveEventObserver<String> {
        // The URL is handed to whichever app resolves ACTION_VIEW for it; the fragment itself does
        // not display the page.
        startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(it)))

    }
}
