/*
 * Builds the unit-settings view model by hand from an interactor over the ingress kit's user data
 * repository, an error-message provider backed by Android string resources, and the car kit's
 * internal tracking service.
 */
package mercedesbenz.feature.settings.units

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit

import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.settings.units.interactor.UnitSettingsInteractorImpl

class UnitSettingsViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because modelClass is ignored and a UnitSettingsViewModel is always
     * returned, so this factory should only be asked for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val userDataRepository = MBIngressKit.userDataRepository()
        val unitSettingsInteractor = UnitSettingsInteractorImpl(userDataRepository)
        val stringProvider = AndroidStringProvider(context.applicationContext.resources)
        val errorMessageProvider = DefaultErrorMessageProvider(stringProvider)
        val sdkTrackingService = MBCarKit.sdkInternalTrackingService()
        return UnitSettingsViewModel(unitSettingsInteractor, errorMessageProvider, sdkTrackingService) as T
    }
}
