/*
 * Koin definition function for RealTimeParkingViewModel. It resolves seven dependencies from the
 * scope, hands them positionally to the constructor and ignores runtime parameters. It draws on
 * the same parking map manager and details mapper as StreetParkingDetailViewModelFactory, but
 * needs no parking API or vehicle data.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ParkingMapManager
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.ui.parking.ParkingDetailsViewMapper
import com.ixtatia.ris.enterprise.mymap.ui.parking.RealTimeParkingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RealTimeParkingViewModelFactory :
    Function2<Scope, ParametersHolder, RealTimeParkingViewModel> {
    override fun invoke(
        scope: Scope,
        definitionParameters: ParametersHolder
    ): RealTimeParkingViewModel {
        // Each get runs in argument order. A missing definition for any of these types makes Koin
        // throw before the view model is constructed.
        return RealTimeParkingViewModel(
            scope.get(SendToCarRepository::class),
            scope.get(RouteRepository::class),
            scope.get(MapScreenStateHandler::class),
            scope.get(FeatureVisibilityCheckerAbstraction::class),
            scope.get(ParkingDetailsViewMapper::class),
            scope.get(MapNavigator::class),
            scope.get(ParkingMapManager::class)
        )
    }
}
