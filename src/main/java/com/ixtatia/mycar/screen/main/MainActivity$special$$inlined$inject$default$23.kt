/*
 * Supplies a FeatureHighlightsRepository on demand by querying the Koin scope tied to the
 * component, with the stored qualifier choosing among definitions and the parameter factory
 * supplying constructor arguments.
 */
package com.ixtatia.mycar.screen.main

import android.content.ComponentCallbacks
import com.ixtatia.mycar.leafpage.featurehighlights.domain.FeatureHighlightsRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves the [FeatureHighlightsRepository] from the Koin scope of the given component. */
class `MainActivity$special$$inlined$inject$default$23`(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> FeatureHighlightsRepository {

    /**
     * If the parameter factory is present, Koin calls it during this lookup rather than earlier.
     */
    override fun invoke(): FeatureHighlightsRepository =
        componentCallbacks.getKoinScope().get(FeatureHighlightsRepository::class, qualifier, parameters)
}
