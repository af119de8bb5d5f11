/*
 * Shows the communication preferences step of the service activation wizard and saves the choices
 * when the wizard advances. Its view model is built from three fragment arguments: the
 * prerequisite options, finOrVin and the user. On every resume the fragment asks the view model to
 * report whether the information has been provided. The view model's info and error events open
 * dialogs under fixed tags, and restoreDialog rebuilds those dialogs from the tag, reading the
 * last info event for the title and message.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences

import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PrerequisiteOption
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.utils.extensions.getParcelableArraySafe
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.common.views.createLineDividerDecorator
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.databinding.FragmentCommunicationPreferencesBinding
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardProcess

/**
 * Implements CommunicationPreferences so the wizard can call onNextClicked, and DialogRestorer so
 * dialogs can be shown again by tag.
 */
class CommunicationPreferencesFragment :
    MBBaseViewModelFragment<FragmentCommunicationPreferencesBinding, CommunicationPreferencesViewModel>(),
    ServiceActivationWizardProcess.CommunicationPreferences,
    DialogRestorer {

    companion object {
        /**
         * These keys are read in createViewModel; a bundle that lacks any of them makes view model
         * creation fail.
         */
        private const val ARG_COMMUNICATION_PREFERENCE_PREREQUISITE_OPTION_LIST = "prerequisiteOptionList"
        private const val ARG_COMMUNICATION_PREFERENCE_FIN_OR_VIN = "finOrVin"
        private const val ARG_COMMUNICATION_PREFERENCE_USER = "user"

        /**
         * Each tag is passed to show() and matched again in restoreDialog.
         */
        private const val DIALOG_TAG_ERROR = "dialog.tag.error"
        private const val DIALOG_TAG_INFO = "dialog.tag.info"
    }

    override fun getLayoutRes(): Int = R.layout.fragment_communication_preferences
    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentCommunicationPreferencesBinding) {
        super.onBindingCreated(binding)

        // Add divider
        context?.let {
            // If the fragment has no context, the divider is simply skipped.
            binding.rcCommunicationItems.addItemDecoration(it.createLineDividerDecorator())
        }

        // The fragment is the lifecycle owner, so the dialogs open only while the fragment is
        // active.
        viewModel.infoEvent.observe(this, onInfoEvent())
        viewModel.error.observe(this, onError())
    }

    override fun createViewModel(): CommunicationPreferencesViewModel {
        // The parcelable array is converted to a List, which becomes null when the argument or the
        // arguments bundle is missing.
        val prerequisiteOptionList = arguments?.getParcelableArraySafe(
            ARG_COMMUNICATION_PREFERENCE_PREREQUISITE_OPTION_LIST,
            PrerequisiteOption::class.java
        )?.toList()

        val finOrVin = arguments?.getString(ARG_COMMUNICATION_PREFERENCE_FIN_OR_VIN)
        val user = arguments?.getParcelableSafe(ARG_COMMUNICATION_PREFERENCE_USER, User::class.java)

        // Each check throws IllegalArgumentException on null, so a fragment created without all
        // three arguments crashes here.
        requireNotNull(prerequisiteOptionList)
        requireNotNull(finOrVin)
        requireNotNull(user)

        val factory = CommunicationPreferencesViewModelFactory(
            requireContext(),
            prerequisiteOptionList,
            finOrVin,
            user
        )

        // The provider is scoped to this fragment, so the factory and its arguments are used only
        // when no view model exists yet for this owner.
        return ViewModelProvider(this, factory)[CommunicationPreferencesViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first.
        viewModel.reportInformationProvidedState()
    }

    /**
     * Returns true for both known tags and false for any other tag, which is left to the caller.
     */
    override fun restoreDialog(dialogTag: String): Boolean {
        return when (dialogTag) {
            DIALOG_TAG_ERROR -> {
                // Error dialog does not need any state
                showErrorDialog()
                true
            }
            DIALOG_TAG_INFO -> {
                // If no info event has been emitted, no dialog is shown, but the tag still counts
                // as handled.
                val content = viewModel.infoEvent.value?.peekContent()
                content?.let {
                    // Restore dialog with previous state (title, message)
                    showInfoDialog(it.first, it.second)
                }
                true
            }
            else -> false
        }
    }

    /**
     * A suspend call, so the wizard's next step waits for the save to finish.
     */
    override suspend fun onNextClicked() {
        viewModel.saveCommunicationPreferences()
    }

    private fun onError() = LiveEventObserver<Unit> {
        showErrorDialog()
    }

    /**
     * The title is null and the message is the general error text.
     */
    private fun showErrorDialog() {
        MBDialogFragment.Builder()
            .withTitle(null)
            .withMessage(CpdStringProvider(requireContext()).getString(R.string.general_error_msg))
            .withPositiveButton(CpdStringProvider(requireContext()).getString(R.string.general_ok))
            .build()
            .show(childFragmentManager, DIALOG_TAG_ERROR)
    }

    /**
     * The first element of the pair is the title and the second is the message.
     */
    private fun onInfoEvent() = LiveEventObserver<Pair<String, String>> {
        showInfoDialog(it.first, it.second)
    }

    private fun showInfoDialog(title: String, message: String) {
        MBDialogFragment.Builder()
            .withTitle(title)
            .withMessage(message)
            .withPositiveButton(CpdStringProvider(requireContext()).getString(R.string.general_ok))
            .build()
            .show(childFragmentManager, DIALOG_TAG_INFO)
    }
}
