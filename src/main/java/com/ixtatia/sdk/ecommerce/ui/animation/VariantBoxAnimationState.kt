package com.ixtatia.sdk.ecommerce.ui.animation

import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxState

/**
 *  Represents the [VariantBoxState.VariantOption]s which will be animated.
 *
 * @param currentAnimationState The current [VariantBoxState.VariantOption] which will be animated.
 * @param skippedAnimationState The last [VariantBoxState.VariantOption] which changes are received or an IntermediateState between [currentAnimationState] and the Target State. This value can be null.
 *
 */
internal class VariantBoxAnimationState(
    val currentAnimationState: VariantBoxState.VariantOption?,
    val skippedAnimationState: VariantBoxState.VariantOption?,
)
