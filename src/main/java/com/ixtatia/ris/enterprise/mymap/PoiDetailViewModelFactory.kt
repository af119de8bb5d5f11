/*
 * Builds PoiDetailViewModel for Koin from the Android context plus six dependencies resolved from
 * the scope. These cover addresses, send-to-car, feature visibility, navigation, place details and
 * the map. definitionParameters is never read.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.networking.PlaceDetailsRepository
import com.ixtatia.ris.enterprise.mymap.ui.poi.PoiDetailViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PoiDetailViewModelFactory :
    Function2<Scope, ParametersHolder, PoiDetailViewModel> {

    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): PoiDetailViewModel {

        // MapManager comes from the map provider API package, so the scope must hold a binding for
        // it. androidContext() throws if Koin has no Android context registered.
        return PoiDetailViewModel(
            scope.androidContext(),
            scope.get(AddressRepository::class),
            scope.get(SendToCarRepository::class),
            scope.get(FeatureVisibilityCheckerAbstraction::class),
            scope.get(MapNavigator::class),
            scope.get(PlaceDetailsRepository::class),
            scope.get(MapManager::class)
        )
    }
}
