package com.ixtatia.sdk.ecommerce.ui.components.producttile.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

/**
 * Preview inputs covering every status variant, with and without resume, and a canceled
 * subscription with and without an end date.
 */
internal val previewProductStatusUiStates: Sequence<ProductStatusUiState> = sequenceOf(
    ProductStatusUiState.InActivation,
    ProductStatusUiState.ActiveSubscription(missingBaseProduct = false),
    ProductStatusUiState.ActiveSubscription(missingBaseProduct = true),
    ProductStatusUiState.CanceledSubscription("10.10.2023", false),
    ProductStatusUiState.CanceledSubscription(missingBaseProduct = false),
    ProductStatusUiState.Unlimited(false),
    ProductStatusUiState.Limited("06.04.2024", missingBaseProduct = false),
    ProductStatusUiState.RunningOut(9, missingBaseProduct = false),
)

@Composable
internal fun ProductStatus(
    productStatusUiState: ProductStatusUiState,
    modifier: Modifier = Modifier
) {
    // Soft wrap with visible overflow lets a long status text wrap onto more lines instead of
    // being cut off or ellipsized.
    DesignKitText(
        text = productStatusUiState.stateText,
        modifier = modifier,
        style = MBTextStyle.BUTTON2,
        textAlign = TextAlign.Start,
        softWrap = true,
        overflow = TextOverflow.Visible
    )
}
