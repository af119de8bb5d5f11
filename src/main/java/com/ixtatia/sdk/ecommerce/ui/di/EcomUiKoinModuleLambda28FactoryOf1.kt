/*
 * Constructs a BuyNowCartProviderImpl by resolving five collaborators from the Koin scope it is
 * invoked with; the parameters holder is ignored, so nothing can be passed in at lookup time.
 */
package com.ixtatia.sdk.ecommerce.ui.di

import com.ixtatia.sdk.ecommerce.businesslogic.cart.BuyNowCartProviderImpl
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.network.services.cart.CpasCartService
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin factory definition that builds a [BuyNowCartProviderImpl] from the scope. */
class EcomUiKoinModuleLambda28FactoryOf1 : Function2<Scope, ParametersHolder, BuyNowCartProviderImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BuyNowCartProviderImpl {
        // Each call builds a fresh object; arguments are positional, so the get calls must follow
        // the constructor's order, and any type missing from the scope makes get throw before
        // construction.
        return BuyNowCartProviderImpl(
            scope.get<UserDataProvider>(),
            scope.get<CpasCartService>(),
            scope.get<ServiceLayerProvider>(),
            scope.get<ProductsContainerProvider>(),
            scope.get<CoroutineScope>()
        )
    }
}
