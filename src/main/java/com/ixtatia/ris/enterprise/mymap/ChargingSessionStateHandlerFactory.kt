/*
 * Koin definition function that builds a ChargingSessionStateHandler around the ChargingApi
 * resolved from the scope. Its runtime parameters are ignored.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateHandler
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChargingSessionStateHandlerFactory :
    Function2<Scope, ParametersHolder, ChargingSessionStateHandler> {
    override fun invoke(
        scope: Scope,
        definitionParameters: ParametersHolder
    ): ChargingSessionStateHandler {
        // Koin throws here if no ChargingApi definition is reachable from this scope.
        val chargingApi: ChargingApi = scope.get(ChargingApi::class)
        return ChargingSessionStateHandler(chargingApi)
    }
}
