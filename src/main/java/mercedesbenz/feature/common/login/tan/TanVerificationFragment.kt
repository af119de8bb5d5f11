/*
 * Shows the TAN entry step and wires its view model to the host. The companion's factories store
 * the user, the registration flag and the mode in the arguments. createViewModel reads them back,
 * falling back to a sign-in without registration, and picks e-mail or phone verification from the
 * user. onBindingCreated then observes the view model's events: it hides the keyboard while
 * processing, reports TAN results through the base class's callbacks, and clears the input when a
 * new TAN is sent.
 */
package mercedesbenz.feature.common.login.tan

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import mercedesbenz.feature.common.utils.extensions.hideKeyboard
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.BR
import mercedesbenz.feature.common.R
import mercedesbenz.feature.common.databinding.FragmentTanVerificationBinding
import mercedesbenz.feature.common.login.BaseLoginFragment
import mercedesbenz.feature.common.login.model.LoginData
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.common.utils.extensions.createSimpleDialogObserver
import mercedesbenz.feature.common.utils.extensions.getApplication
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.common.utils.extensions.showSimpleTextDialog
import mercedesbenz.feature.common.utils.extensions.toggleKeyboard

/**
 * The TAN step: the user enters the TAN sent to [LoginUser.user], for a sign-in
 * ([getLoginInstance]) or for the verification of a new e-mail address or phone number
 * ([getVerificationInstance]). The host hears of the outcome through its [mercedesbenz.feature.common.login.MBTanCallback].
 */
class TanVerificationFragment : BaseLoginFragment<FragmentTanVerificationBinding, TanVerificationViewModel>() {

    companion object {
        /**
         * Wait in milliseconds before focusVerificationCodeInputField toggles the keyboard.
         */
        private const val SHOW_KEYBOARD_DELAY = 50L
        private const val ARG_USER = "arg.tan.user"
        private const val ARG_IS_REGISTRATION = "arg.tan.is.registration"
        private const val ARG_MODE = "arg.tan.mode"

        fun getLoginInstance(user: LoginUser, isRegistration: Boolean) =
            newInstance(user, isRegistration, TanVerificationMode.LOGIN)

        /**
         * A verification never counts as a registration, so the flag is fixed to false.
         */
        fun getVerificationInstance(user: LoginUser) =
            newInstance(user, false, TanVerificationMode.VERIFICATION)

        private fun newInstance(user: LoginUser, isRegistration: Boolean, mode: TanVerificationMode) =
            TanVerificationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_USER, user)
                    putBoolean(ARG_IS_REGISTRATION, isRegistration)
                    putParcelable(ARG_MODE, mode)
                }
            }
    }

    override fun createViewModel(): TanVerificationViewModel {
        // A fragment created without the user argument fails here with IllegalArgumentException.
        val user = requireNotNull(arguments?.getParcelableSafe(ARG_USER, LoginUser::class.java))
        // A missing flag or mode falls back to false and LOGIN. A user with isMail set verifies by
        // e-mail; any other user verifies by mobile number.
        val factory = TanVerificationViewModelFactory(
            getApplication(),
            arguments?.getBoolean(ARG_IS_REGISTRATION) ?: false,
            user,
            arguments?.getParcelableSafe(ARG_MODE, TanVerificationMode::class.java) ?: TanVerificationMode.LOGIN,
            if (user.isMail) VerificationType.EMAIL else VerificationType.MOBILE_PHONE_NUMBER
        )
        // Scoping to this fragment keeps the view model across configuration changes. The factory
        // is used only when no instance exists yet.
        return ViewModelProvider(this, factory)[TanVerificationViewModel::class.java]
    }

    override fun getLayoutRes(): Int = R.layout.fragment_tan_verification

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentTanVerificationBinding) {
        super.onBindingCreated(binding)
        // Hides the keyboard as soon as processing starts; false values do nothing.
        viewModel.processing.observe(this, Observer { inProgress -> if (inProgress) activity?.hideKeyboard() })
        viewModel.onTanError.observe(this, LiveEventObserver<String> { notifyTanError(it) })
        // A null LoginData event is dropped, so the host is told only of a verified user.
        viewModel.onTanVerified.observe(this, LiveEventObserver<LoginData?> { loginData ->
            loginData?.let { notifyTanVerified(it.user, it.isRegistration) }
        })
        // A resent TAN always clears the input. The dialog naming the identifier appears only if
        // the fragment is visible.
        viewModel.onTanRequested.observe(this, LiveEventObserver<String?> { userIdentifier ->
            binding.editTan.clearAll()
            if (isVisible) showSimpleTextDialog(getString(R.string.verification_send_again_msg, userIdentifier))
        })
        viewModel.onTanRequestError.observe(this, createSimpleDialogObserver())
        // The TAN step hides the stage selector and sets its own toolbar title.
        notifyEndpointVisibilityChanged(false)
        notifyToolbarTitle(getString(R.string.verification_title))
    }

    fun focusVerificationCodeInputField() {
        // Waits SHOW_KEYBOARD_DELAY (50 ms) before toggling the keyboard on the TAN field.
        // lifecycleScope cancels the wait if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(SHOW_KEYBOARD_DELAY)
            binding.editTan.toggleKeyboard()
        }
    }
}
