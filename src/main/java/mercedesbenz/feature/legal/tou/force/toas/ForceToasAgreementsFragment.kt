/*
 * Shows a screen that makes the user accept updated terms of use, set up from a UserLocaleSettings
 * stored in the fragment arguments. The view model drives it through one-shot events. Once the
 * binding is created, the fragment subscribes to them and turns each into a logout confirmation
 * dialog, a PDF viewer intent, an HTML agreement screen, error text or a call to the host
 * activity. Login and acceptance reach the host only if it implements ForceAgreementCallback;
 * otherwise those calls are skipped. Create instances with newInstance so the required argument is
 * present.
 */
package mercedesbenz.feature.legal.tou.force.toas

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import mercedesbenz.feature.common.utils.extensions.application
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.common.utils.extensions.showOkayDialog
import mercedesbenz.feature.common.utils.extensions.simpleTextObserver
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.databinding.FragmentForceToasAgreementsBinding
import mercedesbenz.feature.legal.provider.AgreementsFileProvider
import mercedesbenz.feature.legal.tou.HtmlUserAgreementActivity
import mercedesbenz.feature.legal.tou.custom.HtmlUserAgreementContent
import mercedesbenz.feature.legal.tou.force.ldsso.ForceAgreementCallback
import mercedesbenz.feature.legal.tou.force.toas.tracking.ForceToasTrackingEvent
import mercedesbenz.feature.legal.utils.extensions.getPdfIntent

internal class ForceToasAgreementsFragment : MBBaseViewModelFragment<FragmentForceToasAgreementsBinding, ForceToasAgreementsViewModel>(), DialogRestorer {

    /**
     * Set in onAttach from the host context and left null when the host does not implement
     * ForceAgreementCallback, which is why every use is a safe call.
     */
    private var callback: ForceAgreementCallback? = null

    /**
     * The factory needs the locale settings, so a fragment built without them, for example through
     * the bare constructor instead of newInstance, fails here with IllegalArgumentException.
     */
    override fun createViewModel(): ForceToasAgreementsViewModel {
        return arguments?.getParcelableSafe(ARG_USER_LOCALE_SETTINGS, UserLocaleSettings::class.java)?.let {
            ForceToasAgreementsViewModelFactory(application, it).let { factoy ->
                ViewModelProvider(this, factoy)[ForceToasAgreementsViewModel::class.java]
            }
        } ?: throw IllegalArgumentException("UserLocaleSettings must be given!")
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_force_toas_agreements
    }

    override fun getModelId(): Int {
        return BR.model
    }

    override fun onBindingCreated(binding: FragmentForceToasAgreementsBinding) {
        super.onBindingCreated(binding)

        // Each observer is registered with the fragment itself as lifecycle owner.
        with(viewModel) {
            showLogoutEvent.observe(this@ForceToasAgreementsFragment, onShowLogoutEvent())
            showPdfEvent.observe(this@ForceToasAgreementsFragment, onShowPdfEvent())
            showHtmlEvent.observe(this@ForceToasAgreementsFragment, onShowHtmlEvent())
            errorEvent.observe(this@ForceToasAgreementsFragment, onErrorEvent())
            onAgreementSavedEvent.observe(this@ForceToasAgreementsFragment, onAgreementSavedEvent())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? ForceAgreementCallback
    }

    /**
     * Only the logout tag is recreated here and reported as handled with true; every other tag
     * returns false.
     */
    override fun restoreDialog(dialogTag: String): Boolean {
        if (dialogTag == DIALOG_TAG_LOGOUT) {
            showLogoutDialog()
            return true
        }
        return false
    }

    private fun onShowLogoutEvent() = LiveEventObserver<Unit> { showLogoutDialog() }

    /**
     * Nothing is shown while the fragment has no activity. The positive button records the logout
     * tracking event before asking the host to show login, and the negative button has no action
     * attached.
     */
    private fun showLogoutDialog() {
        activity?.let {
            MBDialogFragment.Builder().apply {
                withTitle(getString(R.string.profile_logout_title))
                withMessage(getString(R.string.profile_logout_message))
                withPositiveButton(getString(R.string.general_yes)) {
                    MBCarKit.sdkInternalTrackingService().trackEvent(ForceToasTrackingEvent.ForceToasLogout)
                    callback?.onShowLogin()
                }
                withNegativeButton(getString(R.string.general_no))
            }.build().show(it.supportFragmentManager, DIALOG_TAG_LOGOUT)
        }
    }

    /**
     * A null intent from getPdfIntent leads to the no-PDF-reader dialog instead, and the whole
     * handler is skipped when the fragment has no context.
     */
    private fun onShowPdfEvent() = LiveEventObserver<String> { assetFileName ->
        context?.let {
            AgreementsFileProvider.getPdfIntent(it, assetFileName)?.let { pdfIntent ->
                startActivity(pdfIntent)
            } ?: showNoPdfReaderError()
        }
    }

    private fun onShowHtmlEvent() = LiveEventObserver<HtmlUserAgreementContent> { agreement ->
        context?.let {
            startActivity(HtmlUserAgreementActivity.getStartIntent(it, agreement.displayName, agreement.htmlContent, agreement.filePath))
        }
    }

    private fun showNoPdfReaderError() {
        activity?.showOkayDialog(getString(R.string.agreements_error_no_pdf_reader))
    }

    /**
     * Runs during onBindingCreated, and requireActivity throws if the fragment is not attached.
     * The cast also fails with ClassCastException for a host that is not an AppCompatActivity.
     */
    private fun onErrorEvent() = (requireActivity() as AppCompatActivity).simpleTextObserver()

    /**
     * The acceptance is tracked first, and then the host is told so it can move on.
     */
    private fun onAgreementSavedEvent() = LiveEventObserver<Unit> {
        MBCarKit.sdkInternalTrackingService().trackEvent(ForceToasTrackingEvent.ForceToasUpdateAccepted)
        callback?.onAgreementAccepted()
    }

    companion object {
        /**
         * The same tag is used to show the dialog and to recognise it in restoreDialog.
         */
        private const val DIALOG_TAG_LOGOUT = "dialog.tag.logout"

        private const val ARG_USER_LOCALE_SETTINGS = "arg.force.user.locale.settings"

        /**
         * Stores the settings under the key that createViewModel reads back.
         */
        fun newInstance(userLocaleSettings: UserLocaleSettings) =
            ForceToasAgreementsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_USER_LOCALE_SETTINGS, userLocaleSettings)
                }
            }
    }
}
