/*
 * Provides two composable lambdas that draw TextSection for the same product name. One has mock
 * price data and an empty status, and the other has no price and an acquired-limited status.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions

import androidx.compose.runtime.Composable

import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.PriceAndRuntimeState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxTextState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantStatusTextState

internal val textSectionRemotePreview =
    @Composable {
        TextSection(
            VariantBoxTextState(
                "Remote-paket",
                PriceAndRuntimeState.mock,
                VariantStatusTextState.Empty(false),
            ),
        )
    }

/**
 * Passes null for the price-and-runtime state, which that parameter accepts, together with an
 * AcquiredLimited status built from a date string and false.
 */
internal val textSectionAcquiredPreview =
    @Composable {
        TextSection(
            VariantBoxTextState(
                "Remote-paket",
                null,
                variantStatusTextState = VariantStatusTextState.AcquiredLimited("2028.02.04", false),
            ),
        )
    }
