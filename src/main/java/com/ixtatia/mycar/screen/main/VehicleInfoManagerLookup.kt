/*
 * Function-typed lookup for the vehicle info manager, which supplies the vehicle info flow
 * observed by the activity extensions.
 */
package com.ixtatia.mycar.screen.main

import android.content.ComponentCallbacks

import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [VehicleInfoManager] from the Koin scope of the given component.
 */
class VehicleInfoManagerLookup(
    private val scopeOwner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> VehicleInfoManager {
    /**
     * Every invocation repeats the Koin lookup, and the qualifier and parameters pass through
     * unchanged.
     */
    override fun invoke(): VehicleInfoManager = scopeOwner.getKoinScope().get(qualifier, parameters)
}
