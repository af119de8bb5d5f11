/*
 * Supplies Koin with ParkingOnboardingViewModel instances. It wires in the onboarding view mapper,
 * the parking API and a vehicle data source, all resolved from the scope.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingViewMapper
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ParkingOnboardingViewModelFactory :
    Function2<Scope, ParametersHolder, ParkingOnboardingViewModel> {
    override fun invoke(
        scope: Scope,
        definitionParameters: ParametersHolder
    ): ParkingOnboardingViewModel {
        // The third argument is looked up under VehicleStatusDelegate and then cast. Whatever is
        // registered for that class must also implement VehicleDataProvider, or the cast throws
        // while the view model is being created.
        return ParkingOnboardingViewModel(
            scope.get(ParkingOnboardingViewMapper::class),
            scope.get(ParkingApi::class),
            // the vehicle status delegate serves as the vehicle data provider
            scope.get<VehicleStatusDelegate?>(VehicleStatusDelegate::class) as VehicleDataProvider
        )
    }
}
