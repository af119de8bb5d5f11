/*
 * Supplies a StolenVehicleHelpRepository on demand by querying the component's Koin scope at
 * invocation time with the stored qualifier and optional parameters.
 */
package com.ixtatia.mycar.screen.main

import android.content.ComponentCallbacks
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves the [StolenVehicleHelpRepository] from the Koin scope of the given component. */
class `MainActivity$special$$inlined$inject$default$3`(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> StolenVehicleHelpRepository {

    /**
     * Koin throws if the scope has no matching definition, so failures surface on first use rather
     * than at construction.
     */
    override fun invoke(): StolenVehicleHelpRepository =
        componentCallbacks.getKoinScope().get(StolenVehicleHelpRepository::class, qualifier, parameters)
}
