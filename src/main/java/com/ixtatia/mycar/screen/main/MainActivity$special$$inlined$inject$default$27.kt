/*
 * Supplies a ToolbarImageService on demand from the component's Koin scope, deferring the lookup
 * until the function is invoked and passing the qualifier and parameters straight through.
 */
package com.ixtatia.mycar.screen.main

import android.content.ComponentCallbacks
import com.ixtatia.mycar.dynamicbackground.toolbar.ToolbarImageService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves the [ToolbarImageService] from the Koin scope of the given component. */
class `MainActivity$special$$inlined$inject$default$27`(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> ToolbarImageService {

    /**
     * Nothing is cached here, so every invocation performs a fresh scope query.
     */
    override fun invoke(): ToolbarImageService =
        componentCallbacks.getKoinScope().get(ToolbarImageService::class, qualifier, parameters)
}
