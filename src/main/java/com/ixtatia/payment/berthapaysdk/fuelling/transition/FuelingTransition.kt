package com.ixtatia.payment.berthapaysdk.fuelling.transition

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingEffect
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState

/**
 * A transition is None, a move from one state to another, or a kept state; both carrying variants
 * default their effect to FuelingEffect.None.
 */
internal sealed class FuelingTransition {

    /**
     * Object representing the absence of transition.
     */
    object None : FuelingTransition()


    /**
     * Class representing a transition from [prevState] to [newState].
     * The [effect] is the side effect caused by that transition.
     */
    data class UpdateState(val prevState: FuelingState,
                           val newState: FuelingState,
                           val effect: FuelingEffect = FuelingEffect.None) : FuelingTransition()

    /**
     * Class representing a transition in which the resulting state is the same as the previous one,
     * carrying only the [effect].
     */
    data class KeepState(val effect: FuelingEffect = FuelingEffect.None) : FuelingTransition()
}
