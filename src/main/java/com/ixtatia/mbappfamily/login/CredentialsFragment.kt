/*
 * Turns its arguments into the view model's inputs, then relays the model's events. Most become
 * calls on the hosting activity as MBLoginCallback; errors become dialogs and agreements open
 * screens. The web login's browser round trip comes back through a result launcher. A background
 * video player follows the fragment's resume, pause and destroy.
 */
package com.ixtatia.mbappfamily.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentCredentialsBinding
import com.ixtatia.mbmobilesdk.service.login.domain.model.LoginType
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.login.BaseLoginFragment
import mercedesbenz.feature.common.login.LoginMediaPlayer
import mercedesbenz.feature.common.login.MBLoginCallback
import mercedesbenz.feature.common.registration.RegistrationOption
import mercedesbenz.feature.common.utils.extensions.TaggedClickAction
import mercedesbenz.feature.common.utils.extensions.showOkayDialog
import mercedesbenz.feature.common.utils.extensions.toMBSpannableString
import mercedesbenz.feature.legal.tou.HtmlUserAgreementActivity
import mercedesbenz.feature.legal.utils.extensions.showPdfIntentOrError

/**
 * The first step of the login: the user's e-mail address or phone number (native login), or the
 * web login and registration. What the user chose goes to the hosting login's [MBLoginCallback]:
 * a known user proceeds to the TAN, an unknown one to the locale selection of the registration.
 */
class CredentialsFragment : BaseLoginFragment<FragmentCredentialsBinding, CredentialsViewModel>() {

    companion object {
        private const val ARG_USER_ID = "arg.credentials.user.id"
        private const val ARG_REGISTRATION_OPTION = "arg.credentials.registration.option"

        fun newInstance(userId: String?, allowedRegistrationOption: RegistrationOption? = null) =
            CredentialsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_USER_ID, userId)
                    // The option is stored by its enum name and restored with valueOf in
                    // createViewModel. A null option stays null, because the let is skipped.
                    putString(ARG_REGISTRATION_OPTION, allowedRegistrationOption?.name)
                }
            }
    }

    private var player: LoginMediaPlayer? = null

    /**
     * Looked up on every use. When the activity doesn't implement MBLoginCallback this is null,
     * and the events it would receive are dropped.
     */
    private val loginCallback: MBLoginCallback?
        get() = activity as? MBLoginCallback

    /**
     * Registered at construction, as the result API requires. Only the presence of data is
     * checked, not the result code: a result without data counts as a failed web login.
     */
    private val webLoginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.let { loginCallback?.onFinishWebLogin(it) } ?: notifyWebLoginFailed()
    }

    override fun createViewModel(): CredentialsViewModel {
        val factory = CredentialsViewModelFactory(
            requireContext(),
            arguments?.getString(ARG_USER_ID),
            arguments?.getString(ARG_REGISTRATION_OPTION)?.let { RegistrationOption.valueOf(it) },
            null
        )
        return ViewModelProvider(this, factory)[CredentialsViewModel::class.java]
    }

    override fun getLayoutRes(): Int = R.layout.fragment_credentials

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentCredentialsBinding) {
        super.onBindingCreated(binding)
        player = LoginMediaPlayer(requireContext(), binding.textureVideoView)
        binding.btnWebLogin.setOnClickListener { viewModel.startOAuthFlow(isRegistration = false) }
        binding.btnRegistration.setOnClickListener { viewModel.startOAuthFlow(isRegistration = true) }
        // The tags tie parts of the disclaimer string to the view model's handlers for the EULA
        // and the data protection text.
        val actions = listOf(
            TaggedClickAction("EULA", { viewModel.onEulaSelected() }),
            TaggedClickAction("DATA_PROTECTION", { viewModel.onDataProtectionSelected() })
        )
        // One spannable serves both containers, so the disclaimer is the same in the native and
        // the web login.
        getString(R.string.login_disclaimer_gtc).toMBSpannableString(actions).let {
            binding.tvConsentImprintgenNative.spannableString = it
            binding.tvConsentImprintgenWeblogin.spannableString = it
        }

        with(viewModel) {
            // Exactly one container is visible. WEB shows the web login, and any other value, null
            // included, shows the native one.
            loginType.observe(this@CredentialsFragment) { type ->
                binding.containerWebLogin.visibility = if (type == LoginType.WEB) View.VISIBLE else View.GONE
                binding.containerNativeLogin.visibility = if (type == LoginType.WEB) View.GONE else View.VISIBLE
            }
            tanRequestStarted.observe(this@CredentialsFragment, LiveEventObserver {
                // The host hears of the start before the TAN request continues.
                loginCallback?.onStarted()
                continueTanRequest(it)
            })
            userCredentialsValidated.observe(this@CredentialsFragment, LiveEventObserver { loginCallback?.onProceedWithLogin(it, true) })
            userNotExists.observe(this@CredentialsFragment, LiveEventObserver { loginCallback?.onShowLocaleSelection(it) })
            ldssoAgreementsUpdatedEvent.observe(this@CredentialsFragment, LiveEventObserver { loginCallback?.onLdssoAgreementsUpdate(it) })
            tanRequestError.observe(this@CredentialsFragment, LiveEventObserver { notifyTanError(it) })
            errorEvent.observe(this@CredentialsFragment, LiveEventObserver { showOkayDialog(it) })
            showLegalEvent.observe(this@CredentialsFragment, LiveEventObserver { loginCallback?.onShowLegal() })
            showMmeIdInfoEvent.observe(this@CredentialsFragment, LiveEventObserver { loginCallback?.onShowLoginSupport() })
            showPdfAgreementsEvent.observe(this@CredentialsFragment, LiveEventObserver { activity?.showPdfIntentOrError(it) })
            showHtmlAgreementsEvent.observe(this@CredentialsFragment, LiveEventObserver { content ->
                startActivity(HtmlUserAgreementActivity.getStartIntent(requireContext(), content.displayName, content.htmlContent, content.filePath))
            })
            // The browser is launched through webLoginLauncher, so its answer returns to the
            // handler registered above.
            openBrowserForOAuthFlow.observe(this@CredentialsFragment, LiveEventObserver<Intent> { webLoginLauncher.launch(it) })
        }
    }

    override fun onResume() {
        super.onResume()
        notifyEndpointVisibilityChanged(true)
        // The video only plays between onResume and onPause.
        player?.resume()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released and then nulled, so any later pause or resume on it does nothing
        // through the safe calls.
        player?.releasePlayer()
        player = null
    }

    /** The stage and region were switched: the agreements and the web login are read anew for them. */
    fun onStageAndRegionChanged() {
        // The host activity calls this when the endpoint changes, and the fragment just forwards
        // it to the view model.
        viewModel.onStageAndRegionChanged()
    }
}
