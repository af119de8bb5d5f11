/*
 * Models the cart button of a variant box as either hidden (Gone) or shown (Visible). The derived
 * properties give the UI a flat set of values, so it can read icon, color, enabled state and click
 * action without branching on the subtype. The create factory picks the case from the show flag
 * and the cart status in the parameters. When the item is already in the cart, the button removes
 * it; otherwise it adds it.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

internal sealed class VariantBoxCartButtonState {
    /**
     * Gone returns a no-op lambda, so the click handler can always be invoked.
     */
    val activeOnClick: () -> Unit
        get() = when (this) {
            Gone -> { {} }
            is Visible -> onClick
        }

    val visibleColor: Color?
        @Composable
        get() = when (this) {
            Gone -> null
            is Visible -> if (inCart) EcomThemeProvider.colorScheme.statusWarning else null
        }

    /**
     * Gone still supplies the add-to-cart icon, so a resource id is always available.
     */
    val visibleIcon: Int
        get() = when (this) {
            Gone -> R.drawable.add_to_cart
            is Visible -> icon
        }

    /**
     * A visible button is disabled while its action is loading.
     */
    val isEnabled: Boolean
        get() = when (this) {
            Gone -> false
            is Visible -> !isLoading
        }

    val isVisible: Boolean
        get() = when (this) {
            Gone -> false
            is Visible -> true
        }

    val isVisibleAndLoading: Boolean
        get() = when (this) {
            Gone -> false
            is Visible -> isLoading
        }

    class Visible(
        val icon: Int,
        val isLoading: Boolean,
        val inCart: Boolean = false,
        val onClick: () -> Unit
    ) : VariantBoxCartButtonState()

    data object Gone : VariantBoxCartButtonState()

    companion object {
        fun create(
            showCartButton: Boolean,
            variantBoxParameters: VariantBoxParameters
        ): VariantBoxCartButtonState {
            // The show flag takes priority, so cart status is ignored when the button is hidden.
            if (!showCartButton) return Gone
            return if (variantBoxParameters.alreadyInCart) {
                Visible(
                    icon = R.drawable.clear_cart,
                    isLoading = variantBoxParameters.buttonsLoading,
                    inCart = true,
                    onClick = variantBoxParameters.variantOptionsHost::removeFromCart,
                )
            } else {
                Visible(
                    icon = R.drawable.add_to_cart,
                    isLoading = variantBoxParameters.buttonsLoading,
                    onClick = variantBoxParameters.variantOptionsHost::addToCart,
                )
            }
        }
    }
}
