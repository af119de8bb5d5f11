/*
 * Builds the dealer locator ViewModel for Compose and assembles everything it depends on at
 * creation time. The constructor holds the screen inputs: dealer activities, vehicle identifier,
 * dealer details and the dark-theme flag. create joins these with SDK-supplied repository and
 * interactor instances, plus providers built from the context. Every call to create builds a new
 * set of these collaborators.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer

import mercedesbenz.feature.common.business.logic.LocaleOption
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.permissions.PermissionComposeInteractorImpl
import mercedesbenz.feature.garage.dealerlocator.presentation.provider.MarkerBitmapProviderImpl
import mercedesbenz.feature.garage.interactor.DealerLocatorInteractorImpl

/**
 * Factory used to provide ViewModel injection on jetpack compose.
 * @property context context of android.
 * @property dealerActivities the activities offered by the dealer.
 * @property vinOrFin the vin or fin of the vehicle.
 * @property dealerDetails the details of the dealer.
 */
internal class DealerLocatorViewModelFactory(
    val context: Context,
    private val dealerActivities: DealerActivities?,
    private val vinOrFin: String?,
    private val dealerDetails: VehicleDealer? = null,
    private val lastIsSystemInDarkTheme: Boolean
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always builds a DealerLocatorViewModel, so the factory only fits
     * requests for that type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val dealerLocatorRepository = MBCarKit.dealerLocatorRepository()
        val dealerLocatorInteractor = DealerLocatorInteractorImpl(dealerLocatorRepository)
        val vehicleInfoInteractor = MBCarKit.vehicleInfoInteractor()
        val permissionComposeInteractor = PermissionComposeInteractorImpl()
        val markerBitmapProvider = MarkerBitmapProviderImpl(context.resources)
        // Marker bitmaps and strings both come from the passed context, and the strings follow the
        // device locale.
        val stringProvider = StringProvider.forLocaleOption(LocaleOption.DEVICE, context)
        @Suppress("UNCHECKED_CAST")
        return DealerLocatorViewModel(
            dealerLocatorInteractor,
            vehicleInfoInteractor,
            permissionComposeInteractor,
            markerBitmapProvider,
            stringProvider,
            dealerActivities,
            vinOrFin,
            dealerDetails,
            lastIsSystemInDarkTheme
        ) as T
    }
}
