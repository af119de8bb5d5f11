/*
 * Runs price input through PriceInputProcessor for display and, when showSuffix is set, appends
 * the suffix after any non-empty result, keeping the cursor out of the suffix.
 */
package com.ixtatia.mycar.charging_experience.ui.common.helpers

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * VisualTransformation for price input.
 * Processes the entered text and optionally appends a suffix to non-empty input.
 */
internal class PriceVisualTransformation(
    private val suffix: String,
    private val showSuffix: Boolean
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        // The processed text is what gets displayed, so empty processed output never shows the
        // suffix.
        val input = PriceInputProcessor.process(text.text)
        val offsetMapping = object : OffsetMapping {
            // Both directions only clamp to the processed length: with processed "12" and a
            // two-character suffix, transformed offset 4 maps back to 2.
            override fun originalToTransformed(offset: Int): Int = offset.coerceAtMost(input.length)

            override fun transformedToOriginal(offset: Int): Int = offset.coerceAtMost(input.length)
        }
        return TransformedText(
            text = if (showSuffix && input.isNotEmpty()) AnnotatedString("$input$suffix") else AnnotatedString(
                input
            ),
            offsetMapping = offsetMapping
        )
    }
}
