/*
 * Lays out an order button and a cart button in one row, driven wholly by the two button state
 * objects passed in. Each state decides whether its button shows, whether it is enabled, whether
 * it shows a spinner, and which action a click runs.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons.DesignKitPrimaryButton
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxCartButtonState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxOrderButtonState

@Composable
internal fun ButtonSection(
    orderButtonState: VariantBoxOrderButtonState,
    cartButtonState: VariantBoxCartButtonState,
    modifier: Modifier = Modifier,
) {
    // When neither button is visible, the Row is skipped entirely, so the caller's modifier takes
    // no space.
    if(orderButtonState.isVisible || cartButtonState.isVisible){
        Row(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (orderButtonState.isVisible) {
                DesignKitPrimaryButton(
                    modifier = Modifier
                        .padding(end = if (cartButtonState.isVisible) 12.dp else 0.dp)
                        .weight(1f),
                    text = orderButtonState.visibleLabel,
                    enabled = orderButtonState.isEnabled,
                    showSpinner = orderButtonState.isVisibleAndLoading,
                    onClick = { orderButtonState.activeOnClick() }
                )
            }

            if (cartButtonState.isVisible) {
                // The cart button is a fixed 52dp square showing only an icon, and the order
                // button's weight takes all the remaining width.
                DesignKitPrimaryButton(
                    modifier = Modifier
                        .size(52.dp),
                    enabled = cartButtonState.isEnabled,
                    iconRes = cartButtonState.visibleIcon,
                    showSpinner = cartButtonState.isVisibleAndLoading,
                    onClick = { cartButtonState.activeOnClick() }
                )
            }
        }
    }
}
