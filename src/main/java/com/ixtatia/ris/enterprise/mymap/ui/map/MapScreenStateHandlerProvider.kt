/*
 * Resolves a MapScreenStateHandler from the Koin scope found for the given component on every
 * invocation, forwarding the optional qualifier and parameter factory, so the lookup is deferred
 * until called.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

import android.content.ComponentCallbacks
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MapScreenStateHandlerProvider(private val thisInject: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<MapScreenStateHandler> {
    override fun invoke(): MapScreenStateHandler = thisInject.getKoinScope().get(MapScreenStateHandler::class, qualifier, parameters)
}
