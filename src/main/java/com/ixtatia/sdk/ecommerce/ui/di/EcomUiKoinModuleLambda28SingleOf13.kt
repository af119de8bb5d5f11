/*
 * Builds a LegalContentProviderImpl from the content and asset services, the FeatureProvider and a
 * CoroutineScope, all resolved from the scope passed to invoke; any lookup parameters are ignored.
 */
package com.ixtatia.sdk.ecommerce.ui.di

import com.ixtatia.sdk.ecommerce.businesslogic.legal.LegalContentProviderImpl
import com.ixtatia.sdk.ecommerce.businesslogic.provider.FeatureProvider
import com.ixtatia.sdk.ecommerce.network.services.asset.CpasAssetService
import com.ixtatia.sdk.ecommerce.network.services.content.CpasContentService
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin single definition that builds a [LegalContentProviderImpl] from the scope. */
class EcomUiKoinModuleLambda28SingleOf13 : Function2<Scope, ParametersHolder, LegalContentProviderImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LegalContentProviderImpl {
        // Every get runs at invocation time in constructor order, so a missing registration
        // surfaces here, when this definition is resolved.
        return LegalContentProviderImpl(
            scope.get<CpasContentService>(),
            scope.get<CpasAssetService>(),
            scope.get<FeatureProvider>(),
            scope.get<CoroutineScope>()
        )
    }
}
