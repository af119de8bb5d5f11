/*
 * Assembles a ChargingPointViewModel for Koin by resolving its constructor arguments from the
 * given scope; the parameters holder is ignored.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateHandler
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.ChargingPointViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChargingPointViewModelDefinition :
    Function2<Scope, ParametersHolder, ChargingPointViewModel> {

    /**
     * Arguments are passed positionally, so their order must match the ViewModel constructor;
     * androidContext() needs an Android context registered with Koin, each get fails if its type
     * has no definition in the scope, and the delegate cast throws ClassCastException if the bound
     * object is not a VehicleDataProvider.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ChargingPointViewModel(
        scope.androidContext(),
        // the vehicle data provider is registered as VehicleStatusDelegate
        scope.get<VehicleStatusDelegate>() as VehicleDataProvider,
        scope.get<ChargingMapManager>(),
        scope.get<ChargingApi>(),
        scope.get<FeatureVisibilityCheckerAbstraction>(),
        scope.get<ChargingSessionStateHandler>()
    )
}
