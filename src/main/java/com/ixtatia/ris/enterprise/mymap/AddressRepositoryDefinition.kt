package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddressRepositoryDefinition : Function2<Scope, DefinitionParameters, AddressRepository> {

    /**
     * AddressRepository takes no dependencies, and the scope and parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AddressRepository()
}
