/*
 * Shows the required-agreements consent screen and turns three consent strings into text with
 * tappable document links. Taps are forwarded to the view model, and the activity reacts to the
 * view model's one-shot events. Confirming sets RESULT_OK and finishes, while back sets
 * RESULT_FIRST_USER and finishes. Rejecting closes every task of the app. Document events either
 * open a PDF viewer intent or start the HTML agreement screen, and a missing PDF viewer produces a
 * dialog.
 */
package com.ixtatia.mbappfamily.splash.consent

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityRequiredAgreementsBinding
import com.branovex.mbuidesignkit.interoperability.components.activities.MBBaseViewModelActivity
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

import mercedesbenz.feature.common.utils.extensions.TaggedClickAction
import mercedesbenz.feature.common.utils.extensions.simpleTextObserver
import mercedesbenz.feature.common.utils.extensions.showOkayDialog
import mercedesbenz.feature.common.utils.extensions.toMBSpannableString
import mercedesbenz.feature.legal.provider.AgreementsFileProvider
import mercedesbenz.feature.legal.tou.HtmlUserAgreementActivity
import mercedesbenz.feature.legal.tou.custom.HtmlUserAgreementContent
import mercedesbenz.feature.legal.utils.extensions.getPdfIntent

class RequiredAgreementsActivity : MBBaseViewModelActivity<ActivityRequiredAgreementsBinding,
        RequiredAgreementsViewModel>() {

    companion object {
        /**
         * Token inside the cn_consent_6_eula string that is replaced by the cn_agreement_consent
         * text before the links are built.
         */
        private const val PLACEHOLDER_ACCEPT = "ACCEPT_BUTTON_TEXT"
        /**
         * The codes set on confirm and on back reach the caller only when it starts this intent
         * for a result.
         */
        fun getStartIntent(context: Context) = Intent(context, RequiredAgreementsActivity::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.activity_required_agreements

    /**
     * Data-binding variable id under which the view model is bound to the layout.
     */
    override fun getModelId(): Int = BR.model

    /**
     * The factory supplies the interactors. ViewModelProvider keeps the same instance across
     * configuration changes, so the loading started in the view model's init does not rerun on
     * rotation.
     */
    override fun createViewModel(): RequiredAgreementsViewModel =
            ViewModelProvider(this, RequiredAgreementsViewModelFactory(this))
                    .get(RequiredAgreementsViewModel::class.java)

    override fun onBindingCreated(binding: ActivityRequiredAgreementsBinding) {
        super.onBindingCreated(binding)
        // Links are built first. Each click only calls a view model method, whose outcome returns
        // through the events observed below.
        applyAgreementLinks(binding)

        viewModel.rejectEvent.observe(this, onRejectEvent())
        viewModel.confirmedEvent.observe(this, onConfirmEvent())
        viewModel.errorEvent.observe(this, onErrorEvent())
        viewModel.showPdfEvent.observe(this, onShowPdfEvent())
        viewModel.showHtmlEvent.observe(this, onShowHtmlEvent())
    }

    private fun onRejectEvent(): LiveEventObserver<Unit> = LiveEventObserver {
        exitApp()
    }

    /**
     * Finishes and removes every AppTask of this app, so rejecting closes the whole app rather
     * than returning to a caller; no result code is set on this path.
     */
    private fun exitApp() {
        val tasks = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        tasks.appTasks.forEach { task -> task.finishAndRemoveTask() }
    }

    /**
     * By the time this event arrives, onConfirmClicked has already recorded the approval, so
     * RESULT_OK means it is persisted.
     */
    private fun onConfirmEvent(): LiveEventObserver<Unit> = LiveEventObserver {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Back counts as neither accept nor reject. RESULT_FIRST_USER lets the caller tell it apart
     * from RESULT_OK, and finish is called directly instead of the default back handling.
     */
    override fun onBackPressed() {
        setResult(RESULT_FIRST_USER)
        finish()
    }

    private fun onErrorEvent(): LiveEventObserver<String> = simpleTextObserver()

    /**
     * A null intent is treated as no app being able to open the PDF, and a dialog is shown instead
     * of starting anything.
     */
    private fun onShowPdfEvent(): LiveEventObserver<String> = LiveEventObserver { filePath ->
        val intent = AgreementsFileProvider.getPdfIntent(this, filePath)
        if (intent != null) startActivity(intent)
        else showNoPdfReaderError()
    }

    private fun onShowHtmlEvent(): LiveEventObserver<HtmlUserAgreementContent> = LiveEventObserver { content ->
        startActivity(
                HtmlUserAgreementActivity.getStartIntent(
                        this,
                        content.displayName,
                        content.htmlContent,
                        content.filePath
                )
        )
    }

    /**
     * The same dataProtectionClickAction instance is reused in the protection text and the EULA
     * text, so both links open the same document.
     */
    private fun applyAgreementLinks(binding: ActivityRequiredAgreementsBinding) {
        val eulaClickAction = TaggedClickAction("EULA", { viewModel.onEulaSelected() })
        val dataProtectionClickAction = TaggedClickAction("DATA_PROTECTION", { viewModel.onDataProtectionSelected() })
        val privacyClickAction = TaggedClickAction("PRIVACY_POLICY", { viewModel.onPrivacySelected() })
        val termsClickAction = TaggedClickAction("TERMS_OF_USE", { viewModel.onEulaSelected() })

        binding.tvPrivacy.spannableString = getString(R.string.cn_consent_2_privacy).toMBSpannableString(
                        listOf(privacyClickAction)
                )

        binding.tvProtection.spannableString = getString(R.string.cn_consent_5_protection).toMBSpannableString(
                        listOf(dataProtectionClickAction)
                )

        // The placeholder is replaced before toMBSpannableString runs, so the clickable spans are
        // built on the final, localized text.
        binding.tvEula.spannableString = getString(R.string.cn_consent_6_eula)
                        .replace(
                                PLACEHOLDER_ACCEPT,
                                getString(R.string.cn_agreement_consent)
                        )
                        .toMBSpannableString(
                                listOf(eulaClickAction, dataProtectionClickAction, termsClickAction)
                        )
    }

    private fun showNoPdfReaderError() {
        showOkayDialog(
                getString(R.string.agreements_error_no_pdf_reader)
        )
    }
}
