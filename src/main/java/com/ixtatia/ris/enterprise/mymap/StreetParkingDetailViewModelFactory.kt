/*
 * Builds StreetParkingDetailViewModel for Koin with twelve scope lookups. They cover routing,
 * navigation, map screen state, parking map objects, spot availability, app preferences, the
 * parking helper, feature visibility, the parking API and vehicle data. Its first collaborators
 * match those of RealTimeParkingViewModelFactory, and it adds preference, availability, helper and
 * API access. Runtime definition parameters are not used.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ParkingMapManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.SpotAvailabilityHelper
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.ui.parking.ParkingDetailsViewMapper
import com.ixtatia.ris.enterprise.mymap.ui.parking.StreetParkingDetailViewModel
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StreetParkingDetailViewModelFactory :
    Function2<Scope, ParametersHolder, StreetParkingDetailViewModel> {
    override fun invoke(
        scope: Scope,
        definitionParameters: ParametersHolder
    ): StreetParkingDetailViewModel {
        // Arguments are positional and must follow constructor order. The last one is resolved
        // under VehicleStatusDelegate and cast, so the delegate bound in the scope must also
        // implement VehicleDataProvider. Otherwise the cast throws when the view model is created.
        return StreetParkingDetailViewModel(
            scope.get(SendToCarRepository::class),
            scope.get(RouteRepository::class),
            scope.get(MapScreenStateHandler::class),
            scope.get(MapNavigator::class),
            scope.get(ParkingDetailsViewMapper::class),
            scope.get(ParkingMapManager::class),
            scope.get(AppPreferences::class),
            scope.get(SpotAvailabilityHelper::class),
            scope.get(ParkingDetailHelper::class),
            scope.get(FeatureVisibilityCheckerAbstraction::class),
            scope.get(ParkingApi::class),
            // the vehicle status delegate serves as the vehicle data provider
            scope.get<VehicleStatusDelegate?>(VehicleStatusDelegate::class) as VehicleDataProvider
        )
    }
}
