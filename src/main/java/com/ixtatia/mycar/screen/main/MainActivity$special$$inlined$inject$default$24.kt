/*
 * Supplies AdjustDeeplinks lazily: invoking the function resolves it from the component's Koin
 * scope using the stored qualifier and optional parameters.
 */
package com.ixtatia.mycar.screen.main

import android.content.ComponentCallbacks
import com.ixtatia.mycar.tracking.adjust.contract.AdjustDeeplinks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves the [AdjustDeeplinks] from the Koin scope of the given component. */
class `MainActivity$special$$inlined$inject$default$24`(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> AdjustDeeplinks {

    /**
     * No result is held here; repeated calls repeat the scope lookup.
     */
    override fun invoke(): AdjustDeeplinks =
        componentCallbacks.getKoinScope().get(AdjustDeeplinks::class, qualifier, parameters)
}
