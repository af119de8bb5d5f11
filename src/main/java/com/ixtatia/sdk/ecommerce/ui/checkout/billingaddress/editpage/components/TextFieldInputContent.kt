/*
 * Draws a read-only single-line text field that shows a fixed input string in the theme's body
 * style and primary text colour. Editing is blocked in three ways: the field is disabled, it
 * cannot take focus, and onValueChange discards any change. A transparent zero-width square border
 * and asymmetric padding position the text, with the top gap supplied by the caller.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.fixTransparent
import com.ixtatia.sdk.ecommerce.ui.utils.withInheritTextDirection

class TextFieldInputContent(
    private val modifier: Modifier,
    private val topMargin: Dp,
    private val input: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The padding keeps 48dp at the end against 16dp at the start, leaving room beside the
        // text. Text direction is inherited from the surrounding layout rather than fixed by the
        // style.
        BasicTextField(
            value = input,
            onValueChange = {},
            modifier = modifier
                .fillMaxWidth()
                .border(
                    width = 0.dp,
                    color = EcomThemeProvider.colorScheme.fixTransparent,
                    shape = RoundedCornerShape(size = 0.dp),
                )
                .focusable(enabled = false)
                .padding(start = 16.dp, top = topMargin, end = 48.dp, bottom = 6.dp),
            enabled = false,
            textStyle = EcomThemeProvider.typography.mbBodyText
                .withInheritTextDirection()
                .copy(color = EcomThemeProvider.colorScheme.textPrimary),
            singleLine = true,
        )
    }
}
