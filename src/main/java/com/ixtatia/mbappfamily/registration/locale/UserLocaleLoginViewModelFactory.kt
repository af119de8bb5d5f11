/*
 * Builds a UserLocaleLoginViewModel and wires in concrete interactors from the app and SDK
 * singletons. The device's default locale is read several times: for the starting country code,
 * for a fixed user locale given to the agreement documents interactor, and for the initial locale
 * settings of the settings interactor. modelClass is never read, so every call returns this one
 * view model type.
 */
package com.ixtatia.mbappfamily.registration.locale

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.login.interactor.LoginAgreementsDocumentsInteractorImpl
import com.ixtatia.mbappfamily.registration.locale.interactor.AllowedRegistrationOptionInteractorImpl
import com.ixtatia.mbappfamily.registration.locale.interactor.UserLocaleSettingsInteractorImpl
import com.ixtatia.mbmobilesdk.kit.MBLegalKit

import java.util.Locale

import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.logic.UserLocaleProviderFixedImpl
import mercedesbenz.feature.common.utils.extensions.toUserLocale
import mercedesbenz.feature.common.utils.extensions.toUserLocaleSettings
import mercedesbenz.feature.legal.tou.DisplayableAgreements
import mercedesbenz.feature.legal.tou.ldsso.LdssoAgreementsService

class UserLocaleLoginViewModelFactory(
    private val app: Application,
    private val user: String,
    private val isMail: Boolean
) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked because the return type is fixed whatever class is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Read at each create call, so a default locale of en_US gives the agreement interactor a
        // fixed US English locale and the view model the country code "US".
        val userLocaleProvider = UserLocaleProviderFixedImpl(Locale.getDefault().toUserLocale())
        return UserLocaleLoginViewModel(
            user,
            Locale.getDefault().country,
            isMail,
            DefaultErrorMessageProvider(AndroidStringProvider(app.resources)),
            AllowedRegistrationOptionInteractorImpl(MBAppFamily.customAppConfigProvider()),
            LoginAgreementsDocumentsInteractorImpl(
                DisplayableAgreements.Ldsso(
                    LdssoAgreementsService(
                        MBLegalKit.ldssoAgreementsRepository(),
                        MBAppFamily.ldssoParameters()
                    )
                ),
                userLocaleProvider
            ),
            UserLocaleSettingsInteractorImpl(
                MBAppFamily.selectedRegionValue(),
                MBAppFamily.localeService(),
                MBFeatureToggling.featureToggleService(),
                Locale.getDefault().toUserLocaleSettings()
            ),
            MBAppFamily.customAppConfigProvider()
        ) as T
    }
}
