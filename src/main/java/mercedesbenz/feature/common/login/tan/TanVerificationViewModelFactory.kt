/*
 * Builds the view model for a TAN screen and picks its collaborators by TanVerificationMode. LOGIN
 * pairs a TAN request through the tan repository with a credentials check that logs in through
 * MBIngressKit. VERIFICATION sends both the request and the check through the user id verification
 * repository. One AndroidStringProvider is shared by the view model and its error message
 * provider.
 */
package mercedesbenz.feature.common.login.tan

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationType

import java.util.Locale

import mercedesbenz.feature.common.business.implementation.AndroidCountDownTimer
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.login.tan.interactor.CredentialsLoginInteractor
import mercedesbenz.feature.common.login.tan.interactor.CredentialsVerificationInteractor
import mercedesbenz.feature.common.login.tan.interactor.RequestTanInteractor
import mercedesbenz.feature.common.login.tan.interactor.RequestTanLoginInteractorImpl
import mercedesbenz.feature.common.login.tan.interactor.RequestTanVerificationInteractorImpl
import mercedesbenz.feature.common.registration.model.LoginUser

class TanVerificationViewModelFactory(
        private val app: Application,
        private val isRegistration: Boolean,
        private val user: LoginUser,
        private val tanVerificationMode: TanVerificationMode,
        private val tanVerificationType: VerificationType
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The suppression covers the cast of TanVerificationViewModel to T. modelClass is never read,
     * so callers must ask for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val resources = app.resources
        val stringProvider = AndroidStringProvider(resources)

        // In VERIFICATION the requested TAN type comes from user.isMail, so a mail user gets
        // EMAIL. The credentials check below uses tanVerificationType instead, and the two are set
        // independently.
        val requestTanInteractor: RequestTanInteractor = when (tanVerificationMode) {
            TanVerificationMode.LOGIN -> RequestTanLoginInteractorImpl(
                    MBIngressKit.tanRepository(), countryCodeProvider())
            TanVerificationMode.VERIFICATION -> RequestTanVerificationInteractorImpl(
                    MBIngressKit.userIdVerificationRepository(),
                    verificationType =
                    if (user.isMail) VerificationType.EMAIL else VerificationType.MOBILE_PHONE_NUMBER
            )
        }
        // Both when blocks are expressions over the enum with no else, so adding a
        // TanVerificationMode will not compile until each block gets a branch.
        val credentialsInteractor = when (tanVerificationMode) {
            TanVerificationMode.LOGIN -> CredentialsLoginInteractor(MBIngressKit)
            TanVerificationMode.VERIFICATION -> CredentialsVerificationInteractor(
                    MBIngressKit.userIdVerificationRepository(), tanVerificationType)
        }
        return TanVerificationViewModel(isRegistration, user,
                requestTanInteractor,
                credentialsInteractor,
                AndroidCountDownTimer(),
                stringProvider,
                DefaultErrorMessageProvider(stringProvider)
        ) as T
    }


    /**
     * A lambda is returned so the locale is read at each TAN request, not once here. With a
     * default locale of en_US it yields US.
     */
    private fun countryCodeProvider(): () -> String {
        // Country code of the default locale, in upper case.
        return {
            val locale = Locale.getDefault()
            locale.country.uppercase(locale)
        }
    }
}
