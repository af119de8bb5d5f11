/*
 * Renders CancellationSurveySection once with fixed sample inputs: NOT_LIKED as the saved reason,
 * true for the boolean flag, 12 dp of padding, a list state remembered across recompositions, and
 * remembered no-op lambdas for toggling a selection and for the focus-requester callback.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

@Suppress(
    "ktlint:standard:property-naming",
    "ktlint:standard:function-naming",
    "ktlint:standard:class-naming"
)
/**
 * Both callbacks ignore their argument, and the saved reason is a local constant, so selecting a
 * reason never changes what is passed in.
 */
internal object ComposableSingletonsCancellationSurveySectionKt {
    // @formatter:off
    val cancellationSurveySectionSample: @Composable () -> Unit = {
        val savedCancellationReason: CancellationReason = CancellationReason.NOT_LIKED
        val onSelectionToggle: (CancellationReason) -> Unit = remember { { } }
        val containerModifier = Modifier.padding(12.dp)
        val listState = rememberLazyListState()
        val infoTextFocusRequester: (FocusRequester) -> Unit = remember { { } }

        CancellationSurveySection(
            savedCancellationReason,
            true,
            onSelectionToggle,
            containerModifier,
            listState,
            infoTextFocusRequester,
        )
    }
}
