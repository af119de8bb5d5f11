package com.ixtatia.mycar.navigation

import com.ixtatia.mycar.screen.leafpage.tripdata.TripDataCompatibilityHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [TripDataCompatibilityHelper] from the component's own scope, or from the root scope
 * when the component has no scope.
 */
class TripDataCompatibilityHelperLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TripDataCompatibilityHelper {
    override fun invoke(): TripDataCompatibilityHelper {
        // A KoinScopeComponent resolves from its own scope, any other component from the root
        // scope. The scope is looked up again on every invoke, so nothing is cached between calls.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(TripDataCompatibilityHelper::class, qualifier, parameters)
    }
}
