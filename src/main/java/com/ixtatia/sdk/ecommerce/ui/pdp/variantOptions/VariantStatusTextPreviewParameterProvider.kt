/*
 * Supplies Compose preview tooling with a fixed sequence of eleven status text states, so a
 * preview using this provider renders each listed case once. All states are built when the
 * provider is created and are reused on every pass over the sequence.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantStatusTextState

internal class VariantStatusTextPreviewParameterProvider :
    PreviewParameterProvider<VariantStatusTextState> {
    /**
     * run evaluates at once, so values is a plain sequence over objects that already exist.
     */
    override val values: Sequence<VariantStatusTextState> = run {
        val notPurchasableConflictingSubscriptions =
            VariantStatusTextState.NotPurchasableConflictingSubscriptions(
                emptyList()
            )
        val otherOptionActive = VariantStatusTextState.OtherOptionActive(false)
        val trialInProgress = VariantStatusTextState.TrialInProgress(false)
        val acquiredUnlimited = VariantStatusTextState.AcquiredUnlimited(false)
        val acquiredLimited = VariantStatusTextState.AcquiredLimited("13.05.2025", false)
        val acquiredSubscription = VariantStatusTextState.AcquiredSubscription(false)
        val cancelledSubscription =
            VariantStatusTextState.CancelledSubscription("13.05.2025", false)
        // RunningOut appears twice with the same text and opposite flags, covering both values of
        // its Boolean.
        val runningOutActive = VariantStatusTextState.RunningOut("21", true)
        val runningOutInactive = VariantStatusTextState.RunningOut("21", false)

        sequenceOf(
            VariantStatusTextState.AvailableNotPurchasable,
            notPurchasableConflictingSubscriptions,
            otherOptionActive,
            trialInProgress,
            VariantStatusTextState.BaseProductMissing,
            acquiredUnlimited,
            acquiredLimited,
            acquiredSubscription,
            cancelledSubscription,
            runningOutActive,
            runningOutInactive
        )
    }
}
