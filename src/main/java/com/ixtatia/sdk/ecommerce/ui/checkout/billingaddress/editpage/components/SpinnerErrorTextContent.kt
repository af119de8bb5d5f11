/*
 * Shows a spinner's error text as a caption in the theme's warning colour, as content for an
 * animated-visibility block.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.AddressInputUIState
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

class SpinnerErrorTextContent(
    private val state: AddressInputUIState.SpinnerState,
) : @Composable AnimatedVisibilityScope.() -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The animated-visibility scope passed in is not used; only state.errorText decides what
        // appears.
        DesignKitText(
            text = state.errorText,
            style = MBTextStyle.CAPTION,
            color = EcomThemeProvider.colorScheme.textStatusWarning,
        )
    }
}
