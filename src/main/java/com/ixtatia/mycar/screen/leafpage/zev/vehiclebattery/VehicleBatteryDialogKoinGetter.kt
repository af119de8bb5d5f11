/*
 * Function object that resolves ShouldShowNacsAdapterInteractor from the given component's Koin
 * scope on every invocation, forwarding the optional qualifier and parameters, and returns it
 * typed as Any.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VehicleBatteryDialogKoinGetter(
    private val context: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {
    override fun invoke(): Any =
        context.getKoinScope().get(ShouldShowNacsAdapterInteractor::class, qualifier, parameters)
}
