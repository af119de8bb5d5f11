package com.ixtatia.ris.enterprise.shared.utils

import java.text.DateFormat
import java.util.IllegalFormatException

/**
 * This text formatted with [args] (String.format); where the text is no valid format for them,
 * the text itself.
 */
fun String.safeFormat(vararg args: Any?): String = try {
    String.format(this, *args)
} catch (e: IllegalFormatException) {
    this
}

@JvmName("safeFormatText")
fun safeFormat(text: String, vararg args: Any?): String = text.safeFormat(*args)

/** [value] (a Date or a time in milliseconds) in this format; empty where it can't be formatted. */
fun DateFormat.safeFormat(value: Any?): String = try {
    format(value)
} catch (e: IllegalArgumentException) {
    ""
}
