/*
 * Resolves a QrCodeHandler from the Koin scope found for the given component on every invocation,
 * forwarding the optional qualifier and parameter factory, so the lookup happens at call time.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

import android.content.ComponentCallbacks
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.QrCodeHandler
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class QrCodeHandlerProvider(private val thisInject: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<QrCodeHandler> {
    override fun invoke(): QrCodeHandler = thisInject.getKoinScope().get(QrCodeHandler::class, qualifier, parameters)
}
