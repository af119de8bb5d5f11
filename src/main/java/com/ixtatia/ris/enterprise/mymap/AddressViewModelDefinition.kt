/*
 * Builds an AddressViewModel for Koin from the Android context plus the address, send-to-car and
 * feature-visibility dependencies taken from the resolving scope; each invocation returns a new
 * instance.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddressViewModelDefinition : (Scope, ParametersHolder) -> AddressViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AddressViewModel {
        // The arguments are positional, so their order must match the constructor, and a missing
        // Koin definition makes scope.get throw.
        return AddressViewModel(
            scope.androidContext(),
            scope.get<AddressRepository>(),
            scope.get<SendToCarRepository>(),
            scope.get<FeatureVisibilityCheckerAbstraction>()
        )
    }
}
