/*
 * Function-typed provider for the back press handler that defers the Koin lookup until it is first
 * invoked.
 */
package com.ixtatia.mycar.screen.main

import android.content.ComponentCallbacks

import com.ixtatia.mycar.screen.main.exithandler.BackPressHandler

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [BackPressHandler] from the Koin scope of the given component.
 */
class BackPressHandlerLookup(
    private val scopeOwner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BackPressHandler {
    /**
     * Koin throws if no matching definition exists; the parameters lambda, when given, supplies
     * arguments to that definition.
     */
    override fun invoke(): BackPressHandler = scopeOwner.getKoinScope().get(qualifier, parameters)
}
