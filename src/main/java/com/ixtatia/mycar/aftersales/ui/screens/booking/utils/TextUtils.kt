package com.ixtatia.mycar.aftersales.ui.screens.booking.utils

import android.util.Patterns
import androidx.core.text.HtmlCompat

/**
 * The text of an HTML snippet without its tags, entities decoded, surrounding blank space trimmed.
 */
fun String.withoutHtmlTags(): String =
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

@JvmName("withoutHtmlTagsOf")
fun withoutHtmlTags(value: String): String = value.withoutHtmlTags()

/**
 * True for a well-formed e-mail address such as name@example.com.
 */
fun String.isValidEmail(): Boolean = isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * The country part of a market or country code in upper case, so that "de-DE", "DE" and "de"
 * compare equal.
 */
fun String.asNormalizedCountryCode(): String = trim().substringBefore('-').substringBefore('_').uppercase()
