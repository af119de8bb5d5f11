/*
 * Shows one user assigned to a vehicle and lets the viewer delete that user or grant them
 * permanent access, each after a confirmation dialog. Callers launch it with getStartIntent, and
 * createViewModel reads those extras back to build the view model. The view model emits events,
 * which onContentBindingCreated wires to handlers that show dialogs or set the activity result.
 * Each dialog is shown under a tag, so restoreDialog can rebuild it after recreation from the
 * content of the matching event. A successful delete returns RESULT_DELETE_SUCCESSFUL and
 * finishes; a successful upgrade returns RESULT_UPGRADE_SUCCESSFUL with the upgraded user.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.userdetails

import android.content.Context
import android.content.Intent
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityUserDetailsBinding
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUser
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import androidx.lifecycle.ViewModelProvider
import mercedesbenz.feature.common.utils.extensions.getParcelableExtraSafe
import mercedesbenz.feature.legal.legal.LegalActivity

internal class UserDetailsActivity :
    MBToolbarActivity<ActivityUserDetailsBinding, UserDetailsViewModel>(), DialogRestorer {

    companion object {
        /**
         * These keys are written by getStartIntent and read by createViewModel, so both sides must
         * use the same constants.
         */
        private const val ARG_FIN_OR_VIN = "arg.userdetails.finorvin"
        private const val ARG_USER = "arg.userdetails.user"

        /**
         * Each dialog is shown under one of these tags, and restoreDialog matches on them to
         * decide which dialog to rebuild.
         */
        private const val DIALOG_TAG_DELETE_USER = "dialog.tag.delete.user"
        private const val DIALOG_TAG_DELETE_USER_ERROR = "dialog.tag.delete.user.error"
        private const val DIALOG_TAG_ALLOW_PERMANENT_ACCESS = "dialog.tag.allow.permanent.access"
        private const val DIALOG_TAG_ALLOW_PERMANENT_ACCESS_ERROR =
            "dialog.tag.allow.permanent.access.error"

        /**
         * If the user is deleted successfully, this result code would be use in the [onActivityResult] function
         */
        const val RESULT_DELETE_SUCCESSFUL = 101

        /**
         * If the user permanent access is upgraded successfully, this result code would be use in the [onActivityResult] function
         */
        const val RESULT_UPGRADE_SUCCESSFUL = 102

        /**
         * If user is deleted successfully, this key holds the deleted [VehicleAssignedUser] in the result intent.
         *
         */
        const val ARG_DELETED_USER = "arg.userdetails.user.deleted"

        /**
         * If the user permanent access is upgraded successfully, this key holds the upgraded [VehicleAssignedUser] in the result intent.
         *
         */
        const val ARG_UPGRADED_USER = "arg.userdetails.user.upgraded"

        /**
         * Both extras are required, because createViewModel throws IllegalArgumentException if
         * either the VIN string or the user is missing.
         */
        fun getStartIntent(
            context: Context,
            finOrVin: String,
            user: VehicleAssignedUser
        ) =
            Intent(context, UserDetailsActivity::class.java).apply {
                putExtra(ARG_FIN_OR_VIN, finOrVin)
                putExtra(ARG_USER, user)
            }
    }

    override fun getContentLayoutRes(): Int = R.layout.activity_user_details

    override fun getContentModelId(): Int = BR.model

    override fun getInitialStartButtonType(): MBToolbarActivity.ButtonType = MBToolbarActivity.ButtonType.BACK

    /**
     * The icon set here belongs to the end button, which onEndButtonClicked handles by opening
     * LegalActivity.
     */
    override fun getInitialEndButtonIconRes(): Int? = com.ixtatia.mbuikit.R.drawable.ic_legal_toolbar

    override fun onEndButtonClicked() {
        LegalActivity.start(this)
    }

    override fun getToolbarTitle(): String = getString(R.string.profile_title)

    /**
     * Fails fast when the launching intent lacks an extra. ViewModelProvider is keyed to this
     * activity, so a recreated activity gets the same view model back, along with its last event
     * values.
     */
    override fun createViewModel(): UserDetailsViewModel {
        val finOrVin =
            intent.getStringExtra(ARG_FIN_OR_VIN) ?: throw IllegalArgumentException("You need to provide a VIN!")

        val user = intent.getParcelableExtraSafe(ARG_USER, VehicleAssignedUser::class.java) ?: throw IllegalArgumentException("You need to provide a user!")

        val factory = UserDetailsViewModelFactory(finOrVin, user)
        return ViewModelProvider(this, factory).get(UserDetailsViewModel::class.java)
    }

    override fun onContentBindingCreated(binding: ActivityUserDetailsBinding) {
        super.onContentBindingCreated(binding)

        // Each view-model event gets its own handler below, observed with the activity as
        // lifecycle owner.
        viewModel.deleteUserEvent.observe(this, onDeleteUserEvent())
        viewModel.deleteUserSuccessfulEvent.observe(this, onDeleteUserSuccessfulEvent())
        viewModel.deleteUserFailedEvent.observe(this, onDeleteUserFailedEvent())
        viewModel.allowPermanentAccessEvent.observe(this, onAllowPermanentAccessEvent())
        viewModel.allowPermanentAccessSuccessfulEvent.observe(
            this,
            onAllowPermanentAccessSuccessEvent()
        )
        viewModel.allowPermanentAccessFailedEvent.observe(
            this,
            onAllowPermanentAccessFailedEvent()
        )
    }

    /**
     * Returns true for all four known tags, even when no event content exists and so no dialog is
     * rebuilt. Unknown tags return false. Content is read with peekContent rather than through an
     * observer.
     */
    override fun restoreDialog(dialogTag: String): Boolean {
        when (dialogTag) {
            DIALOG_TAG_DELETE_USER -> {
                viewModel.deleteUserEvent.value?.peekContent()?.let {
                    showDeleteUserDialog(it)
                }
                return true
            }
            // The delete error dialog uses fixed strings, so it can be rebuilt without any event
            // content.
            DIALOG_TAG_DELETE_USER_ERROR -> {
                showDeleteUserErrorDialog()
                return true
            }
            DIALOG_TAG_ALLOW_PERMANENT_ACCESS ->{
                viewModel.allowPermanentAccessEvent.value?.peekContent()?.let {
                    showAllowPermanentAccessDialog(it)
                }
                return true
            }
            // Rebuilds the error dialog with the message carried by the last failed-upgrade event.
            DIALOG_TAG_ALLOW_PERMANENT_ACCESS_ERROR ->{
                viewModel.allowPermanentAccessFailedEvent.value?.peekContent()?.let {
                    showAllowPermanentAccessErrorDialog(it)
                }
                return true
            }
        }
        return false
    }

    private fun onDeleteUserEvent() = LiveEventObserver<String> {
        showDeleteUserDialog(it)
    }

    /**
     * The user's name string is formatted into the title. Only the positive button starts the
     * deletion, and the negative button just closes the dialog.
     */
    private fun showDeleteUserDialog(user: String) {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.user_management_userdetail_delete_title).format(user))
            .withMessage(getString(R.string.user_management_userdetail_delete_message))
            .withPositiveButton(getString(R.string.general_yes)) {
                viewModel.deleteUser()
            }
            .withNegativeButton(getString(R.string.general_no))
            .build()
            .show(supportFragmentManager, DIALOG_TAG_DELETE_USER)
    }

    private fun onDeleteUserFailedEvent() = LiveEventObserver<Unit> {
        showDeleteUserErrorDialog()
    }

    /**
     * The title and message are generic error strings, and the OK button only closes the dialog.
     */
    private fun showDeleteUserErrorDialog() {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.general_error_title))
            .withMessage(getString(R.string.general_error_msg))
            .withPositiveButton(getString(R.string.general_ok))
            .build()
            .show(supportFragmentManager, DIALOG_TAG_DELETE_USER_ERROR)
    }

    /**
     * Hands the deleted user back to the caller under ARG_DELETED_USER with
     * RESULT_DELETE_SUCCESSFUL, then closes this screen.
     */
    private fun onDeleteUserSuccessfulEvent() = LiveEventObserver<VehicleAssignedUser> {
        val returnIntent = Intent()
        returnIntent.putExtra(ARG_DELETED_USER, it)
        setResult(RESULT_DELETE_SUCCESSFUL, returnIntent)
        finish()
    }

    private fun onAllowPermanentAccessEvent() = LiveEventObserver<String> {
         showAllowPermanentAccessDialog(it)
    }

    /**
     * The date string is formatted into the message, and the buttons are stacked vertically.
     * Confirming passes the generic error text to allowPermanentAccess together with the request.
     */
    private fun showAllowPermanentAccessDialog(permanentAccessDate: String) {
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.assigned_user_alert_button_permanent_access))
            withMessage(getString(R.string.assigned_user_alert_permanent_access_description_date).format(permanentAccessDate))
            withOrientation(DialogButtonOrientation.VERTICAL)
            withPositiveButton(getString(R.string.assigned_user_alert_button_permanent_access)){
                viewModel.allowPermanentAccess(getString(R.string.general_error_msg))
            }
            withNegativeButton(getString(R.string.general_cancel))
        }.build()
            .show(supportFragmentManager, DIALOG_TAG_ALLOW_PERMANENT_ACCESS)
    }

    /**
     * The string content of this event is shown as the dialog message.
     */
    private fun onAllowPermanentAccessFailedEvent() = LiveEventObserver<String> {
        showAllowPermanentAccessErrorDialog(it)
    }

    private fun showAllowPermanentAccessErrorDialog(message: String) {
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.general_error_title))
            withMessage(message)
            withPositiveButton(getString(R.string.general_ok))
        }.build()
            .show(supportFragmentManager, DIALOG_TAG_ALLOW_PERMANENT_ACCESS_ERROR)
    }

    /**
     * Stores the upgraded user under ARG_UPGRADED_USER with RESULT_UPGRADE_SUCCESSFUL. Unlike the
     * delete handler it does not call finish, so the screen stays open, and the result reaches the
     * caller once the activity closes.
     */
    private fun onAllowPermanentAccessSuccessEvent() = LiveEventObserver<VehicleAssignedUser> {
        val returnIntent = Intent()
        returnIntent.putExtra(ARG_UPGRADED_USER, it)
        setResult(RESULT_UPGRADE_SUCCESSFUL, returnIntent)
    }
}
