/*
 * Creates ChargingDetailViewModel as a Koin definition function. It takes the Android context and
 * twelve dependencies from the given scope and passes them positionally to the constructor. No
 * runtime parameters are used, so each instance is built only from what the scope already holds.
 * The vehicle data source is looked up under the status delegate's class rather than under its own
 * type.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateHandler
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.helper.MapDataHelper
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingDetailViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChargingDetailViewModelFactory :
    Function2<Scope, ParametersHolder, ChargingDetailViewModel> {
    override fun invoke(
        scope: Scope,
        definitionParameters: ParametersHolder
    ): ChargingDetailViewModel {
        // Arguments must stay in constructor order. androidContext() throws if Koin was started
        // without an Android context. The ninth argument is resolved as VehicleStatusDelegate and
        // then cast, so the instance bound for that class must also implement VehicleDataProvider,
        // or construction fails.
        return ChargingDetailViewModel(
            scope.androidContext(),
            scope.get(SendToCarRepository::class),
            scope.get(RouteRepository::class),
            scope.get(MapNavigator::class),
            scope.get(ChargingMapManager::class),
            scope.get(ChargingDetailHelper::class),
            scope.get(ChargingApi::class),
            scope.get(MapScreenStateHandler::class),
            // the vehicle status delegate serves as the vehicle data provider
            scope.get<VehicleStatusDelegate?>(VehicleStatusDelegate::class) as VehicleDataProvider,
            scope.get(ChargingStationFeedbackRepository::class),
            scope.get(MapDataHelper::class),
            scope.get(FeatureVisibilityCheckerAbstraction::class),
            scope.get(ChargingSessionStateHandler::class),
        )
    }
}
