/*
 * Holds either the last saved action and transition together with the effect that preceded it, or
 * marks that nothing is cached.
 */
package com.ixtatia.payment.berthapaysdk.fueling.cache

import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fueling.FuelingEffect
import com.ixtatia.payment.berthapaysdk.fueling.transition.FuelingTransition

internal sealed class CachedState {
    data class Cached(
        val action: FuelingAction,
        val transition: FuelingTransition,
        val previousEffect: FuelingEffect
    ) : CachedState()

    object NoCache : CachedState()
}
