/*
 * Supplies a DeepLinkRawResolver on demand: invoking this function looks up the Koin scope bound
 * to the component and asks it for that type, passing the qualifier and parameters through
 * unchanged.
 */
package com.ixtatia.mycar.screen.main

import android.content.ComponentCallbacks
import com.ixtatia.mycar.core.contract.deeplink.DeepLinkRawResolver
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves the [DeepLinkRawResolver] from the Koin scope of the given component. */
class `MainActivity$special$$inlined$inject$default$19`(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> DeepLinkRawResolver {

    /**
     * A null qualifier selects the unqualified definition of the type.
     */
    override fun invoke(): DeepLinkRawResolver =
        componentCallbacks.getKoinScope().get(DeepLinkRawResolver::class, qualifier, parameters)
}
