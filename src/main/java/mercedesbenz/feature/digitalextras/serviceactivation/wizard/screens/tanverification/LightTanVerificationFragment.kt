/*
 * Shows the light TAN entry screen and connects its view model to the shared login base screen.
 * Navigation arguments are read once in createViewModel to build the view model through
 * LightTanVerificationViewModelFactory, and a login user argument is required. onBindingCreated
 * then subscribes to the view model's processing, TAN error, verification and request streams.
 * Verified logins and TAN errors are forwarded to base-class notifications, while the keyboard and
 * the resend dialog are handled locally.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.tanverification

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationType
import mercedesbenz.feature.common.utils.extensions.hideKeyboard
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.login.BaseLoginFragment
import mercedesbenz.feature.common.login.model.LoginData
import mercedesbenz.feature.common.login.tan.TanVerificationMode
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.common.utils.extensions.getApplication
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.common.utils.extensions.simpleTextObserver
import mercedesbenz.feature.common.utils.extensions.showOkayDialog
import mercedesbenz.feature.common.utils.extensions.toggleKeyboard
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.databinding.FragmentTanVerificationLightBinding

internal class LightTanVerificationFragment : BaseLoginFragment<FragmentTanVerificationLightBinding, LightTanVerificationViewModel>() {

    companion object {
        /**
         * Milliseconds that focusVerificationCodeInputField waits before it toggles the keyboard
         * on the TAN input.
         */
        private const val SHOW_KEYBOARD_DELAY = 50L

        /**
         * Bundle keys. Callers must store values under these exact strings, or the fallbacks in
         * createViewModel apply.
         */
        private const val ARG_LITE_TAN_VERIFICATION_LOGIN_USER = "loginUser"

        private const val ARG_LITE_TAN_VERIFICATION_LOGIN_IS_REGISTRATION = "isRegistration"

        private const val ARG_LITE_TAN_VERIFICATION_MODE = "verificationMode"

        private const val ARG_LITE_TAN_VERIFICATION_TITLE_TEXT = "titleText"

        private const val ARG_LITE_TAN_VERIFICATION_DESCRIPTION_TEXT = "descriptionText"

        private const val ARG_LITE_TAN_VERIFICATION_CHANGE_TEXT = "changeText"
    }

    override fun createViewModel(): LightTanVerificationViewModel {
        val arguments = arguments
        // Null when there are no arguments or no user is stored under the key; requireNotNull
        // below then throws IllegalArgumentException.
        val user: LoginUser? = arguments?.getParcelableSafe(ARG_LITE_TAN_VERIFICATION_LOGIN_USER, LoginUser::class.java)
        // Defaults to false both when the bundle is absent and when the key is unset.
        val isRegistration = arguments?.getBoolean(ARG_LITE_TAN_VERIFICATION_LOGIN_IS_REGISTRATION) ?: false
        // Falls back to LOGIN, which makes the factory choose the login interactors.
        val tanVerificationMode = arguments?.getParcelableSafe(ARG_LITE_TAN_VERIFICATION_MODE, TanVerificationMode::class.java) ?: TanVerificationMode.LOGIN
        // Null texts are allowed; the view model hides the title and description when they are
        // null.
        val titleText = arguments?.getString(ARG_LITE_TAN_VERIFICATION_TITLE_TEXT)
        val descriptionText = arguments?.getString(ARG_LITE_TAN_VERIFICATION_DESCRIPTION_TEXT)
        val changeText = arguments?.getString(ARG_LITE_TAN_VERIFICATION_CHANGE_TEXT)
        val viewModelFactory =
            LightTanVerificationViewModelFactory(
                app = getApplication(),
                isRegistration = isRegistration,
                user = requireNotNull(user),
                tanVerificationMode = tanVerificationMode,
                tanVerificationType = if (user.isMail) VerificationType.EMAIL else VerificationType.MOBILE_PHONE_NUMBER,
                title = titleText,
                description = descriptionText,
                subject = user.user,
                changeTextButton = changeText,
            )

        // Scoped to this fragment, so the provider returns the existing instance across
        // configuration changes and calls the factory only when no instance exists yet.
        return ViewModelProvider(this, viewModelFactory)[LightTanVerificationViewModel::class.java]
    }

    override fun onBindingCreated(binding: FragmentTanVerificationLightBinding) {
        super.onBindingCreated(binding)
        // Each stream is observed with the fragment itself as lifecycle owner, after super has set
        // up the binding.
        viewModel.processing.observe(this, progressChanged())
        viewModel.onTanError.observe(this, onTanError())
        viewModel.onTanVerified.observe(this, onTanVerified())
        viewModel.onTanRequested.observe(this, onTanRequested())
        viewModel.onTanRequestError.observe(this, onTanRequestError())
        notifyEndpointVisibilityChanged(false)
        val title = getString(R.string.verification_title)
        notifyToolbarTitle(title)
    }

    private fun onTanError() = LiveEventObserver<String> { errorMessage ->
        notifyTanError(errorMessage)
    }

    private fun progressChanged() = Observer<Boolean> { inProgress ->
        if (inProgress) {
            activity?.hideKeyboard()
        }
    }

    private fun onTanRequested() = LiveEventObserver<String?> { userIdentifier ->
        binding.verificationTan.clearAll()
        // The resend dialog is shown only while the fragment is visible and attached to an
        // activity; userIdentifier fills the message placeholder.
        if (isVisible) {
            activity?.let {
                val message = getString(R.string.verification_send_again_msg, userIdentifier)
                it.showOkayDialog(message)
            }
        }
    }

    private fun onTanRequestError() = simpleTextObserver()

    private fun onTanVerified() = LiveEventObserver<LoginData?> { data ->
        data?.let { loginData -> notifyTanVerified(loginData.user, loginData.isRegistration) }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_tan_verification_light

    /**
     * Data-binding variable id for the layout's model variable.
     */
    override fun getModelId(): Int = BR.model

    /**
     * Public so that a host can request focus. The coroutine is tied to the fragment lifecycle and
     * is cancelled if the lifecycle ends during the wait.
     */
    fun focusVerificationCodeInputField() {
        lifecycleScope.launch {
            delay(SHOW_KEYBOARD_DELAY)
            binding.verificationTan.toggleKeyboard()
        }
    }
}
