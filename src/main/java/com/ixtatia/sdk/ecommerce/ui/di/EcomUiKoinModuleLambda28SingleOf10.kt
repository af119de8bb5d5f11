/*
 * Creates an EcomAddressProvider from the checkout and cart services, the CartInstanceManager and
 * a CoroutineScope, all pulled from the Koin scope passed to invoke; lookup-time parameters are
 * ignored.
 */
package com.ixtatia.sdk.ecommerce.ui.di

import com.ixtatia.sdk.ecommerce.businesslogic.address.EcomAddressProvider
import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartInstanceManager
import com.ixtatia.sdk.ecommerce.network.services.cart.CpasCartService
import com.ixtatia.sdk.ecommerce.network.services.checkout.CpasCheckoutService
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin single definition that builds an [EcomAddressProvider] from the scope. */
class EcomUiKoinModuleLambda28SingleOf10 : Function2<Scope, ParametersHolder, EcomAddressProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EcomAddressProvider {
        // The CoroutineScope is taken from the graph rather than created here, so the provider's
        // work runs in whatever scope the graph supplies.
        return EcomAddressProvider(
            scope.get<CpasCheckoutService>(),
            scope.get<CpasCartService>(),
            scope.get<CartInstanceManager>(),
            scope.get<CoroutineScope>()
        )
    }
}
