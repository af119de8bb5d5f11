/*
 * Supplies Koin with an AddressRepository, built with no dependencies taken from the scope or
 * parameters.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddressRepositoryDefinition : Function2<Scope, ParametersHolder, AddressRepository> {

    /**
     * Each call constructs a fresh instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AddressRepository()
}
