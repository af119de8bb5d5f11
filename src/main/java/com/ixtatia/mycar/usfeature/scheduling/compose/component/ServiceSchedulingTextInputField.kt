/*
 * Wraps MyStarEditText as a text field that, when maxLength is set, shows a used/max counter and
 * rejects input longer than that limit. Every edit goes through the isValid lambda, which both
 * validates the edit and forwards accepted text to onTextChanged.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.shared.components.MyStarEditText
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun ServiceSchedulingTextInputField(
    text: String = "",
    hint: String = "",
    maxLength: Int? = null,
    onTextChanged: (String) -> Unit,
) {
    // The counter survives configuration changes and starts from the supplied text length,
    // restarting whenever the caller supplies a different text.
    val textLength = rememberSaveable(text) { mutableIntStateOf(text.length) }

    // Without maxLength no supporting text is shown; with maxLength 100 and 12 accepted characters
    // it reads "12/100".
    MyStarEditText(
        text = text,
        label = hint,
        supportingText = maxLength?.let { "${textLength.intValue}/$it" },
        isValid = {
            return@MyStarEditText if (maxLength != null && it.length > maxLength) {
                // Over-length input, for example 101 characters with maxLength 100, returns false
                // before the counter or the callback are touched.
                false
            } else {
                textLength.intValue = it.length
                onTextChanged(it)
                true
            }
        },
    )
}

@MyStarPreview
@Composable
private fun ServiceSchedulingTextInputFieldPreview() {
    AppTheme {
        ServiceSchedulingTextInputField(
            hint = "Hint",
            maxLength = 100,
            onTextChanged = { },
        )
    }
}
