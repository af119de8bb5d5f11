/*
 * Constructs a CreateReviewViewModel whose only dependency, the charging-station feedback
 * repository, is looked up in the Koin scope; the returned view model is new on every invocation.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRepository
import com.ixtatia.ris.enterprise.mymap.ui.createreview.CreateReviewViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateReviewViewModelDefinition : (Scope, ParametersHolder) -> CreateReviewViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CreateReviewViewModel {
        return CreateReviewViewModel(
            chargingStationFeedbackRepository = scope.get<ChargingStationFeedbackRepository>()
        )
    }
}
