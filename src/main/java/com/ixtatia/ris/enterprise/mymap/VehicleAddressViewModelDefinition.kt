/*
 * Wires a VehicleAddressViewModel from the Android context and five scope-resolved dependencies
 * covering send-to-car, addresses, location, feature visibility and vehicle data.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleAddressViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VehicleAddressViewModelDefinition : (Scope, ParametersHolder) -> VehicleAddressViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VehicleAddressViewModel {
        // Every scope.get runs before the constructor, so one missing Koin definition fails the
        // whole creation. No VehicleDataProvider is looked up directly: the object registered as
        // VehicleStatusDelegate must also implement VehicleDataProvider, or the cast throws
        // ClassCastException at resolution time.
        return VehicleAddressViewModel(
            applicationContext = scope.androidContext(),
            sendToCarRepository = scope.get<SendToCarRepository>(),
            addressRepository = scope.get<AddressRepository>(),
            locationProvider = scope.get<LocationProvider>(),
            featureVisibilityChecker = scope.get<FeatureVisibilityCheckerAbstraction>(),
            // The registered vehicle status delegate is used as the vehicle data provider
            vehicleDataProvider = scope.get<VehicleStatusDelegate>() as VehicleDataProvider
        )
    }
}
