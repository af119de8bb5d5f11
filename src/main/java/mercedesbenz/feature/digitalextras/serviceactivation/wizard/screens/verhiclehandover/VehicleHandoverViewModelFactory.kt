/*
 * Builds VehicleHandoverViewModel from its vehicle identifier, the vehicle info interactor from
 * MBCarKit, and a string provider over the given context.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.verhiclehandover

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import mercedesbenz.feature.common.business.implementation.CpdStringProvider

class VehicleHandoverViewModelFactory(
    private val context: Context,
    private val finOrVin: String
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always returns a VehicleHandoverViewModel, so the unchecked cast
     * holds only when that class is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val vehicleInfoInteractor = MBCarKit.vehicleInfoInteractor()
        return VehicleHandoverViewModel(
            finOrVin,
            vehicleInfoInteractor,
            CpdStringProvider(context)
        ) as T
    }

}
