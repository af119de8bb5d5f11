/*
 * Holds one option's field settings together with the user's text, selection and validation stage.
 * An error is shown only in the REQUIRED stage, and only when the input fails its length and
 * pattern checks.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.egui

import androidx.compose.ui.text.TextRange
import com.ixtatia.sdk.ecommerce.models.egui.EguiOptions

internal data class EguiOptionUiState(
    val label: String? = null,
    val hintText: String? = null,
    val key: String? = null,
    val placeholder: String? = null,
    val validationPattern: String? = null,
    val validationErrorMessage: String? = null,
    val maxLength: Int? = null,
    var input: String = "",
    var inputSelection: TextRange? = null,
    val validationState: ValidationState = ValidationState.HIDDEN
) {

    /**
     * A HIDDEN stage or empty input always leads to INITIAL; for example, INITIAL with input "12"
     * advances to REQUIRED.
     */
    val nextValidationState: ValidationState
        get() = if (validationState != ValidationState.HIDDEN && input.isNotEmpty()) {
            ValidationState.REQUIRED
        } else {
            ValidationState.INITIAL
        }

    val requiresInput: Boolean
        get() = maxLength != null && validationPattern != null

    /**
     * The pattern must match the whole input: with maxLength 4 and pattern [0-9]+, "123" passes
     * but "12a" and "12345" fail. The ?: 0 is never reached, because requiresInput has already
     * checked maxLength.
     */
    fun isValid(): Boolean {
        return if (!requiresInput) {
            true
        } else {
            input.length <= (maxLength ?: 0) &&
                    validationPattern?.toRegex()?.matches(input) == true
        }
    }

    val showValidationError: Boolean
        get() = validationState == ValidationState.REQUIRED && !isValid()

    companion object {
        // Lets callers write EguiOptionUiState(options); the new state starts with empty input, no
        // selection and the HIDDEN stage.
        operator fun invoke(eguiOptions: EguiOptions): EguiOptionUiState {
            return EguiOptionUiState(
                label = eguiOptions.label,
                hintText = eguiOptions.hintText,
                key = eguiOptions.key,
                placeholder = eguiOptions.placeholder,
                validationPattern = eguiOptions.validationPattern,
                validationErrorMessage = eguiOptions.validationErrorMessage,
                maxLength = eguiOptions.maxLength,
            )
        }
    }
}
