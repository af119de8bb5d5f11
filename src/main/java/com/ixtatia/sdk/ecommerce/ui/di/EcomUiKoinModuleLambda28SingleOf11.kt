/*
 * Builds an MPayUrlProviderImpl from the StageSelector and a CoroutineScope resolved out of the
 * Koin scope.
 */
package com.ixtatia.sdk.ecommerce.ui.di

import com.ixtatia.sdk.ecommerce.businesslogic.payment.MPayUrlProviderImpl
import com.ixtatia.sdk.ecommerce.network.stage.StageSelector
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin single definition that builds an [MPayUrlProviderImpl] from the scope. */
class EcomUiKoinModuleLambda28SingleOf11 : Function2<Scope, ParametersHolder, MPayUrlProviderImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MPayUrlProviderImpl {
        // Positional arguments: StageSelector first, then CoroutineScope; if either is absent from
        // the scope, get throws.
        return MPayUrlProviderImpl(
            scope.get<StageSelector>(),
            scope.get<CoroutineScope>()
        )
    }
}
