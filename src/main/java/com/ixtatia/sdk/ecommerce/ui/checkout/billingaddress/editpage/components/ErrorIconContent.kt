/*
 * Draws a 24 by 24 dp error image, tinted with the theme's warning color, as content of an
 * animated visibility block. Tapping the image opens a dialog by setting a shared Boolean state to
 * true. The click shows no indication, and this class never sets the state back to false.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests

class ErrorIconContent(
    private val showDialog: MutableState<Boolean>
) : @Composable ((AnimatedVisibilityScope, Composer, Int) -> Unit) {

    /**
     * Sets the flag to true only; nothing in this class clears it.
     */
    private fun onClickShowDialog(showDialog: MutableState<Boolean>) {
        showDialog.value = true
    }

    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // Trace begin and end are both guarded by isTraceInProgress, so they stay paired within
        // one call.
        if (isTraceInProgress()) {
            traceEventStart(
                -1828766406,
                changed,
                -1,
                "com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage" +
                    ".components.ErrorIcon.<anonymous>.<anonymous> (TextFieldValidation.kt:357)"
            )
        }
        // Remembered so that the same interaction source survives recompositions of this block.
        val interactionSource = remember { MutableInteractionSource() }
        // Copies the constructor property into a local that the click lambda captures.
        val showDialog = showDialog
        // Unlike TextFieldInputContent, this invoke has no skip check, so the image is emitted on
        // every call.
        Image(
            painter = rememberAsyncImagePainter(R.drawable.ic_error_vector),
            contentDescription = "error_icon",
            modifier = Modifier
                .clickable(
                    onClick = { onClickShowDialog(showDialog) },
                    interactionSource = interactionSource,
                    indication = null
                )
                .height(24.dp)
                .width(24.dp)
                .addIdForUiTests("billing_address_error_icon"),
            colorFilter = ColorFilter.tint(EcomThemeProvider.colorScheme.statusWarning)
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
