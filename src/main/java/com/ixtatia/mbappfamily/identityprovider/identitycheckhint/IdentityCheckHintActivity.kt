/*
 * The two intent flags go separate ways. The registration flag only picks the toolbar button,
 * while the profile flag goes into the view model's factory. The view model decides when to start
 * and which provider to use. The activity launches that provider's intent for a result, passes the
 * result code on as its own, and closes.
 */
package com.ixtatia.mbappfamily.identityprovider.identitycheckhint

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityIdentityCheckHintBinding
import mercedesbenz.feature.common.utils.extensions.isResolvable
import mercedesbenz.feature.legal.utils.extensions.showPdfIntentOrError

/**
 * The hint before the identity check: the consent to accept, then start runs the identity
 * provider's own check (its screen); its answer is this screen's result (RESULT_OK: checked),
 * "later" ends it without a check.
 */
class IdentityCheckHintActivity :
    MBToolbarActivity<ActivityIdentityCheckHintBinding, IdentityCheckHintViewModel>() {

    /**
     * This is registered as a field initializer, before the activity starts, as the Activity
     * Result API requires. The provider's result code is passed on unchanged, including
     * RESULT_CANCELED when its screen is left without a result, and the hint closes in every case.
     */
    private val identityCheckLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        setResult(result.resultCode)
        finish()
    }

    override fun getToolbarTitle(): String = ""

    override fun getContentLayoutRes(): Int = R.layout.activity_identity_check_hint

    override fun getContentModelId(): Int = BR.viewModel

    /** In the registration the hint is a step of its own, without a way back. */
    override fun getInitialStartButtonType(): ButtonType? =
        if (intent.getBooleanExtra(ARG_IS_REGISTRATION, false)) ButtonType.NONE else ButtonType.BACK

    override fun createViewModel(): IdentityCheckHintViewModel {
        val factory = IdentityCheckHintViewModelFactory(
            this,
            intent.getBooleanExtra(ARG_FROM_PROFILE_OR_ASSIGNMENT_SUMMARY, false)
        )
        // The model is scoped to the activity and kept across configuration changes, so the
        // factory's flag only counts on first creation.
        return ViewModelProvider(this, factory)[IdentityCheckHintViewModel::class.java]
    }

    override fun onContentBindingCreated(binding: ActivityIdentityCheckHintBinding) {
        super.onContentBindingCreated(binding)
        with(viewModel) {
            // The provider's consent, the text the checkbox accepts.
            consent.observe(this@IdentityCheckHintActivity) { binding.checkboxLabel.text = it.description }
            // The provider arrives with the event, and only its own intent is launched. A result
            // therefore reaches identityCheckLauncher only for a check started here.
            onStartClickEvent.observe(this@IdentityCheckHintActivity, LiveEventObserver { provider ->
                identityCheckLauncher.launch(provider.getIdentityCheckIntent(this@IdentityCheckHintActivity))
            })
            onLaterClickedEvent.observe(this@IdentityCheckHintActivity, LiveEventObserver {
                // "Later" reports the same code as a check cancelled inside the provider's screen.
                setResult(RESULT_CANCELED)
                finish()
            })
            showPdfAgreementsEvent.observe(this@IdentityCheckHintActivity, LiveEventObserver { path ->
                showPdfIntentOrError(path)
            })
            // The web agreement opens only when some app can handle the VIEW intent. Otherwise
            // takeIf yields null and nothing is started or shown.
            showWebAgreementsEvent.observe(this@IdentityCheckHintActivity, LiveEventObserver { url ->
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .takeIf { it.isResolvable(this@IdentityCheckHintActivity) }
                    ?.let { startActivity(it) }
            })
        }
    }

    companion object {
        /**
         * Both keys are read with a default of false, so an intent without them means neither
         * registration nor the profile path.
         */
        private const val ARG_IS_REGISTRATION = "arg.identity.check.registration"
        private const val ARG_FROM_PROFILE_OR_ASSIGNMENT_SUMMARY = "arg.identity.check.from.profile"

        /**
         * Start this intent for a result, since the check's outcome only comes back as this
         * activity's result.
         */
        fun getIdentityCheckIntent(
            context: Context,
            isRegistration: Boolean,
            fromProfileOrAssignmentSummary: Boolean
        ): Intent = Intent(context, IdentityCheckHintActivity::class.java)
            .putExtra(ARG_IS_REGISTRATION, isRegistration)
            .putExtra(ARG_FROM_PROFILE_OR_ASSIGNMENT_SUMMARY, fromProfileOrAssignmentSummary)
    }
}
