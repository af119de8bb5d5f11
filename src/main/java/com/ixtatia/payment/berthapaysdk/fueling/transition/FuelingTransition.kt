package com.ixtatia.payment.berthapaysdk.fueling.transition

import com.ixtatia.payment.berthapaysdk.fueling.FuelingEffect
import com.ixtatia.payment.berthapaysdk.fueling.FuelingState

/**
 * The older flow's transition: the reducer's result for an action, from [prevState] to [newState] with the
 * side [effect] it causes (the state machine emits [newState], then runs [effect]; a retry runs a transition again).
 * [previousEffect] is the effect of the transition this one replaced, which the retry of a cached transition copies in.
 * Public, as [com.ixtatia.payment.berthapaysdk.fueling.FuelingAction.RetryWithTransitionInternalAction] carries it; the
 * effect members are internal, as [FuelingEffect] is.
 */
class FuelingTransition internal constructor(
    val prevState: FuelingState,
    val newState: FuelingState,
    internal val effect: FuelingEffect = FuelingEffect.None,
    internal val previousEffect: FuelingEffect = FuelingEffect.None,
) {
    internal fun copy(
        prevState: FuelingState = this.prevState,
        newState: FuelingState = this.newState,
        effect: FuelingEffect = this.effect,
        previousEffect: FuelingEffect = this.previousEffect,
    ) = FuelingTransition(prevState, newState, effect, previousEffect)

    override fun equals(other: Any?): Boolean =
        other is FuelingTransition && prevState == other.prevState && newState == other.newState &&
            effect == other.effect && previousEffect == other.previousEffect

    override fun hashCode(): Int =
        ((prevState.hashCode() * 31 + newState.hashCode()) * 31 + effect.hashCode()) * 31 + previousEffect.hashCode()

    override fun toString(): String =
        "FuelingTransition(prevState=$prevState, newState=$newState, effect=$effect, previousEffect=$previousEffect)"
}
