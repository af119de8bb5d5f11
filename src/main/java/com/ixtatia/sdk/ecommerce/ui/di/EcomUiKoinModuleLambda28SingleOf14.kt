/*
 * Creates a UserAgreementsProviderImpl from the cart service, the CartInstanceManager and a
 * CoroutineScope taken from the Koin scope.
 */
package com.ixtatia.sdk.ecommerce.ui.di

import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartInstanceManager
import com.ixtatia.sdk.ecommerce.businesslogic.userAgreements.UserAgreementsProviderImpl
import com.ixtatia.sdk.ecommerce.network.services.cart.CpasCartService
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin single definition that builds a [UserAgreementsProviderImpl] from the scope. */
class EcomUiKoinModuleLambda28SingleOf14 : Function2<Scope, ParametersHolder, UserAgreementsProviderImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserAgreementsProviderImpl {
        // The constructor takes these three positionally; the parameters holder is unused, so
        // callers cannot override any of them at lookup.
        return UserAgreementsProviderImpl(
            scope.get<CpasCartService>(),
            scope.get<CartInstanceManager>(),
            scope.get<CoroutineScope>()
        )
    }
}
