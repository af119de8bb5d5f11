/*
 * Deferred Koin lookup of the main activity handler, exposed as a function so it plugs into lazy
 * initialisation.
 */
package com.ixtatia.mycar.screen.main

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [MainActivityHandler] from the Koin scope of the given component.
 */
class MainActivityHandlerLookup(
    private val scopeOwner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> MainActivityHandler {

    /**
     * The optional qualifier and parameters are forwarded to Koin unchanged.
     */
    override fun invoke(): MainActivityHandler = scopeOwner.getKoinScope().get(qualifier, parameters)
}
