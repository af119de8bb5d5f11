/*
 * Shows a confirmation dialog before deleting a user identifier, runs the deletion through the
 * view model, and reports its start, end or failure to the host activity. newInstance puts the
 * user, edit mode and locale option into the arguments, and createViewModel reads them back to
 * build the view model. onBindingCreated subscribes to the view model's event streams, and most of
 * those events open a dialog. restoreDialog rebuilds the two tagged dialogs from the latest event
 * content. The host callback is held only from onAttach until onDetach.
 */
package com.ixtatia.mbappfamily.profile.edit

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentDeleteIdentifierBinding
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.business.logic.LocaleOption
import mercedesbenz.feature.common.utils.extensions.boldText
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.common.utils.extensions.getSerializableSafe
import mercedesbenz.feature.common.utils.extensions.showOkayDialog
import mercedesbenz.feature.common.utils.extensions.showSimpleTextDialog

class DeleteIdentifierFragment : MBBaseViewModelFragment<FragmentDeleteIdentifierBinding, DeleteIdentifierViewModel>(),
    DialogRestorer {

    /**
     * Set in onAttach only when the host context implements DeleteIdentifierCallback and null
     * otherwise, so every notification uses a safe call and is silently skipped without a host.
     */
    private var callback: DeleteIdentifierCallback? = null

    override fun createViewModel(): DeleteIdentifierViewModel {
        val user = arguments?.getParcelableSafe(ARG_PROFILE_DELETE_USER, User::class.java)
        val editMode = arguments?.getParcelableSafe(ARG_PROFILE_DYNAMIC_EDIT_MODE, ProfileEditMode::class.java)
        val options = arguments?.getSerializableSafe(ARG_PROFILE_DYNAMIC_EDIT_LOCALE_OPTION, LocaleOption::class.java)
        // requireNotNull throws IllegalArgumentException if any of the three arguments is missing,
        // for example when the fragment was not created through newInstance.
        val viewModelFactory = DeleteIdentifierViewModelFactory(
            requireContext(),
            requireNotNull(user),
            requireNotNull(editMode),
            requireNotNull(options)
        )
        // The provider is scoped to this fragment, so the factory is used only when no
        // DeleteIdentifierViewModel is already stored for it.
        return ViewModelProvider(this, viewModelFactory).get(DeleteIdentifierViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast yields null instead of throwing when the host does not implement the
        // interface, and the warning is the only visible effect.
        callback = context as? DeleteIdentifierCallback
        if (callback == null) {
            MBLoggerKit.w("Host does not implement DeleteIdentifierCallback!")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference keeps dialog buttons pressed after detach from calling into a
        // host this fragment no longer belongs to.
        callback = null
    }

    override fun getLayoutRes(): Int = R.layout.fragment_delete_identifier

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentDeleteIdentifierBinding) {
        super.onBindingCreated(binding)

        // Every observer uses the fragment itself as lifecycle owner, so each handler runs only
        // while the fragment is at least started.
        viewModel.deleteTriggered.observe(this, onDeleteTriggered())
        viewModel.deletionFinished.observe(this, onDeletionFinished())
        viewModel.deleteFailed.observe(this, onDeleteFailed())
        viewModel.contactChannelSetErrorEvent.observe(this, onContactChannelSetError())
    }

    /**
     * Returns true for both of this fragment's tags even when no event content exists, in which
     * case no dialog is shown. Any other tag returns false.
     */
    override fun restoreDialog(dialogTag: String): Boolean {
        when (dialogTag) {
            DIALOG_TAG_DELETION_REQUEST -> {
                viewModel.deleteTriggered.value?.peekContent()?.let { message ->
                    showDeletionRequest(message)
                }
                return true
            }
            DIALOG_TAG_DELETION_FINISHED -> {
                viewModel.deletionFinished.value?.peekContent()?.let {
                    showDeletionFinishedDialog(it.deletionMessage, it.user)
                }
                return true
            }
        }

        return false
    }

    /**
     * Writes the LiveData directly. The enable path instead defers to the view model, which
     * decides the resulting state.
     */
    fun disableDeleteButton() {
        viewModel.deleteButtonEnabled.value = false
    }

    fun enableDeleteButton() {
        viewModel.enableDisableButton()
    }

    private fun onDeleteTriggered() = LiveEventObserver<String> { message ->
        showDeletionRequest(message)
    }

    private fun showDeletionRequest(message: String) {
        MBDialogFragment.Builder()
            .withMessage(message)
            .withPositiveButton(getString(R.string.general_yes)) {
                // The host is told the deletion started before deleteIdentifier runs, so it hears
                // about the start before any finished or failed event.
                callback?.onDeletionStarted()
                viewModel.deleteIdentifier()
            }
            .withNegativeButton(getString(R.string.general_no))
            .build()
            .show(parentFragmentManager, DIALOG_TAG_DELETION_REQUEST)
    }

    private fun onContactChannelSetError() = LiveEventObserver<String> { errorMessage ->
        showOkayDialog(errorMessage)
    }

    private fun onDeletionFinished() = LiveEventObserver<DeleteIdentifierViewModel.DeletionFinishedEvent>() { event ->
        showDeletionFinishedDialog(event.deletionMessage, event.user)
    }

    private fun showDeletionFinishedDialog(message: String, user: User) {
        MBDialogFragment.Builder()
            .withMessage(highlightUserIdentifiers(message, user))
            .withPositiveButton(getString(R.string.general_ok)) {
                // The host only learns of completion when the user presses OK, not when the event
                // arrives.
                callback?.onDeletionFinished(user)
            }
            .build()
            .show(parentFragmentManager, DIALOG_TAG_DELETION_FINISHED)
    }

    /**
     * Wraps the message in a builder and calls boldText for the user's email and then the mobile
     * phone, so both identifiers stand out in the finished dialog.
     */
    private fun highlightUserIdentifiers(message: String, user: User)= SpannableStringBuilder(message).apply {
        boldText(message, user.email)
        boldText(message, user.mobilePhone)
    }

    private fun onDeleteFailed() = LiveEventObserver<String> { errorMessage ->
        callback?.onDeletionFailed()
        // The host is notified in every case. The error dialog appears only while the fragment is
        // visible, so a failure while it is hidden is reported to the host alone.
        if (isVisible) showSimpleTextDialog(errorMessage)
    }

    companion object {
        private const val ARG_PROFILE_DELETE_USER = "arg.profile.delete.user"
        private const val ARG_PROFILE_DYNAMIC_EDIT_MODE = "arg.profile.dynamic.edit.mode"
        private const val ARG_PROFILE_DYNAMIC_EDIT_LOCALE_OPTION = "arg.profile.dynamic.edit.locale.option"

        private const val DIALOG_TAG_DELETION_REQUEST = "dialog.tag.deletion_request"
        private const val DIALOG_TAG_DELETION_FINISHED = "dialog.tag.deletion_finished"

        /**
         * These are the same three argument keys that createViewModel requires.
         */
        fun newInstance(user: User, editMode: ProfileEditMode, localeOption: LocaleOption): DeleteIdentifierFragment {
            return DeleteIdentifierFragment().apply {
                arguments = bundleOf(
                    ARG_PROFILE_DELETE_USER to user,
                    ARG_PROFILE_DYNAMIC_EDIT_MODE to editMode,
                    ARG_PROFILE_DYNAMIC_EDIT_LOCALE_OPTION to localeOption
                )
            }
        }
    }
}
