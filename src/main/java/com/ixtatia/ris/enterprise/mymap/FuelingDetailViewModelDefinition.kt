/*
 * Builds a FuelingDetailViewModel for Koin from the Android context and six dependencies resolved
 * from the scope, ignoring the parameters holder.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling.FuelingMapManager
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.ui.fueling.FuelingDetailViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Holds no state; all inputs come through invoke.
 */
internal object FuelingDetailViewModelDefinition : Function2<Scope, ParametersHolder, FuelingDetailViewModel> {

    /**
     * Constructor arguments are positional and must keep this order; the VehicleStatusDelegate
     * cast throws ClassCastException if the bound instance is not a VehicleDataProvider, and a
     * missing Android context or definition makes resolution fail.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = FuelingDetailViewModel(
        scope.androidContext(),
        scope.get<MapNavigator>(),
        // the vehicle data provider is registered as VehicleStatusDelegate
        scope.get<VehicleStatusDelegate>() as VehicleDataProvider,
        scope.get<RouteRepository>(),
        scope.get<MapScreenStateHandler>(),
        scope.get<FuelingMapManager>(),
        scope.get<SendToCarRepository>()
    )
}
