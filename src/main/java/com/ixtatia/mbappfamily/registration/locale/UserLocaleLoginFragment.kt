/*
 * Lets a user whose name is unknown to the backend pick a country and language. The user name and
 * isMail travel as arguments into the view model's factory. Once bound, the view model's events
 * either update the host's locale settings and move on to the registration or national terms, or
 * show dialogs, PDFs and HTML agreements. A separate coroutine forwards every accepted set of
 * locale-specific agreements to the host. Host calls go through MBLoginCallback, held only while
 * attached, so calls made outside that window are dropped.
 */
package com.ixtatia.mbappfamily.registration.locale

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentUserLocaleBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.login.MBLoginCallback
import mercedesbenz.feature.common.utils.extensions.getApplication
import mercedesbenz.feature.common.utils.extensions.showOkayDialog
import mercedesbenz.feature.legal.tou.HtmlUserAgreementActivity
import mercedesbenz.feature.legal.utils.extensions.showPdfIntentOrError

/**
 * The registration's country and language step of the login (fragment_user_locale) for a user name the backend does
 * not know. The chosen locale and its agreements go to the hosting login's [MBLoginCallback], which then shows the
 * national terms or the registration.
 */
class UserLocaleLoginFragment : MBBaseViewModelFragment<FragmentUserLocaleBinding, UserLocaleLoginViewModel>() {

    companion object {
        private const val ARG_USER = "arg.user.locale.user"
        private const val ARG_IS_MAIL = "arg.user.locale.is.mail"

        /**
         * The user name and the isMail flag are the only arguments; createViewModel reads them
         * back under the same keys.
         */
        fun newInstance(user: String, isMail: Boolean) = UserLocaleLoginFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_USER, user)
                putBoolean(ARG_IS_MAIL, isMail)
            }
        }
    }

    private var callback: MBLoginCallback? = null
    /**
     * Set once in onBindingCreated and never cleared. It ends when the fragment's lifecycleScope
     * is cancelled on destroy, not when its view is destroyed.
     */
    private var agreementsCollector: Job? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host does not implement MBLoginCallback; every host call below is then
        // skipped.
        callback = context as? MBLoginCallback
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    override fun createViewModel(): UserLocaleLoginViewModel {
        val args = requireArguments()
        // A missing user argument becomes an empty string, and a missing isMail flag becomes
        // false.
        val factory = UserLocaleLoginViewModelFactory(getApplication(this), args.getString(ARG_USER).orEmpty(), args.getBoolean(ARG_IS_MAIL))
        return ViewModelProvider(this, factory)[UserLocaleLoginViewModel::class.java]
    }

    override fun getLayoutRes(): Int = R.layout.fragment_user_locale

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentUserLocaleBinding) {
        super.onBindingCreated(binding)
        with(viewModel) {
            // The chosen locale settings reach the host before the registration is shown. If the
            // user has no settings, only the registration call is made.
            showRegistrationEvent.observe(this@UserLocaleLoginFragment, LiveEventObserver { user ->
                user.userLocaleSettings?.let { callback?.onUserLocaleSettingsUpdate(it) }
                callback?.onShowRegistration(user)
            })
            // Same order as for the registration: locale settings first, then the national terms.
            showNatconEvent.observe(this@UserLocaleLoginFragment, LiveEventObserver { user ->
                user.userLocaleSettings?.let { callback?.onUserLocaleSettingsUpdate(it) }
                callback?.onShowNatcon(user)
            })
            showOnlyPhoneAllowedEvent.observe(this@UserLocaleLoginFragment, LiveEventObserver { showOkayDialog(getString(R.string.login_phone_only_invalid_input)) })
            errorEvent.observe(this@UserLocaleLoginFragment, LiveEventObserver { showOkayDialog(it) })
            // When the fragment has no activity, the PDF event is ignored.
            showPdfAgreementsEvent.observe(this@UserLocaleLoginFragment, LiveEventObserver { activity?.showPdfIntentOrError(it) })
            // Starts HtmlUserAgreementActivity with the agreement's display name, HTML content and
            // file path.
            showHtmlAgreementsEvent.observe(this@UserLocaleLoginFragment, LiveEventObserver { content ->
                startActivity(HtmlUserAgreementActivity.getStartIntent(requireContext(), content.displayName, content.htmlContent, content.filePath))
            })
        }
        // One collector for the fragment's life: it keeps receiving while the registration is shown on top of it.
        if (agreementsCollector == null) agreementsCollector = lifecycleScope.launch {
            // Each emitted value goes to the host. Values emitted while detached meet a null
            // callback and are lost.
            viewModel.localeSpecificAgreementsAccepted.collect { callback?.onLdssoAgreementsUpdate(it) }
        }
    }
}
