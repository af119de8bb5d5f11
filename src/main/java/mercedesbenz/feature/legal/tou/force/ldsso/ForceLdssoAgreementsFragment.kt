/*
 * Hosts a screen that forces the user to accept agreements. It builds its view model from a
 * UserLocaleSettings argument, turns tagged parts of the disclaimer text into clickable links,
 * plays a background video and observes view model events. Those events open PDF or HTML documents
 * in other activities, or pass acceptance, legal and login requests to the host activity through
 * ForceAgreementCallback. The host receives this fragment as a trigger on attach, can call
 * declineAgreements on it, and is told to drop it on destroy.
 */
package mercedesbenz.feature.legal.tou.force.ldsso

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.os.Bundle
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import androidx.lifecycle.ViewModelProvider
import mercedesbenz.feature.common.login.LoginMediaPlayer
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import mercedesbenz.feature.common.utils.extensions.TaggedClickAction
import mercedesbenz.feature.common.utils.extensions.getApplication
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.common.utils.extensions.showOkayDialog
import mercedesbenz.feature.common.utils.extensions.simpleTextObserver
import mercedesbenz.feature.common.utils.extensions.toMBSpannableString
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.databinding.FragmentForceLdssoAgreementsBinding
import mercedesbenz.feature.legal.provider.AgreementsFileProvider
import mercedesbenz.feature.legal.tou.HtmlUserAgreementActivity
import mercedesbenz.feature.legal.tou.custom.HtmlUserAgreementContent
import mercedesbenz.feature.legal.utils.extensions.getPdfIntent

@Suppress("TooManyFunctions")
internal class ForceLdssoAgreementsFragment : MBBaseViewModelFragment<FragmentForceLdssoAgreementsBinding, ForceLdssoAgreementsViewModel>(),
    ForceLdssoTrigger {

    companion object {

        /**
         * [UserLocaleSettings] argument key.
         */
        private const val ARG_USER_LOCALE_SETTINGS = "arg.force.user.locale.settings"

        /**
         * The settings are stored as a parcelable argument, and createViewModel reads them back,
         * so an instance created any other way throws when its view model is built.
         */
        fun newInstance(userLocaleSettings: UserLocaleSettings): ForceLdssoAgreementsFragment {
            return ForceLdssoAgreementsFragment().apply {
                arguments = Bundle().apply { putParcelable(ARG_USER_LOCALE_SETTINGS, userLocaleSettings) }
            }
        }
    }

    /**
     * [ForceAgreementCallback] host implementation.
     */
    private var callback: ForceAgreementCallback? = null

    /**
     * Background video player.
     */
    private var player: LoginMediaPlayer? = null

    override fun createViewModel(): ForceLdssoAgreementsViewModel {
        // With no arguments or no stored settings, this throws IllegalArgumentException.
        val userLocaleSettings = arguments?.getParcelableSafe(ARG_USER_LOCALE_SETTINGS, UserLocaleSettings::class.java)
            ?: throw IllegalArgumentException("UserLocaleSettings must be given!")

        // ViewModelProvider returns an existing view model for this fragment if there is one, so
        // the factory and its settings are used only on first creation.
        return ViewModelProvider(this, ForceLdssoAgreementsViewModelFactory(getApplication(), userLocaleSettings)).get(ForceLdssoAgreementsViewModel::class.java)
    }

    override fun getLayoutRes() = R.layout.fragment_force_ldsso_agreements

    override fun getModelId() = BR.model

    override fun onBindingCreated(binding: FragmentForceLdssoAgreementsBinding) {
        super.onBindingCreated(binding)

        applyClickableSpans(binding)

        // Any player from an earlier binding is released before a new one is built on the new
        // texture view. Without a context, the player stays null and resume and pause do nothing.
        player?.releasePlayer()
        player = null
        context?.run { player = LoginMediaPlayer(this, binding.textureVideoView) }

        callback?.onHideToolbar()

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a new binding does not stack duplicate observers.
        viewModel.apply {
            showPdfEvent.observe(viewLifecycleOwner, onShowPdfEvent())
            showHtmlEvent.observe(viewLifecycleOwner, onShowHtmlEvent())
            acceptedEvent.observe(viewLifecycleOwner, onAgreementsAcceptedEvent())
            declinedEvent.observe(viewLifecycleOwner, onAgreementsDeclinedEvent())
            legalEvent.observe(viewLifecycleOwner, onLegalEvent())
            showLoginEvent.observe(viewLifecycleOwner, onShowLoginEvent())
            errorEvent.observe(viewLifecycleOwner, onErrorEvent())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement ForceAgreementCallback, callback stays null and every
        // host notification is skipped.
        callback = context as? ForceAgreementCallback
        callback?.onAttachTrigger(this)
    }

    override fun onResume() {
        super.onResume()
        player?.resume()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    /**
     * The player is released, and the host is told to forget this trigger, before the callback
     * reference is cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.releasePlayer()
        player = null

        callback?.onDetachTrigger(this)
        callback = null
    }

    /**
     * The host can decline from outside, and this ends in the same finalizeDecline call that the
     * declined event triggers.
     */
    override fun declineAgreements() = viewModel.finalizeDecline()

    /**
     * Events that arrive with no context are dropped. When getPdfIntent gives no intent, an okay
     * dialog says that no PDF reader is available.
     */
    private fun onShowPdfEvent(): LiveEventObserver<String> = LiveEventObserver { filePath ->
        context?.let { context ->
            AgreementsFileProvider.getPdfIntent(context, filePath)?.run {
                startActivity(this)
            } ?: run {
                showNoPdfReaderError()
            }
        }
    }

    private fun onShowHtmlEvent(): LiveEventObserver<HtmlUserAgreementContent> = LiveEventObserver { content ->
        context?.run { startActivity(HtmlUserAgreementActivity.getStartIntent(this, content.displayName, content.htmlContent, content.filePath)) }
    }

    private fun onAgreementsAcceptedEvent(): LiveEventObserver<Unit> = LiveEventObserver {
        callback?.onAgreementAccepted()
    }

    private fun onAgreementsDeclinedEvent(): LiveEventObserver<Unit> = LiveEventObserver {
        viewModel.finalizeDecline()
    }

    private fun onLegalEvent(): LiveEventObserver<Unit> = LiveEventObserver {
        callback?.onShowLegal()
    }

    private fun onShowLoginEvent(): LiveEventObserver<Unit> = LiveEventObserver {
        callback?.onShowLogin()
    }

    /**
     * requireActivity throws if the fragment is not attached, and the cast throws if the host is
     * not an AppCompatActivity.
     */
    private fun onErrorEvent() = (requireActivity() as AppCompatActivity).simpleTextObserver()

    private fun showNoPdfReaderError() = activity?.run {
        showOkayDialog(getString(R.string.agreements_error_no_pdf_reader))
    }

    /**
     * Clicking the text tagged EULA or DATA_PROTECTION in the disclaimer calls the matching view
     * model selection, which leads to the PDF or HTML events above.
     */
    private fun applyClickableSpans(binding: FragmentForceLdssoAgreementsBinding) {
        val actions = listOf(
            TaggedClickAction("EULA", { viewModel.onEulaSelected() }),
            TaggedClickAction("DATA_PROTECTION", { viewModel.onDataProtectionSelected() })
        )

        binding.tvDisclaimer.spannableString = getString(R.string.login_disclaimer_gtc).toMBSpannableString(actions)
    }
}
