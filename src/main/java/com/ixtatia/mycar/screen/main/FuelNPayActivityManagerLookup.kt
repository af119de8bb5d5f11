/*
 * Wraps the FuelNPay activity manager lookup in a plain function type, so the owning component can
 * resolve it on demand rather than at construction.
 */
package com.ixtatia.mycar.screen.main

import android.content.ComponentCallbacks

import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.FuelNPayActivityManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [FuelNPayActivityManager] from the Koin scope of the given component.
 */
class FuelNPayActivityManagerLookup(
    private val scopeOwner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FuelNPayActivityManager {

    /**
     * Whether repeated calls return the same instance depends on the Koin definition, since
     * nothing is cached here.
     */
    override fun invoke(): FuelNPayActivityManager =
        scopeOwner.getKoinScope().get(qualifier, parameters)
}
