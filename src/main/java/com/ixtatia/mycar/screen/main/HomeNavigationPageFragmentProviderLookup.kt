/*
 * Provider function for the home navigation page fragment provider, resolved through Koin from the
 * scope tied to the owning component.
 */
package com.ixtatia.mycar.screen.main

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [HomeNavigationPageFragmentProvider] from the Koin scope of the given component.
 */
class HomeNavigationPageFragmentProviderLookup(
    private val scopeOwner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HomeNavigationPageFragmentProvider {

    /**
     * Lookup happens on every invocation, so callers that need one stable instance should hold
     * onto the result.
     */
    override fun invoke(): HomeNavigationPageFragmentProvider =
        scopeOwner.getKoinScope().get(qualifier, parameters)
}
