/*
 * Creates a PhraseTextStorage from user data, the content service, an Android Context and the
 * service-layer provider, each fetched from the Koin scope; the ParametersHolder is not consulted.
 */
package com.ixtatia.sdk.ecommerce.ui.di

import android.content.Context
import com.ixtatia.sdk.ecommerce.businesslogic.localization.PhraseTextStorage
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.network.services.content.CpasContentService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin single definition that builds a [PhraseTextStorage] from the scope. */
class EcomUiKoinModuleLambda28SingleOf12 : Function2<Scope, ParametersHolder, PhraseTextStorage> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PhraseTextStorage {
        // The Context is resolved like any other dependency, so the graph must have one registered
        // or this get throws.
        return PhraseTextStorage(
            scope.get<UserDataProvider>(),
            scope.get<CpasContentService>(),
            scope.get<Context>(),
            scope.get<ServiceLayerProvider>()
        )
    }
}
