package com.branovex.mbuidesignkit.widgets

/**
 * Shared helpers of the widgets that take an optional text or error from their callers: a blank
 * text counts as no text, so nothing is drawn for it.
 */
fun getErrorState(isError: Boolean): Boolean = isError

fun getErrorDescription(errorDescription: String?): String? = errorDescription?.takeIf { it.isNotBlank() }

fun getInfoText(infoText: String?): String? = infoText?.takeIf { it.isNotBlank() }

fun getLabelText(labelText: String?): String? = labelText?.takeIf { it.isNotBlank() }

fun getPlaceholderText(placeholderText: String?): String? = placeholderText?.takeIf { it.isNotBlank() }
