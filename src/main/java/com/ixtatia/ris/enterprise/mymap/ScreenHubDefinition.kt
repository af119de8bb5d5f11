/*
 * Maps the ScreenHub type to a GlobalScreenHub instance for Koin.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.navigation.GlobalScreenHub
import com.ixtatia.ris.enterprise.mymap.navigation.ScreenHub
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScreenHubDefinition : Function2<Scope, ParametersHolder, ScreenHub> {

    /**
     * Nothing is resolved from the scope; each call builds a new GlobalScreenHub returned as
     * ScreenHub.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ScreenHub = GlobalScreenHub()
}
