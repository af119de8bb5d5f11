/*
 * Independent String and List helpers for display and file handling. They hash a string to hex
 * SHA-256 and strip or convert the markup values listed in HTMLTags. They also rewrite email-like
 * words into the [[text|target]] link form, limit file names to safe characters, render ISO zoned
 * timestamps as a weekday and short date for a locale, and group chips into rows by character
 * count.
 */
package mercedes.privacycenter.ext

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DateFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * Returns the string's SHA-256 value as ASCII characters
 * in a hexadecimal form.
 */
@Throws(NoSuchAlgorithmException::class)
fun String.applySha256(): String =
    MessageDigest.getInstance("SHA-256")
        .digest(this.toByteArray())
        .fold("") { str, it -> str + "%02x".format(it) }

/**
 * Line-break and list-item tags are converted first. The loop below removes every HTMLTags value,
 * so running it first would delete them instead of turning them into a newline or a bullet.
 */
fun String.replaceHTMLTags(): String {
    
    var string: String = this
        .replace(HTMLTags.br.value, "\n")
        .replace(HTMLTags.brEscaped.value, "\n")
        .replace(HTMLTags.escapedBr.value, "\n")
        .replace(HTMLTags.listItemStart.value, "• ")

    HTMLTags.values().forEach {
        string = string.replace(it.value, "")
    }

    return string
}

/**
 * Checks if the string is only an HTML tag and returns an empty string if it is.
 * Otherwise, the original string is returned.
 */
fun String.toEmptyIfOnlyHTMLTag(): String {
    // Only an exact match of the whole string counts. Any extra whitespace or text keeps the
    // original.
    if (HTMLTags.values().any { this == it.value }) {
        return ""
    }
    return this
}

fun String.annotateEmailAddresses(): String {
    if (!this.contains("@")) {
        return this
    }
    val regex = Regex("""\b[^\s]*@[^\s]*\.[^\s]*\b""")
    // Every match first becomes a placeholder. The placeholders are then filled one at a time in
    // match order, so each match M ends up as [[M|M]].
    var result = regex.replace(this, "[[link]]")
    regex.findAll(this)
        .map { it.value }
        .forEach { result = result.replaceFirst("[[link]]", "[[$it|$it]]") }
    return result
}

// Replaces unsupported characters and limits the name to 150 characters
fun String.sanitizeFileName(): String = replace(Regex("[^a-zA-Z0-9._-]"), "_")
    .trim()
    .take(150)

/**
 * The input must be an ISO zoned date-time with an offset or zone, or ZonedDateTime.parse throws.
 * The result is the full weekday name, a comma, then the locale's short date.
 */
fun String.formatTimestamp(locale: Locale): String {
    val stream = DateTimeFormatter.ISO_ZONED_DATE_TIME.let {
        ZonedDateTime.parse(this, it)
    }
    val date = DateFormat.getDateInstance(DateFormat.SHORT, locale).format(Date.from(stream.toInstant()))
    val day = DateTimeFormatter.ofPattern("EEEE", locale).let { stream.format(it) }
    return "$day, $date"
}

fun List<String>.createChipRows(
    maxLineCount: Int
): List<List<String>> {
    val rows = mutableListOf<MutableList<String>>()

    forEach { chip ->
        val lastRow = rows.lastOrNull()
        // Row width is the summed length of the chips with no separators.
        val rowWidth = lastRow?.joinToString("")?.length ?: 0

        // With maxLineCount 10, chips "abcd", "efgh" and "ijk" give 4+4=8, then 8+3=11 > 10, so
        // "ijk" starts a second row. A chip longer than the limit still gets its own row.
        if (lastRow == null || rowWidth + chip.length > maxLineCount) {
            rows.add(mutableListOf(chip))
        } else {
            lastRow.add(chip)
        }
    }
    
    return rows
}
