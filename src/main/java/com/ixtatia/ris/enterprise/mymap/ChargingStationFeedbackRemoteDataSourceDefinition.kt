/*
 * Creates the charging station feedback remote data source for Koin, handing it the
 * MMChargeBackendServiceHelper resolved from the scope.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRemoteDataSource
import com.ixtatia.ris.enterprise.mymap.utils.MMChargeBackendServiceHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChargingStationFeedbackRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, ChargingStationFeedbackRemoteDataSource> {

    /**
     * Resolution fails if no MMChargeBackendServiceHelper definition is reachable from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ChargingStationFeedbackRemoteDataSource(
        scope.get<MMChargeBackendServiceHelper>()
    )
}
