/*
 * Draws a tappable accent-colored text label and a 24dp loading indicator in the same centered
 * spot of a ConstraintLayout, with only one of the two visible at a time depending on isLoading.
 * Each child gets its anchors and visibility from its own constraints class, and these two classes
 * set opposite visibility for the same flag. The text's interaction source is shared between
 * clicking, keyboard focus and the focus-state collector, so its focus state drives the border
 * drawn around the text.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitLoadingIndicator
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.getFocusBorder
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardFocusable
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
public fun EcomPrimaryLoadingTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) {
    ConstraintLayout(modifier = modifier) {
        // Remembered so the same source survives recomposition; clickable, keyboardFocusable and
        // collectIsFocusedAsState all receive this one instance.
        val interactionSource =
            remember {
                MutableInteractionSource()
            }
        val isFocused =
            interactionSource
                .collectIsFocusedAsState()
        val (loadingTextRef, loadingIndicatorRef) = createRefs()

        val loadingTextModifier =
            Modifier
                .constrainAs(
                    loadingTextRef,
                    remember(isLoading) { LoadingTextConstraints(isLoading) }
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { if (!isLoading) onClick() }
                )

        DesignKitText(
            text = text,
            modifier =
                loadingTextModifier
                    .keyboardFocusable(interactionSource = interactionSource)
                    .getFocusBorder(isFocused.value),
            style = MBTextStyle.SUBTITLE2,
            color = EcomThemeProvider.colorScheme.accentPrimary
        )

        // The indicator is always composed at a fixed 24dp size; its constraints only switch it
        // between Visible and Invisible.
        val loadingIndicatorModifier =
            Modifier
                .constrainAs(
                    loadingIndicatorRef,
                    remember(isLoading) { LoadingIndicatorConstraints(isLoading) }
                )
                .size(24.dp)

        DesignKitLoadingIndicator(
            modifier = loadingIndicatorModifier
        )
    }
}
