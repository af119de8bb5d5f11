/*
 * Builds LightTanVerificationViewModel and its collaborators from the values the fragment read
 * from its arguments. The verification mode decides which pair of interactors is created. LOGIN
 * uses the ingress kit's TAN repository and a locale country code, while VERIFICATION uses the
 * user id verification repository. The string, error-message and countdown helpers and the wizard
 * coordinator are obtained anew on each create call.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.tanverification

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationType
import java.util.Locale
import mercedesbenz.feature.common.business.implementation.AndroidCountDownTimer
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.login.tan.TanVerificationMode
import mercedesbenz.feature.common.login.tan.interactor.CredentialsLoginInteractor
import mercedesbenz.feature.common.login.tan.interactor.CredentialsVerificationInteractor
import mercedesbenz.feature.common.login.tan.interactor.RequestTanLoginInteractorImpl
import mercedesbenz.feature.common.login.tan.interactor.RequestTanVerificationInteractorImpl
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardCoordinatorImpl

internal class LightTanVerificationViewModelFactory(
    private val app: Application,
    private val isRegistration: Boolean,
    private val user: LoginUser,
    private val tanVerificationMode: TanVerificationMode,
    private val tanVerificationType: VerificationType,
    private val title: String?,
    private val description: String?,
    private val subject: String?,
    private val changeTextButton: String?,
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not consulted. The result is always a LightTanVerificationViewModel cast to T,
     * so requesting an unrelated class fails at the caller with ClassCastException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A single string provider instance is shared with the error message provider below.
        val stringProvider = CpdStringProvider(app)
        val requestTanInteractor =
            when (tanVerificationMode) {
                TanVerificationMode.LOGIN -> RequestTanLoginInteractorImpl(
                    MBIngressKit.tanRepository(),
                    countryCodeProvider(),
                )
                // The verification type here comes from user.isMail rather than from
                // tanVerificationType. The fragment computes that parameter the same way, so the
                // two interactors agree when the factory is built there.
                TanVerificationMode.VERIFICATION -> RequestTanVerificationInteractorImpl(
                    MBIngressKit.userIdVerificationRepository(),
                    if (user.isMail) VerificationType.EMAIL else VerificationType.MOBILE_PHONE_NUMBER,
                )
            }
        val tanVerificationInteractor =
            when (tanVerificationMode) {
                TanVerificationMode.LOGIN -> CredentialsLoginInteractor(MBIngressKit)
                TanVerificationMode.VERIFICATION -> {
                    // Uses the tanVerificationType constructor argument, for example
                    // MOBILE_PHONE_NUMBER for a user whose isMail is false.
                    CredentialsVerificationInteractor(
                        MBIngressKit.userIdVerificationRepository(),
                        tanVerificationType,
                    )
                }
            }
        @Suppress("UNCHECKED_CAST")
        return LightTanVerificationViewModel(
            isRegistration = isRegistration,
            user = user,
            title = title,
            description = description,
            subject = subject,
            changeTextButton = changeTextButton,
            requestTanInteractor = requestTanInteractor,
            tanVerificationInteractor = tanVerificationInteractor,
            countDownTimer = AndroidCountDownTimer(),
            stringProvider = stringProvider,
            errorMessageProvider = DefaultErrorMessageProvider(stringProvider),
            coordinator = ServiceActivationWizardCoordinatorImpl.getInstance(app),
        ) as T
    }

    /**
     * Returns a lambda, so the default locale is read each time the interactor calls it, not when
     * the factory is built. For a default locale of en_US it yields "US".
     */
    private fun countryCodeProvider(): () -> String =
        {
            val locale = Locale.getDefault()
            val countryCode = locale.country
            countryCode.uppercase(locale)
        }
}
