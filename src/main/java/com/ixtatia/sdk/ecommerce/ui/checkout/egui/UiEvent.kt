/*
 * Defines the closed set of EGUI section events, so a when over UiEvent can cover every case.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.egui

import androidx.compose.ui.text.input.TextFieldValue

sealed interface UiEvent {
    data class OptionSelectedEvent(val key: String) : UiEvent

    data class InputValueChangedEvent(val textFieldValue: TextFieldValue) : UiEvent

    data class TryingToUpdateSelectedOptionEvent(val onSuccess: () -> Unit) : UiEvent

    data object Done : UiEvent
}
