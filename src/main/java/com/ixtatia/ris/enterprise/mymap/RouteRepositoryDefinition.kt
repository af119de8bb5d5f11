/*
 * Supplies Koin with a RouteRepository constructed without any dependencies.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RouteRepositoryDefinition : Function2<Scope, ParametersHolder, RouteRepository> {

    /**
     * The fueling detail ViewModel definition resolves this type from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = RouteRepository()
}
