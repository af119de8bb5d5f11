/*
 * Supplies a DynamicThemeManager by resolving it from the component's Koin scope whenever the
 * function is invoked, forwarding the qualifier and parameter factory unchanged.
 */
package com.ixtatia.mycar.screen.main

import android.content.ComponentCallbacks
import com.ixtatia.mycar.dynamicbackground.DynamicThemeManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves the [DynamicThemeManager] from the Koin scope of the given component. */
class `MainActivity$special$$inlined$inject$default$26`(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> DynamicThemeManager {

    /**
     * A null qualifier picks the unqualified definition; caching, if any, is decided by the Koin
     * module.
     */
    override fun invoke(): DynamicThemeManager =
        componentCallbacks.getKoinScope().get(DynamicThemeManager::class, qualifier, parameters)
}
