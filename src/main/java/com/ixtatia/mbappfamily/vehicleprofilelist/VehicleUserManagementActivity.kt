/*
 * Shows the users assigned to the vehicle identified by finOrVin and turns the view model's events
 * into navigation and dialogs. createViewModel runs first: it reads finOrVin from the start intent
 * and builds the view model through the factory. onContentBindingCreated then subscribes the
 * observers, and every onResume tracks the screen and reloads the list. Adding a user opens either
 * the QR invitation screen or the local profile picker, and tapping a user opens the details
 * screen, whose result updates the view model. Dialogs are shown under fixed tags so that
 * restoreDialog can rebuild them by tag.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityUserManagementBinding
import com.ixtatia.mbappfamily.vehicleprofilelist.localprofiles.LocalProfileParcelable
import com.ixtatia.mbappfamily.vehicleprofilelist.localprofiles.LocalProfilesActivity
import com.ixtatia.mbappfamily.vehicleprofilelist.qrinvitation.QrInvitationActivity
import com.ixtatia.mbappfamily.vehicleprofilelist.userdetails.UserDetailsActivity
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingScreen
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.tracking.enums.MBTrackingScreenName
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUser
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.utils.extensions.getParcelableExtraSafe
import mercedesbenz.feature.common.utils.extensions.getSerializableExtraSafe
import mercedesbenz.feature.common.utils.extensions.simpleTextObserver
import mercedesbenz.feature.legal.legal.LegalActivity

class VehicleUserManagementActivity :
    MBToolbarActivity<ActivityUserManagementBinding, VehicleUserManagementViewModel>(),
    MBTrackingScreen, DialogRestorer {

    /**
     * Assigned in createViewModel and passed to every screen launched from here; because it is
     * lateinit, reading it before the view model is created throws.
     */
    lateinit var finOrVin: String

    /**
     * Sent to the tracking service on each resume.
     */
    override val screenName: String = MBTrackingScreenName.USER_MANAGEMENT.value

    override fun getContentLayoutRes() = R.layout.activity_user_management
    override fun getContentModelId() = BR.model
    override fun getInitialStartButtonType() = ButtonType.BACK
    override fun getInitialEndButtonIconRes(): Int? = com.ixtatia.mbuikit.R.drawable.ic_legal_toolbar
    override fun getToolbarTitle(): String = getString(R.string.vehicle_profile_list_title)
    /**
     * Also initializes finOrVin, and a missing extra becomes an empty string. ViewModelProvider
     * reuses a view model already stored for this activity, so the factory only builds a new one
     * when none exists yet.
     */
    override fun createViewModel(): VehicleUserManagementViewModel {
        finOrVin = intent.getStringExtra(ARG_FIN_OR_VIN) ?: ""
        val factory = VehicleUserManagementViewModelFactory(
            application,
            finOrVin
        )
        return ViewModelProvider(this, factory).get(VehicleUserManagementViewModel::class.java)
    }

    companion object {

        /**
         * Each dialog is shown under one of these tags, and restoreDialog matches the same strings
         * to rebuild it.
         */
        private const val DIALOG_TAG_MISSING_CONNECTED_PROFILES = "dialog.tag.missing.connected.profiles"
        private const val DIALOG_TAG_AUTOMATIC_SYNC = "dialog.tag.automatic.sync"
        private const val DIALOG_TAG_ERROR = "dialog.tag.error"

        /**
         * The extra keys are private, so callers build the intent through getStartIntent.
         */
        private const val ARG_FIN_OR_VIN = "arg.usermanagement.finorvin"
        private const val ARG_CLOSEABLE = "arg.usermanagement.closeable"

        /**
         * With closeable left at false the toolbar keeps its back button; true switches it to a
         * close button in onContentBindingCreated.
         */
        fun getStartIntent(context: Context, finOrVin: String, closeable: Boolean = false): Intent {
            return Intent(context, VehicleUserManagementActivity::class.java).apply {
                putExtra(ARG_FIN_OR_VIN, finOrVin)
                putExtra(ARG_CLOSEABLE, closeable)
            }
        }
    }

    override fun onContentBindingCreated(binding: ActivityUserManagementBinding) {
        super.onContentBindingCreated(binding)
        // Only an extra that reads exactly true changes the start button; a missing or false extra
        // keeps the back button.
        if (intent?.getSerializableExtraSafe(ARG_CLOSEABLE, Boolean::class.java) == true) setStartButtonType(ButtonType.CLOSE)
        val viewModel = viewModel
        // All observers use this activity as lifecycle owner, so events reach them only while the
        // activity is active.
        viewModel.closeEvent.observe(this, onCloseEvent())
        viewModel.addNewUserProfileEvent.observe(this, onAddUserProfileEvent())
        viewModel.showMoreInformationEvent.observe(this, onShowMoreInformationEvent())
        viewModel.amountOfUserInfoEvent.observe(this, onAmountOfUserInfoEvent())
        viewModel.userClickedEvent.observe(this, onUserClickedEvent())
        viewModel.errorEvent.observe(this, onErrorEvent())
        viewModel.hasErrors.observe(this, onHasErrors())
        setContentDescriptionForStartButton(R.string.mystar_accessibility_back_button)
        setContentDescriptionForEndButton(R.string.menu_legal)
    }

    override fun onResume() {
        super.onResume()
        // This reload runs on every resume, so returning from the details, invitation or legal
        // screens refreshes the list.
        MBTrackingService.trackScreen(screenName)
        viewModel.loadUserManagement()
    }

    private fun onShowMoreInformationEvent() = LiveEventObserver<Unit> {
        showAutomaticSyncDialog()
    }

    private fun showAutomaticSyncDialog() {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.auto_sync_ntg_5_more_information_title))
            .withMessage(getString(R.string.auto_sync_ntg_5_more_information_message))
            .withPositiveButton(getString(R.string.general_ok))
            .build()
            .show(supportFragmentManager, DIALOG_TAG_AUTOMATIC_SYNC)
    }

    private fun onAmountOfUserInfoEvent() = LiveEventObserver<Unit> {
        showMissingConnectedProfilesDialog()
    }

    private fun showMissingConnectedProfilesDialog() {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.user_management_missing_connected_profiles_title))
            .withMessage(getString(R.string.user_management_missing_connected_profiles_body))
            .withPositiveButton(getString(R.string.general_ok))
            .build()
            .show(supportFragmentManager, DIALOG_TAG_MISSING_CONNECTED_PROFILES)
    }

    /**
     * Receives a stored dialog tag and rebuilds the matching dialog. It returns true for the three
     * known tags and false for any other tag.
     */
    override fun restoreDialog(dialogTag: String): Boolean {
        when (dialogTag) {
            DIALOG_TAG_ERROR -> {
                showErrorDialog()
                return true
            }
            DIALOG_TAG_MISSING_CONNECTED_PROFILES -> {
                showMissingConnectedProfilesDialog()
                return true
            }
            DIALOG_TAG_AUTOMATIC_SYNC -> {
                showAutomaticSyncDialog()
                return true
            }
        }
        return false
    }

    /**
     * The end button is the legal icon set in getInitialEndButtonIconRes.
     */
    override fun onEndButtonClicked() {
        LegalActivity.start(this)
    }

    private fun onCloseEvent() = LiveEventObserver<Unit> {
        finish()
    }

    private fun onAddUserProfileEvent() =
        LiveEventObserver<Unit> {
            // When the view model reports that profile selection can be skipped, the QR invitation
            // screen opens directly. Otherwise each not connected profile is reduced to its id and
            // name and copied into an ArrayList of parcelables for the picker, which is told to
            // use the QR invitation type.
            if (viewModel.shouldSkipProfileSelection())
                startActivity(QrInvitationActivity.getStartIntent(this, finOrVin, ""))
            else startActivity(
                LocalProfilesActivity.getStartIntent(
                    this,
                    finOrVin,
                    ArrayList(viewModel.notConnectedProfiles.value.map {
                        LocalProfileParcelable(
                            it.id,
                            it.name
                        )
                    }),
                    InvitationType.QR
                )
            )
        }

    /**
     * This screen is launched through the result launcher rather than startActivity, so a deletion
     * or upgrade made on the details screen comes back to this activity.
     */
    private fun onUserClickedEvent() =
        LiveEventObserver<VehicleAssignedUser> { user ->
            activityResultLauncher.launch(
                UserDetailsActivity.getStartIntent(
                    this,
                    finOrVin,
                    user
                )
            )
        }

    // Result codes 101 (user deleted) and 102 (user upgraded) are returned by the user details screen
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 101) {
                // A null result intent or a missing extra gives null, and the view model is then
                // not informed.
                val user: VehicleAssignedUser? = result.data?.getParcelableExtraSafe(
                    "arg.userdetails.user.deleted",
                    VehicleAssignedUser::class.java
                )
                user?.let { viewModel.userDeleted(it) }

            } else if (result.resultCode == 102) {
                // Same rule for code 102: without a user in the extra, userUpgraded is not called.
                val user: VehicleAssignedUser? = result.data?.getParcelableExtraSafe(
                    "arg.userdetails.user.upgraded",
                    VehicleAssignedUser::class.java
                )
                user?.let { viewModel.userUpgraded(it) }
            }
        }

    /**
     * Error texts are handled by the shared simpleTextObserver extension.
     */
    private fun onErrorEvent() = simpleTextObserver()

    /**
     * Only true shows the dialog; false does nothing, so this observer never dismisses a dialog
     * that is already open.
     */
    private fun onHasErrors() = Observer<Boolean> { hasErrors ->
        if (hasErrors) showErrorDialog()
    }

    /**
     * Retry calls the same loadUserManagement used on resume, and Cancel finishes the activity.
     * The buttons are stacked vertically, and the dialog is shown under the tag that restoreDialog
     * uses to rebuild it.
     */
    private fun showErrorDialog() {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.general_error_title))
            .withMessage(getString(R.string.general_error_msg))
            .withOrientation(DialogButtonOrientation.VERTICAL)
            .withPositiveButton(getString(R.string.general_retry)) {
                viewModel.loadUserManagement()
            }
            .withNegativeButton(getString(R.string.general_cancel)) {
                finish()
            }
            .build()
            .show(supportFragmentManager, DIALOG_TAG_ERROR)
    }
}
