/*
 * Supplies an AppliveryService from the component's Koin scope each time the function is invoked,
 * forwarding the optional qualifier and parameter factory to that lookup as they are.
 */
package com.ixtatia.mycar.screen.main

import android.content.ComponentCallbacks
import com.ixtatia.mycar.shared.AppliveryService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves the [AppliveryService] from the Koin scope of the given component. */
class `MainActivity$special$$inlined$inject$default$22`(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> AppliveryService {

    /**
     * The scope is taken from the component at call time, not captured at construction.
     */
    override fun invoke(): AppliveryService =
        componentCallbacks.getKoinScope().get(AppliveryService::class, qualifier, parameters)
}
