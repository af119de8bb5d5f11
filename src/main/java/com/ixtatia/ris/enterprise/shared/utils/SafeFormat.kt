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

/**
 * [text] parsed by this format, holding the format's lock while parsing (a SimpleDateFormat is not
 * thread-safe). Text it can't read throws a ParseException, as [DateFormat.parse] does.
 */
fun DateFormat.safeParse(text: String): java.util.Date = synchronized(this) { parse(text) }
