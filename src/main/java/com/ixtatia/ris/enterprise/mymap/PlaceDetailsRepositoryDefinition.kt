package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.networking.PlaceDetailsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlaceDetailsRepositoryDefinition :
    Function2<Scope, ParametersHolder, PlaceDetailsRepository> {

    /**
     * PlaceDetailsRepository takes no dependencies, and the scope and parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PlaceDetailsRepository()
}
