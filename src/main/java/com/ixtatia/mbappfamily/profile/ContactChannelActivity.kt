/*
 * Shows a modal screen for editing a user's contact channels and returns the edited user to the
 * caller. The activity reads the user and a registration flag from its start intent and builds the
 * view model, which loads the profile fields once the binding exists. From then on it only reacts
 * to the view model's events: a finished update shows a confirmation dialog whose OK button
 * finishes with the user as result, a loading failure shows an error dialog that closes the
 * screen, and plain errors go to a text observer. Both dialogs are tagged so that restoreDialog
 * can rebuild them by tag.
 */
package com.ixtatia.mbappfamily.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.ProfileFieldsLoader
import com.ixtatia.mbappfamily.databinding.ActivityContactChannelBinding
import com.ixtatia.mbappfamily.implementation.CachedProfileFieldsLoader
import com.ixtatia.mbappfamily.profile.fields.ProfileFieldCheckBoxSettableItemFactory
import com.ixtatia.mbappfamily.profile.fields.ProfileFieldCheckBoxSettableItemFactoryImpl
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.utils.extensions.getParcelableExtraSafe
import mercedesbenz.feature.common.utils.extensions.hideKeyboard
import mercedesbenz.feature.common.utils.extensions.simpleTextObserver
import mercedesbenz.feature.common.views.createLineDividerDecorator
import mercedesbenz.feature.legal.legal.LegalActivity

class ContactChannelActivity :
    MBToolbarActivity<ActivityContactChannelBinding, ContactChannelViewModel>(),
    DialogRestorer {

    override fun getContentLayoutRes() = R.layout.activity_contact_channel

    override fun getContentModelId() = BR.model

    override fun getToolbarTitle(): String = getString(R.string.profile_edit_title)

    override fun getInitialStartButtonType() = ButtonType.CLOSE

    override fun getInitialEndButtonIconRes(): Int? = com.ixtatia.mbuikit.R.drawable.ic_legal_toolbar

    override fun onEndButtonClicked() {
        LegalActivity.start(this)
    }

    override fun createViewModel(): ContactChannelViewModel {
        // requireNotNull throws when the user extra is missing, so this screen must be started
        // with the intent from getStartIntent.
        val user: User = requireNotNull(intent.getParcelableExtraSafe(ARG_USER, User::class.java))
        // A missing flag counts as not being a registration.
        val isRegistration: Boolean = intent.getBooleanExtra(ARG_IS_REGISTRATION, false)

        val factory = ContactChannelViewModelFactory(
            context = application,
            user = user,
            isRegistration = isRegistration,
            interactor = ContactInteractorImpl(),
            profileFieldfactory = ProfileFieldCheckBoxSettableItemFactoryImpl(),
            profileFieldsLoader = CachedProfileFieldsLoader()
        )

        // ViewModelProvider keeps one view model per activity across configuration changes, so the
        // factory and its arguments are only used when no instance exists yet.
        return ViewModelProvider(this, factory).get(ContactChannelViewModel::class.java)
    }

    override fun onContentBindingCreated(binding: ActivityContactChannelBinding) {
        super.onContentBindingCreated(binding)

        // Field loading starts here, as soon as the binding exists, and the event observers are
        // attached right after it under this activity's lifecycle.
        binding.rvContactChannels.addItemDecoration(createLineDividerDecorator(this))
        // The screen slides up on entry; onPause plays the matching slide-down exit.
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
        viewModel.loadProfileFields()
        viewModel.updatedEvent.observe(this, onUpdateEvent())
        viewModel.errorEvent.observe(this, onErrorEvent())
        viewModel.profileFieldsLoadingFailedEvent.observe(this, onProfileFieldsLoadingFailed())
        setContentDescriptionForStartButton(R.string.mystar_leafpage_dismiss_close_button_accessibility_value)
        setContentDescriptionForEndButton(R.string.menu_legal_accessibility)
    }

    override fun onPause() {
        super.onPause()
        // The exit animation is applied only when the activity is really finishing, not when it is
        // just covered by another screen.
        if (isFinishing) {
            overridePendingTransition(R.anim.stay, R.anim.slide_down)
        }
    }

    /**
     * Returns true for both known tags so the caller treats them as handled, even when there is
     * nothing to show.
     */
    override fun restoreDialog(dialogTag: String): Boolean {
        return when (dialogTag) {
            DIALOG_TAG_LOADING_FAILED -> {
                showProfileFieldsLoadingDialog()
                true
            }
            DIALOG_TAG_CONFIRMATION -> {
                // peekContent reads the last update without consuming it; if no update has
                // happened yet, no confirmation dialog is shown.
                viewModel.updatedEvent.value?.peekContent()?.let { showConfirmationDialog(it) }
                true
            }
            else -> false
        }
    }

    private fun onUpdateEvent() = LiveEventObserver<User> { user ->
        hideKeyboard()
        showConfirmationDialog(user)
    }

    private fun onProfileFieldsLoadingFailed() = LiveEventObserver<Unit> {
        showProfileFieldsLoadingDialog()
    }

    private fun showProfileFieldsLoadingDialog() {
        // The error dialog's only button closes the screen without setting a result, since there
        // are no fields to edit.
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.general_error_title))
            .withMessage(getString(R.string.general_error_msg))
            .withPositiveButton(getString(R.string.general_ok)) { finish() }
            .build()
            .show(supportFragmentManager, DIALOG_TAG_LOADING_FAILED)
    }

    private fun onErrorEvent() = simpleTextObserver()

    private fun finishWithUser(user: User) {
        val data = Intent()
        // The caller must read the user back under this exact key, paired with RESULT_OK.
        data.putExtra("arg.profile.edit.user.updated", user)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun showConfirmationDialog(user: User) {
        MBDialogFragment.Builder()
            .withMessage(getString(R.string.profile_save_success))
            .withPositiveButton(getString(R.string.general_ok)) { finishWithUser(user) }
            .build()
            .show(supportFragmentManager, DIALOG_TAG_CONFIRMATION)
    }

    companion object {
        private const val DIALOG_TAG_LOADING_FAILED = "dialog.tag.loading.failed"
        private const val DIALOG_TAG_CONFIRMATION = "dialog.tag.confirmation"
        private const val ARG_USER = "arg.contact_channel.user"
        private const val ARG_IS_REGISTRATION = "arg.contact_channel.is_registration"

        /**
         * Writes the extras under the same keys that createViewModel reads back.
         */
        fun getStartIntent(context: Context, user: User, isRegistration: Boolean): Intent {
            return Intent(context, ContactChannelActivity::class.java).apply {
                putExtra(ARG_USER, user)
                putExtra(ARG_IS_REGISTRATION, isRegistration)
            }
        }
    }
}
