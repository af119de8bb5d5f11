package com.ixtatia.ris.enterprise.mymap

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Ignores both scope and parameters and returns a new helper on every invocation.
 */
internal object ChargingDetailHelperDefinition : (Scope, DefinitionParameters) -> ChargingDetailHelper {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ChargingDetailHelper {
        return ChargingDetailHelperImpl()
    }
}
