/*
 * Assembles an EcomCheckoutTrackingProvider from five services looked up in the Koin scope:
 * analytics, vehicle info, products, tracking and user data. Only the scope is read; the
 * ParametersHolder argument is unused.
 */
package com.ixtatia.sdk.ecommerce.ui.di

import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.checkout.EcomCheckoutTrackingProvider
import com.ixtatia.sdk.ecommerce.network.services.tracking.TrackingService
import com.ixtatia.sdk.ecommerce.network.tracking.FirebaseAnalyticsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin single definition that builds an [EcomCheckoutTrackingProvider] from the scope. */
class EcomUiKoinModuleLambda28SingleOf1 : Function2<Scope, ParametersHolder, EcomCheckoutTrackingProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EcomCheckoutTrackingProvider {
        // Resolution happens when invoke runs, so every listed type must already be registered; a
        // missing one makes get throw and no provider is created. Argument order mirrors the
        // constructor.
        return EcomCheckoutTrackingProvider(
            scope.get<FirebaseAnalyticsProvider>(),
            scope.get<VehicleInfoProvider>(),
            scope.get<ProductsContainerProvider>(),
            scope.get<TrackingService>(),
            scope.get<UserDataProvider>()
        )
    }
}
