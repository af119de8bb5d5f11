/*
 * Hands Koin a new ChargingDetailHelperImpl behind the ChargingDetailHelper type, built without
 * resolving anything from the scope.
 */
package com.ixtatia.ris.enterprise.mymap

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChargingDetailHelperDefinition : (Scope, ParametersHolder) -> ChargingDetailHelper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChargingDetailHelper {
        return ChargingDetailHelperImpl()
    }
}
