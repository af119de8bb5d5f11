/*
 * Supplies ProfileDynamicEditViewModel to the lifecycle library and wires it to SDK kit singletons
 * and locale-aware text providers. Each create call builds a fresh string provider from the stored
 * locale option and shares it with both error message providers. It returns the view model cast to
 * whatever type was requested.
 */
package com.ixtatia.mbappfamily.profile.edit

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.implementation.DefaultUserInputErrorMessageProvider
import com.ixtatia.mbappfamily.profile.verification.VerificationInteractorImpl
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.business.logic.LocaleOption
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.digitalextras.MBDigitalExtras

/**
 * Holds the user and edit mode that each created view model receives. localeOption defaults to the
 * device locale when omitted.
 */
class ProfileDynamicEditViewModelFactory(
        private val context: Application,
        private val user: User,
        private val editMode: ProfileEditMode,
        private val localeOption: LocaleOption = LocaleOption.DEVICE
) : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted. Requesting a class other than ProfileDynamicEditViewModel or
     * one of its supertypes makes the unchecked cast fail where the result is used as that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val stringProvider = StringProvider.forLocaleOption(localeOption, context)
        // This single DefaultErrorMessageProvider is passed directly and also wrapped by
        // DefaultUserInputErrorMessageProvider. Both therefore resolve text through the same
        // string provider.
        val errorMessageProvider: ErrorMessageProvider = DefaultErrorMessageProvider(stringProvider)

        return ProfileDynamicEditViewModel(context, user, editMode, VerificationInteractorImpl(
                MBIngressKit.userIdVerificationRepository()),
                UpdateUserInteractorImpl(MBCarKit.vehicleSelectionInteractor(),
                        MBIngressKit.userDataRepository(), MBCarKit.vehicleServiceInteractor()),
                LandlineIdentifierDeletionInteractor(user, MBIngressKit.userDataRepository()),
                MBDigitalExtras.getServiceActivationWizardCoordinator(context),
                MBFeatureToggling.featureToggleService(), stringProvider,
                errorMessageProvider,
                DefaultUserInputErrorMessageProvider(errorMessageProvider)) as T
    }
}
