/*
 * Holds one composable lambda that renders DetailPageLayout with the mock detail state, the mock
 * variant box, an empty selector state, a no-op link handler and a callback returning 0.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.detailpage

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingLink
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxSelectorState

internal object ComposableSingletonsDetailPage {
  internal val `lambda$1899928353`: @Composable () -> Unit = {
    DetailPageLayout(
        DetailPageMockState.state,
        DetailPageMockState.variantBoxState,
        VariantBoxSelectorState.Empty,
        { _: TrackingLink ->
        },
        {
          0
        },
    )
  }
}
