/*
 * Models a text input's visual state as five singletons, one per meaningful mix of enabled, focus
 * and error flags, and derives from each the alpha, border drawable and label colour a field draws
 * with. The companion invoke picks the state from the raw flags; the properties then answer from
 * the state alone, so callers need not recheck the flags.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

private const val DISABLED_ALPHA = 0.4f

internal sealed class TextInputState {

    data object NoFocusNoError : TextInputState()

    data object NoFocusError : TextInputState()

    data object FocusNoError : TextInputState()

    data object FocusError : TextInputState()

    data object Disabled : TextInputState()

    companion object {
        /**
         * Disabled wins over everything, so a disabled field that is focused and has error text
         * still yields Disabled. Any non-empty errorText counts as an error, so
         * TextInputState(true, "x", false) gives NoFocusError.
         */
        operator fun invoke(isEnabled: Boolean, errorText: String, isFocused: Boolean) =
            if (!isEnabled) {
                Disabled
            } else if (errorText.isEmpty()) {
                if (isFocused) {
                    FocusNoError
                } else {
                    NoFocusNoError
                }
            } else {
                if (isFocused) {
                    FocusError
                } else {
                    NoFocusError
                }
            }
    }

    val alpha: Float
        get() = when (this) {
            Disabled -> DISABLED_ALPHA
            else -> 1f
        }

    val isFocused: Boolean
        get() = when (this) {
            // Disabled reports not focused here and no error below, whatever flags it was built
            // from.
            Disabled, NoFocusError, NoFocusNoError -> false
            FocusError, FocusNoError -> true
        }

    val hasError: Boolean
        get() = when (this) {
            Disabled, NoFocusNoError, FocusNoError -> false
            NoFocusError, FocusError -> true
        }

    @get:DrawableRes
    val borderRes: Int
        get() = when (this) {
            // The active border appears only when focused without an error; the error border takes
            // precedence in both focus states.
            Disabled, NoFocusNoError -> R.drawable.input_border_default
            FocusNoError -> R.drawable.input_border_active
            NoFocusError, FocusError -> R.drawable.input_border_error
        }

    val labelColor: Color
        @Composable
        get() = when (this) {
            Disabled -> EcomThemeProvider.colorScheme.grey2_Alpha
            NoFocusNoError -> EcomThemeProvider.colorScheme.grey2_Alpha
            FocusNoError -> EcomThemeProvider.colorScheme.textAccentPrimary
            NoFocusError -> EcomThemeProvider.colorScheme.textStatusWarning
            FocusError -> EcomThemeProvider.colorScheme.textStatusWarning
        }
}
