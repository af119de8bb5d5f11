/*
 * Supplies a SundownHelper lazily: nothing is resolved when the object is built, and the
 * component's Koin scope is queried only when the function is invoked.
 */
package com.ixtatia.mycar.screen.main

import android.content.ComponentCallbacks
import com.ixtatia.mycar.shared.helper.sundown.SundownHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves the [SundownHelper] from the Koin scope of the given component. */
class `MainActivity$special$$inlined$inject$default$20`(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> SundownHelper {

    /**
     * Each call asks the scope again, so whether the same instance returns depends on how the type
     * is declared in the Koin module.
     */
    override fun invoke(): SundownHelper =
        componentCallbacks.getKoinScope().get(SundownHelper::class, qualifier, parameters)
}
