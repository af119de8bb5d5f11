/*
 * Builds the settings view model by assembling its interactors from SDK singletons, feature-common
 * settings and the settings configuration. Each create call builds fresh interactors through the
 * private helpers. The biometrics interactor has two variants, chosen at creation from sensor
 * availability and the configured biometrics.
 */
package mercedesbenz.feature.settings

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.kit.MBMobileSDK
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService

import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.settings.configuration.MBSettings
import mercedesbenz.feature.settings.interactor.SettingsBiometricsInteractor
import mercedesbenz.feature.settings.interactor.SettingsPushInteractorImpl
import mercedesbenz.feature.settings.interactor.SettingsTrackingInteractorImpl
import mercedesbenz.feature.settings.interactor.SupportedSettingsBiometricsInteractor
import mercedesbenz.feature.settings.interactor.UnsupportedSettingsBiometricsInteractor
import mercedesbenz.feature.settings.interactor.UserPinStateInteractorImpl
import mercedesbenz.feature.settings.utils.biometricSensorAvailable

internal class SettingsViewModelFactory(
    private val app: Application
) : ViewModelProvider.Factory {

    /**
     * Builds a new SettingsViewModel on every call, whichever modelClass is requested, and returns
     * it cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // One string provider is shared by the view model and the error message provider, so both
        // resolve text from the same application resources.
        val stringProvider = AndroidStringProvider(app.resources)

        return SettingsViewModel(
            stringProvider = stringProvider,
            errorMessageProvider = DefaultErrorMessageProvider(stringProvider),
            pushInteractor = createPushInteractor(),
            settingsTrackingInteractor = createTrackingInteractor(),
            userPinInteractor = createUserPinStateInteractor(),
            biometricsInteractor = createBiometricsInteractor(),
            sdkTrackingService = MBCarKit.sdkInternalTrackingService(),
            featureService = MBFeatureToggling.featureToggleService(),
        ) as T
    }

    /**
     * The Application is passed as context, so the interactor holds a context that outlives the
     * view model rather than an activity.
     */
    private fun createPushInteractor() =
        SettingsPushInteractorImpl(
            context = app,
            notificationsRepository = MBMobileSDK.notificationsRepository(),
            localPushSettings = MBSettings.pushSettings
        )

    /**
     * MBTrackingService is passed as the object itself rather than as an instance obtained from a
     * factory call.
     */
    private fun createTrackingInteractor() =
        SettingsTrackingInteractorImpl(
            trackingSettings = MBSettings.trackingSettings,
            trackingService = MBTrackingService
        )

    private fun createUserPinStateInteractor() =
        UserPinStateInteractorImpl(
            userDataRepository = MBIngressKit.userDataRepository()
        )

    private fun createBiometricsInteractor(): SettingsBiometricsInteractor {

        // Read into a local once, so the null check below tests a single value of
        // MBFeatureCommon.biometrics.
        val biometrics = MBFeatureCommon.biometrics
        // Both conditions must hold. For example, a device with a sensor but no configured
        // biometrics, or configured biometrics without a sensor, gets the unsupported variant.
        return if (biometricSensorAvailable(app) && biometrics != null) {
            // The handler comes from SettingsManager each time the interactor is created.
            SupportedSettingsBiometricsInteractor(
                context = app,
                userSettings = MBFeatureCommon.userSettings,
                biometricsSettingsHandler = SettingsManager.biometricsSettingsHandler()
            )
        } else {
            // Fallback variant that needs no context or settings.
            UnsupportedSettingsBiometricsInteractor()
        }
    }
}
