/*
 * Resolves a LongClickHandler from the Koin scope found for the given component each time it is
 * invoked, passing the optional qualifier and parameter factory through, so lookup happens at call
 * time.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

import android.content.ComponentCallbacks
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.LongClickHandler
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LongClickHandlerProvider(private val thisInject: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<LongClickHandler> {
    override fun invoke(): LongClickHandler = thisInject.getKoinScope().get(LongClickHandler::class, qualifier, parameters)
}
