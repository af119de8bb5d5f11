/*
 * Lazily resolves a HealthDataPermissionHelper from the Koin scope of the given component.
 */
package com.ixtatia.mycar.screen.hometab

import android.content.ComponentCallbacks
import com.ixtatia.mycar.core.contract.health.HealthDataPermissionHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HealthDataPermissionHelperProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> HealthDataPermissionHelper? {

    /**
     * The lookup runs anew on every call, using the stored qualifier and parameters; whether calls
     * share an instance depends on how the definition is declared.
     */
    override fun invoke(): HealthDataPermissionHelper? = componentCallbacks.getKoinScope()
        .get<HealthDataPermissionHelper>(qualifier = qualifier, parameters = parameters)
}
