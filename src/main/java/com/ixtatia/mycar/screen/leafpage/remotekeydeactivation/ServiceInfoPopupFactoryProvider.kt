/*
 * Looks up a ServiceInfoPopupFactory on demand from the Koin scope of an Android component,
 * exposed as a plain no-argument function.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

import android.content.ComponentCallbacks
import com.ixtatia.mycar.leafpage.remotekeydeactivation.ServiceInfoPopupFactory
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [ServiceInfoPopupFactory] from the Koin scope of the given component.
 */
internal class ServiceInfoPopupFactoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ServiceInfoPopupFactory {

    /**
     * The lookup runs again on every call and forwards the optional qualifier and parameters. Koin
     * throws if no matching definition exists.
     */
    override fun invoke(): ServiceInfoPopupFactory =
        callbacks.getKoinScope().get(ServiceInfoPopupFactory::class, qualifier, parameters)
}
