/*
 * Lazily resolves a HealthDataServiceManager from the Koin scope of the given component.
 */
package com.ixtatia.mycar.screen.hometab

import android.content.ComponentCallbacks
import com.ixtatia.mycar.core.contract.health.HealthDataServiceManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HealthDataServiceManagerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> HealthDataServiceManager? {

    /**
     * The lookup runs anew on every call, using the stored qualifier and parameters; whether calls
     * share an instance depends on how the definition is declared.
     */
    override fun invoke(): HealthDataServiceManager? = componentCallbacks.getKoinScope()
        .get<HealthDataServiceManager>(qualifier = qualifier, parameters = parameters)
}
