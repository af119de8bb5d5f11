package com.ixtatia.payment.berthapaysdk.fueling.transition

import com.ixtatia.payment.berthapaysdk.fueling.FuelingEffect
import com.ixtatia.payment.berthapaysdk.fueling.FuelingState

/**
 * The older flow's transition: the reducer's result for an action, from [prevState] to [newState] with the
 * side [effect] it causes (the state machine emits [newState], then runs [effect]; a retry runs a transition again).
 */
class FuelingTransition internal constructor(
    val prevState: FuelingState,
    val newState: FuelingState,
    internal val effect: FuelingEffect = FuelingEffect.None,
) {
    override fun equals(other: Any?): Boolean =
        other is FuelingTransition && prevState == other.prevState && newState == other.newState && effect == other.effect

    override fun hashCode(): Int = (prevState.hashCode() * 31 + newState.hashCode()) * 31 + effect.hashCode()

    override fun toString(): String = "FuelingTransition(prevState=$prevState, newState=$newState, effect=$effect)"
}
