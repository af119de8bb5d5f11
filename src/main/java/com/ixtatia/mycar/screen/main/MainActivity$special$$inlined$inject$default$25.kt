/*
 * Supplies an ExpiringServiceProvider on demand, looked up in the Koin scope of the component when
 * the function is invoked rather than when this object is created.
 */
package com.ixtatia.mycar.screen.main

import android.content.ComponentCallbacks
import com.ixtatia.mycar.app.ecom.expiring.ExpiringServiceProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves the [ExpiringServiceProvider] from the Koin scope of the given component. */
class `MainActivity$special$$inlined$inject$default$25`(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> ExpiringServiceProvider {

    /**
     * A missing definition makes Koin throw here, at first use, not at construction.
     */
    override fun invoke(): ExpiringServiceProvider =
        componentCallbacks.getKoinScope().get(ExpiringServiceProvider::class, qualifier, parameters)
}
