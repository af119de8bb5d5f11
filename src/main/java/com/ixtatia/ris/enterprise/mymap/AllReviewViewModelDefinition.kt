/*
 * Creates an AllReviewViewModel from the charging-station feedback repository and the map
 * navigator, both resolved from the Koin scope on every call.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRepository
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.allreview.AllReviewViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AllReviewViewModelDefinition : (Scope, ParametersHolder) -> AllReviewViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AllReviewViewModel {
        // Named arguments keep this wiring correct even if the constructor's parameter order
        // changes.
        return AllReviewViewModel(
            chargingStationFeedbackRepository = scope.get<ChargingStationFeedbackRepository>(),
            navigator = scope.get<MapNavigator>()
        )
    }
}
