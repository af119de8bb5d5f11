/*
 * Models a spinner field as five states that combine enabled, open and error, and maps each one to
 * a border drawable, a label colour and an open flag. New states come from the companion invoke,
 * where disabled takes precedence over everything else. Each update overload defaults its
 * arguments to the current state, so a caller can change one aspect, such as openness, and keep
 * the rest.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

sealed class SpinnerState {

    data object Disabled : SpinnerState()
    data object ClosedNoError : SpinnerState()
    data object ClosedError : SpinnerState()
    data object OpenNoError : SpinnerState()
    data object OpenError : SpinnerState()

    @DrawableRes
    fun getBorderRes() = when (this) {
        is Disabled, is ClosedNoError -> R.drawable.input_border_default
        is OpenNoError -> R.drawable.input_border_active
        is ClosedError, is OpenError -> R.drawable.input_border_error
    }

    @Composable
    fun getLabelColor(): Color = when (this) {
        is Disabled, is ClosedNoError -> EcomThemeProvider.colorScheme.grey2_Alpha
        is OpenNoError -> EcomThemeProvider.colorScheme.textAccentPrimary
        is ClosedError, is OpenError -> EcomThemeProvider.colorScheme.textStatusWarning
    }

    fun isOpen(): Boolean = when (this) {
        is Disabled, is ClosedNoError, is ClosedError -> false
        is OpenNoError, is OpenError -> true
    }

    /**
     * A true hasError is passed on as the non-empty text "error", which invoke only tests for
     * emptiness. For example, ClosedError.update(isOpen = true) keeps hasError true and returns
     * OpenError.
     */
    fun update(
        isEnabled: Boolean = this !is Disabled,
        hasError: Boolean = when (this) {
            is Disabled, is ClosedNoError, is OpenNoError -> false
            is ClosedError, is OpenError -> true
        },
        isOpen: Boolean = isOpen(),
    ): SpinnerState =
        invoke(isEnabled, if (hasError) "error" else "", isOpen)

    fun update(isEnabled: Boolean = this !is Disabled, errorText: String, isOpen: Boolean = isOpen()): SpinnerState =
        invoke(isEnabled, errorText, isOpen)

    companion object {
        operator fun invoke(isEnabled: Boolean, errorText: String, isOpen: Boolean): SpinnerState {
            return when {
                // Disabled ignores the error and open flags, so a disabled spinner loses any
                // error. For example, Disabled.update(isEnabled = true) has hasError false and
                // isOpen false and returns ClosedNoError.
                !isEnabled -> Disabled
                errorText.isEmpty() ->
                    if (isOpen) OpenNoError else ClosedNoError
                else -> if (isOpen) OpenError else ClosedError
            }
        }
    }
}
