/*
 * Builds the login screen's view model from the host activity and app-wide accessors. It also
 * hands the view model the framework's SavedStateHandle, so state can be kept across recreation.
 * As an AbstractSavedStateViewModelFactory, its create is called with a handle tied to the given
 * registry owner. Because the default-arguments bundle is null, the handle holds only restored
 * state and no preset defaults.
 */
package com.ixtatia.mbappfamily.login

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.login.interactor.CheckPhoneVerificationInteractor
import com.ixtatia.mbappfamily.login.interactor.LoginPushInteractorImpl
import com.ixtatia.mbappfamily.login.interactor.LoginTrackingInteractorImpl
import com.ixtatia.mbappfamily.login.interactor.PendingAgreementsInteractorImpl
import com.ixtatia.mbappfamily.login.interactor.VerificationLogoutInteractorImpl
import com.ixtatia.mbappfamily.menu.interactor.UserInteractorImpl
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.kit.MBMobileSDK
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling

/**
 * The activity is used only for resources. Error messages read the application context's
 * resources, while the general string provider reads the activity's own resources, so the two can
 * resolve differently if the activity's configuration differs.
 */
internal class MBLoginViewModelFactory constructor(
    private val activity: FragmentActivity,
    private val stageSelectionEnabled: Boolean,
    savedStateRegistryOwner: SavedStateRegistryOwner
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, null) {

    private var forcePhoneVerification = false

    /**
     * An MBLoginViewModel is built whatever modelClass is requested, so this factory should only
     * be asked for that type; the unchecked cast is what lets it be returned as T. Every
     * collaborator is created anew on each call. The selected region is read once here, so a later
     * region change does not reach an existing view model. The phone verification check is always
     * built with alwaysRequireVerification set to false.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        MBLoginViewModel(
            stageSelectorEnabled = stageSelectionEnabled,
            errorMessageProvider = DefaultErrorMessageProvider(
                stringProvider = AndroidStringProvider(activity.applicationContext.resources)
            ),
            pendingAgreementsInteractor = PendingAgreementsInteractorImpl(
                pendingAgreementsStorage = MBAppFamily.pendingAgreementsStorage(),
                userDataInteractor = MBIngressKit.userDataInteractor(),
                legalKit = MBLegalKit,
                ldssoParameters = MBAppFamily.ldssoParameters(),
            ),
            checkVerificationInteractor = CheckPhoneVerificationInteractor(
                region = MBAppFamily.selectedRegionValue(),
                ingressKit = MBIngressKit,
                featureService = MBFeatureToggling.featureToggleService(),
                userSettings = MBAppFamily.userSettings(),
                alwaysRequireVerification = false,
            ),
            forceLogoutInteractor = VerificationLogoutInteractorImpl(
                mbIngressKit = MBIngressKit,
                mbAppFamily = MBAppFamily,
            ),
            loginPushInteractor = LoginPushInteractorImpl(
                pushSettings = MBAppFamily.pushSettings(),
                notificationsRepository = MBMobileSDK.notificationsRepository(),
            ),
            loginTrackingInteractor = LoginTrackingInteractorImpl(
                userSettings = MBAppFamily.userSettings(),
                trackingSettings = MBAppFamily.trackingSettings(),
                customAppConfigProvider = MBAppFamily.customAppConfigProvider(),
            ),
            userInteractor = UserInteractorImpl(
                userProvider = MBAppFamily.userProvider()
            ),
            stringProvider = AndroidStringProvider(activity.resources),
            savedState = handle,
            forceUpdateInteractor = MBMobileSDK.forceUpdateInteractor(),
        ) as T
}
