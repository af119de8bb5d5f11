/*
 * Helpers that wrap each line of a string for bidirectional display and turn a string's SHA-256
 * digest into lowercase hex.
 */
package com.ixtatia.mbmobilesdk.utils.extensions

import androidx.core.text.BidiFormatter
import java.security.MessageDigest

fun String.withBidiCompatibility(): String =
    this.split("\n").joinToString("\n") { BidiFormatter.getInstance().unicodeWrap(it) }

fun String.applySha256(): String {
    val bytes = MessageDigest
        .getInstance("SHA-256")
        .digest(this.toByteArray())
    var hash = ""
    for (i in bytes.indices) {
        // "%02x" writes each byte as two hex digits, so 0x0a gives "0a".
        hash += "%02x".format(bytes[i])
    }
    return hash
}
