/*
 * Builds a UserPinViewModel for a given PinCategory and assignment start mode. On every create
 * call it assembles new interactors, a PIN validator, string and error-message providers, and a
 * coordinator chosen by start mode. Most collaborators come from static SDK and app accessors, so
 * it needs no state beyond its constructor arguments.
 */
package com.ixtatia.mbappfamily.pin

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.implementation.DefaultUserInputErrorMessageProvider
import com.ixtatia.mbappfamily.pin.interactor.UpdatingUserPinActionInteractor
import com.ixtatia.mbappfamily.pin.interactor.UserPinBiometricsInteractorImpl
import com.ixtatia.mbappfamily.pin.interactor.UserPinFeatureInteractorImpl
import com.ixtatia.mbappfamily.pin.interactor.UserValuePolicyPinValidator
import com.ixtatia.mbappfamily.vehicleassignment.process.AssignVehicleCoordinatorFactory
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.settings.SettingsManager

/**
 * startMode defaults to DEFAULT, so callers that omit it get the coordinator for that mode.
 */
class UserPinViewModelFactory(
    private val app: Application,
    private val pinCategory: PinCategory,
    private val startMode: AssignmentMode = AssignmentMode.DEFAULT
) : ViewModelProvider.Factory {

    /**
     * modelClass is not inspected. The result is always a UserPinViewModel cast to T, so a request
     * for any other class only fails once the caller uses the result as that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // One string provider serves both the view model and the wrapped default error-message
        // provider.
        val stringProvider = AndroidStringProvider(app.resources)
        val featureInteractor = UserPinFeatureInteractorImpl(MBFeatureToggling.featureToggleService())
        val actionInteractor = UpdatingUserPinActionInteractor(
            MBIngressKit.userDataRepository(),
            MBIngressKit.userPinRepository()
        )
        val biometricsInteractor = UserPinBiometricsInteractorImpl(
            SettingsManager.biometricsSettingsHandler(),
            MBAppFamily.userSettings()
        )
        val pinValidator = UserValuePolicyPinValidator()
        val errorMessageProvider = DefaultUserInputErrorMessageProvider(
            DefaultErrorMessageProvider(stringProvider)
        )
        val assignVehicleCoordinatorFactory = AssignVehicleCoordinatorFactory()
        // The coordinator returned for startMode must also implement UserPinCoordinator; if it
        // does not, this cast throws ClassCastException during create.
        val coordinator = assignVehicleCoordinatorFactory.getCoordinator(
            startMode
        ) as UserPinCoordinator
        return UserPinViewModel(
            pinCategory,
            featureInteractor,
            actionInteractor,
            biometricsInteractor,
            pinValidator,
            stringProvider,
            errorMessageProvider,
            coordinator,
            MBCarKit.sdkInternalTrackingService()
        ) as T
    }
}
