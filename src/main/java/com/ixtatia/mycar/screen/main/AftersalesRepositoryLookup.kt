/*
 * Lazily supplies the aftersales repository: the class is itself a no-argument function, so it can
 * be handed to anything expecting a provider lambda.
 */
package com.ixtatia.mycar.screen.main

import android.content.ComponentCallbacks

import com.ixtatia.mycar.aftersales.data.domain.AftersalesRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [AftersalesRepository] from the Koin scope of the given component.
 */
class AftersalesRepositoryLookup(
    private val scopeOwner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AftersalesRepository {
    /**
     * Each call runs a new Koin lookup with no caching here; a null qualifier selects the
     * unqualified definition.
     */
    override fun invoke(): AftersalesRepository = scopeOwner.getKoinScope().get(qualifier, parameters)
}
