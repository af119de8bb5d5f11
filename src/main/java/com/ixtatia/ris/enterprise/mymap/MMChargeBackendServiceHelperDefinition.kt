/*
 * Constructs the MMChargeBackendServiceHelper for Koin from app preferences, the vehicle data
 * provider and an EmspEndpointMapper, all taken from the scope.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.features.search.model.EmspEndpointMapper
import com.ixtatia.ris.enterprise.mymap.utils.MMChargeBackendServiceHelper
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MMChargeBackendServiceHelperDefinition : Function2<Scope, ParametersHolder, MMChargeBackendServiceHelper> {

    /**
     * The feedback remote data source definition resolves this helper type from the scope; the
     * delegate cast throws ClassCastException if the bound object is not a VehicleDataProvider.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = MMChargeBackendServiceHelper(
        scope.get<AppPreferences>(),
        // the vehicle data provider is registered as VehicleStatusDelegate
        scope.get<VehicleStatusDelegate>() as VehicleDataProvider,
        scope.get<EmspEndpointMapper>()
    )
}
