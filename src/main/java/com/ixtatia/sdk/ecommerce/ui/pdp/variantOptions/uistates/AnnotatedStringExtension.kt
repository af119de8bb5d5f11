/*
 * Convert a nullable String or AnnotatedString to an AnnotatedString: null becomes an empty one,
 * and text is kept without styling.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

internal fun AnnotatedString?.orEmpty(): AnnotatedString =
    this ?: AnnotatedString.Builder().toAnnotatedString()

internal fun String?.toAnnotatedString(): AnnotatedString = buildAnnotatedString {
    append(this@toAnnotatedString ?: "")
}
