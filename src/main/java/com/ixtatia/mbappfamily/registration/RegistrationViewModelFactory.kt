/*
 * Assembles a RegistrationViewModel for one LoginUser and StageConfig. It creates the string and
 * error-message providers, a cached profile-field loader and the registering interactor with
 * consent required. The terms-of-use interactor is fixed to the user's chosen locale, or to the
 * device default locale when none was chosen.
 */
package com.ixtatia.mbappfamily.registration

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.implementation.CachedProfileFieldsLoader
import com.ixtatia.mbappfamily.registration.interactor.RegisterUserInteractorImpl
import com.ixtatia.mbappfamily.registration.interactor.ToasRegistrationLegalInteractor
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import java.util.Locale
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.logic.UserLocaleProviderFixedImpl
import mercedesbenz.feature.common.registration.interactor.ToasFormatterImpl
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.common.utils.extensions.toUserLocale
import mercedesbenz.feature.common.vehiclestage.StageConfig
import mercedesbenz.feature.legal.implementation.ToasAcceptanceStateHandlerImpl
import mercedesbenz.feature.legal.tou.DisplayableAgreements
import mercedesbenz.feature.legal.tou.toas.ToasAgreementsService

/**
 * Builds the [RegistrationViewModel] of [loginUser]: the terms of use of the chosen locale (the device's when none
 * was chosen), registered with the consent to them.
 */
class RegistrationViewModelFactory(
    private val app: Application,
    private val loginUser: LoginUser,
    private val stageConfig: StageConfig
) : ViewModelProvider.Factory {

    /**
     * The cast to T holds only when modelClass is RegistrationViewModel, which is the class
     * RegistrationFragment asks for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // One string provider serves both the view model and the error-message provider, so both
        // read texts from the same resources.
        val stringProvider = AndroidStringProvider(app.resources)
        // When the user chose no locale, Locale.getDefault() decides which terms of use are
        // loaded.
        val locale = loginUser.userLocaleSettings?.locale ?: Locale.getDefault().toUserLocale()
        // A new set of collaborators is built on each create call. ViewModelProvider calls create
        // only when no RegistrationViewModel exists for the owner yet.
        return RegistrationViewModel(
            loginUser,
            stageConfig,
            ToasRegistrationLegalInteractor(
                DisplayableAgreements.Toas(ToasAgreementsService(MBLegalKit.toasAgreementsRepository())),
                ToasFormatterImpl(),
                ToasAcceptanceStateHandlerImpl(),
                UserLocaleProviderFixedImpl(locale)
            ),
            RegisterUserInteractorImpl(MBIngressKit.userDataRepository(), consentRequired = true),
            CachedProfileFieldsLoader(),
            stringProvider,
            DefaultErrorMessageProvider(stringProvider)
        ) as T
    }
}
