/*
 * Assembles a CredentialsViewModel and its collaborators from the given context and constructor
 * arguments, anew each time the provider asks for a view model. The error message provider and the
 * user locale provider are created once per call and shared, so the view model, its input error
 * messages and the TAN sending interactor use the same instances.
 */
package com.ixtatia.mbappfamily.login

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.captchaprovider.interactor.CaptchaProviderInteractorImpl
import com.ixtatia.mbappfamily.implementation.DefaultUserInputErrorMessageProvider
import com.ixtatia.mbappfamily.login.interactor.SendTanInteractorImpl
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import java.util.Locale
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.common.logic.UserLocaleProviderFixedImpl
import mercedesbenz.feature.common.registration.RegistrationOption
import mercedesbenz.feature.common.utils.extensions.toUserLocale

internal class CredentialsViewModelFactory(
    private val context: Context,
    private val userId: String?,
    private val allowedRegistrationOption: RegistrationOption?,
    private val alternativeHeadline: String?
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read: every call returns a CredentialsViewModel behind an unchecked
     * cast, so this factory should only be asked for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val stringProvider = AndroidStringProvider(context.resources)
        val errorMessageProvider: ErrorMessageProvider =
            DefaultErrorMessageProvider(stringProvider)
        // The default locale is read once per create call, so a later change of the system locale
        // does not reach the view model built here.
        val userLocaleProvider: UserLocaleProvider = UserLocaleProviderFixedImpl(Locale.getDefault().toUserLocale())

        return CredentialsViewModel(
            userId = userId,
            allowedRegistrationOption = allowedRegistrationOption,
            alternativeHeadline = alternativeHeadline,
            stringProvider = stringProvider,
            userInputErrorMessageProvider = DefaultUserInputErrorMessageProvider(errorMessageProvider),
            errorMessageProvider = errorMessageProvider,
            documentsInteractorFactory = LoginAgreementsDocumentsInteractorFactory(),
            userLocaleProvider = userLocaleProvider,
            sendTanInteractor = SendTanInteractorImpl(
                MBIngressKit,
                userLocaleProvider
            ),
            oAuth2Interactor = MBIngressKit.oAuth2Interactor(),
            captchaProviderInteractor = CaptchaProviderInteractorImpl(
                context = context,
                featureService = MBFeatureToggling.featureToggleService()
            ),
            customAppConfigProvider = MBAppFamily.customAppConfigProvider()
        ) as T
    }
}
