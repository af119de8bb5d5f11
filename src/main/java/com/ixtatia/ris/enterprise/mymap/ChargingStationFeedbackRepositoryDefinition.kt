/*
 * Provides the ChargingStationFeedbackRepository to Koin, wrapping the remote data source resolved
 * from the same scope, whose own definition in turn needs the backend helper.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRemoteDataSource
import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChargingStationFeedbackRepositoryDefinition : Function2<Scope, ParametersHolder, ChargingStationFeedbackRepository> {

    /**
     * Parameters are unused; only the scope supplies the data source.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChargingStationFeedbackRepository = ChargingStationFeedbackRepository(
        scope.get<ChargingStationFeedbackRemoteDataSource>()
    )
}
