/*
 * Hosts a code-verification screen for the email address or mobile number passed in the start
 * intent. It places a TanVerificationFragment in the content area, and when that fragment reports
 * success through the MBTanCallback methods, it asks VerificationViewModel to reload the user
 * data. The loaded user arrives through userLoadedEvent, goes back to the caller as the activity
 * result and appears in a success dialog whose OK button finishes the screen. Fragment errors open
 * a failure dialog, and the message is kept in viewModel.error so restoreDialog can rebuild either
 * dialog by its tag. When dismissal is disallowed, the toolbar start button is removed and system
 * back presses are ignored.
 */
package com.ixtatia.mbappfamily.profile.verification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityVerificationBinding
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.interoperability.utils.extensions.replaceFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.login.MBTanCallback
import mercedesbenz.feature.common.login.tan.TanVerificationFragment
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.common.utils.extensions.boldText
import mercedesbenz.feature.common.utils.extensions.hideKeyboard
import mercedesbenz.feature.common.utils.extensions.toUserLocaleSettings
import mercedesbenz.feature.legal.legal.LegalActivity
import java.util.Locale

@Suppress("unused")
class VerificationActivity : MBToolbarActivity<ActivityVerificationBinding, VerificationViewModel>(),
    MBTanCallback, DialogRestorer {

    companion object {
        private const val ARG_ALLOW_DISMISS = "arg.verification.allow.dismiss"
        private const val ARG_VERIFICATION_IS_MAIL = "arg.verification.is.mail"
        private const val ARG_VERIFICATION_SUBJECT = "arg.verification.subject"

        private const val DIALOG_TAG_VERIFICATION_FAILED = "dialog.tag.verification.failed"
        private const val DIALOG_TAG_VERIFICATION_SUCCESS = "dialog.tag.verification.success"

        private const val TAG_TAN_FRAGMENT = "ris.tag.fragment.tan"

        /**
         * Builds the intent that onCreate and onUserLoaded read back. verificationSubject is the
         * identifier being verified, and isMail says whether it is an email or a mobile number.
         * allowDismiss defaults to true, so a caller must pass false to keep the user on this
         * screen.
         */
        fun getStartIntent(context: Context, verificationSubject: String, isMail: Boolean, allowDismiss: Boolean = true): Intent {
            val intent = Intent(context, VerificationActivity::class.java)
            intent.putExtra(ARG_VERIFICATION_SUBJECT, verificationSubject)
            intent.putExtra(ARG_VERIFICATION_IS_MAIL, isMail)
            intent.putExtra(ARG_ALLOW_DISMISS, allowDismiss)
            return intent
        }
    }

    override fun getToolbarTitle(): String = getString(R.string.verification_title)
    override fun getInitialEndButtonIconRes(): Int = com.ixtatia.mbuikit.R.drawable.ic_legal_toolbar
    /**
     * Set from ARG_ALLOW_DISMISS in onCreate and checked by onBackPressed.
     */
    private var dismissAllowed: Boolean = true

    override fun onEndButtonClicked() {
        LegalActivity.start(this)
    }

    override fun createViewModel(): VerificationViewModel {
        val factory = VerificationViewModelFactory(application)
        return ViewModelProvider(this, factory).get(VerificationViewModel::class.java)
    }

    override fun getInitialStartButtonType(): ButtonType = ButtonType.BACK

    override fun getContentLayoutRes(): Int = R.layout.activity_verification

    override fun getContentModelId(): Int = BR.model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing subject becomes an empty string and a missing flag means phone verification,
        // so the fragment is still created when the extras are absent.
        val userEmailOrMobile = intent.getStringExtra(ARG_VERIFICATION_SUBJECT) ?: ""
        val isMailVerification = intent.getBooleanExtra(ARG_VERIFICATION_IS_MAIL, false)

        dismissAllowed = intent.getBooleanExtra(ARG_ALLOW_DISMISS, true)
        if (!dismissAllowed) {
            setStartButtonType(ButtonType.NONE)
        }

        // The LoginUser for the fragment carries the identifier, its kind and the default locale
        // converted by toUserLocaleSettings. Adding the fragment under TAG_TAN_FRAGMENT lets
        // requestVerificationCodeFieldFocus find it again later.
        val userLocaleSettings = Locale.getDefault().toUserLocaleSettings()
        val user = LoginUser(userEmailOrMobile, isMailVerification, userLocaleSettings)
        replaceFragment(
                R.id.content, TanVerificationFragment.getVerificationInstance(user),
                TAG_TAN_FRAGMENT)
    }

    override fun onContentBindingCreated(binding: ActivityVerificationBinding) {
        super.onContentBindingCreated(binding)

        // Each UserVerification posted by fetchUserData is handled by the observer built in
        // onUserLoaded.
        viewModel.userLoadedEvent.observe(this, onUserLoaded())
    }

    // shows the dialog belonging to the given tag again; returns whether the tag was handled
    override fun restoreDialog(dialogTag: String): Boolean {
        // The success dialog is rebuilt from the latest userLoadedEvent value via peekContent, and
        // the failure dialog from viewModel.error. If that data is null, no dialog is shown, but
        // the tag still counts as handled. Only unknown tags return false.
        return when (dialogTag) {
            DIALOG_TAG_VERIFICATION_SUCCESS -> {
                viewModel.userLoadedEvent.value?.peekContent()?.let { content ->
                    val user = content.user
                    showVerificationSuccessDialog(content.userSavedMessage, user)
                }
                true
            }

            DIALOG_TAG_VERIFICATION_FAILED -> {
                viewModel.error?.let { showVerificationFailedDialog(it) }
                true
            }

            else -> false
        }
    }

    /**
     * Without dismissal the press does nothing, so after verification the success dialog's OK
     * button, which calls finish(), closes the screen.
     */
    override fun onBackPressed() {
        if (dismissAllowed) {
            super.onBackPressed()
        }
    }

    /**
     * Callback if tan code verification succeeded; loads the updated user data.
     * @param user [LoginUser] whose identifier was verified.
     * */
    override fun onSuccess(user: LoginUser, isRegistration: Boolean) {
        // user.user is the verified identifier and user.isMail its kind; the view model uses both
        // to word the success message.
        viewModel.fetchUserData(user.user, user.isMail)
    }

    override fun onError(error: String) {
        // showVerificationFailedDialog also stores the text for restoreDialog.
        showVerificationFailedDialog(error)
    }

    /**
     * On a copy of the fetched user, the intent subject replaces the matching field. For an email
     * verification, for example, the copy takes the intent's email and keeps the fetched
     * mobilePhone. That copy is returned with RESULT_OK under "arg.verification.user.updated",
     * while the success dialog uses the user as fetched.
     */
    private fun onUserLoaded() : LiveEventObserver<VerificationViewModel.UserVerification> {
        return LiveEventObserver { userVerification ->
            val user = userVerification.user
            val userSavedMessage = userVerification.userSavedMessage
            val userEmailOrMobile = intent.getStringExtra(ARG_VERIFICATION_SUBJECT) ?: ""
            val isMail = intent.getBooleanExtra(ARG_VERIFICATION_IS_MAIL, false)
            val (email, mobilePhone) = if (isMail) {
                userEmailOrMobile to user.mobilePhone
            } else {
                user.email to userEmailOrMobile
            }
            setResult(Activity.RESULT_OK, Intent().apply { putExtra("arg.verification.user.updated", user.copy(email = email, mobilePhone = mobilePhone)) })

            // Closes any soft keyboard before the dialog is shown.
            hideKeyboard()

            showVerificationSuccessDialog(userSavedMessage, user)

        }
    }

    /**
     * Shown under DIALOG_TAG_VERIFICATION_SUCCESS so restoreDialog can recreate it. OK finishes
     * the activity, which then delivers the result set in onUserLoaded.
     */
    private fun showVerificationSuccessDialog(userSavedMessage: String, user: User) {
        MBDialogFragment.Builder()
                .withTitle(getString(R.string.verification_title))
                .withMessage(highlightUserIdentifiers(userSavedMessage, user))
                .withPositiveButton(getString(R.string.general_ok), onClick = {
                    finish()
                }).build().show(supportFragmentManager, DIALOG_TAG_VERIFICATION_SUCCESS)
    }

    /**
     * Wraps the message in a SpannableStringBuilder and calls boldText with the user's email and
     * then with the mobile phone, so those identifiers are styled inside the success text.
     */
    private fun highlightUserIdentifiers(message: String, user: User): SpannableStringBuilder {
        return SpannableStringBuilder(message).apply {
            boldText(message, user.email)
            boldText(message, user.mobilePhone)
        }
    }

    /**
     * Storing the message first lets restoreDialog show the same text again. OK clears it and
     * moves focus back to the code input for another try.
     */
    private fun showVerificationFailedDialog(errorMessage: String) {
        viewModel.error = errorMessage

        MBDialogFragment.Builder()
                .withTitle(getString(R.string.general_error_title))
                .withMessage(errorMessage)
                .withPositiveButton(getString(R.string.general_ok), onClick = {
                    requestVerificationCodeFieldFocus()

                    viewModel.error = null
                }).build().show(supportFragmentManager, DIALOG_TAG_VERIFICATION_FAILED)
    }

    private fun requestVerificationCodeFieldFocus() {
        // The safe cast gives null when no fragment with that tag or of that type exists, and then
        // nothing is focused.
        val fragment = supportFragmentManager.findFragmentByTag(TAG_TAN_FRAGMENT) as? TanVerificationFragment
        fragment?.focusVerificationCodeInputField()
    }
}
