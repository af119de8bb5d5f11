/*
 * Removes every character whose Unicode block is listed in EMOJI_BLOCKS, either on demand or as an
 * InputFilter on typed text. Blocks are checked one UTF-16 char at a time, so characters outside
 * the BMP drop out through their surrogate halves.
 */
package com.ixtatia.mycar.shared.helper

import android.text.InputFilter

object EmojiFilterHelper {
    val EMOJI_BLOCKS = listOf(
        Character.UnicodeBlock.EMOTICONS, Character.UnicodeBlock.MISCELLANEOUS_SYMBOLS,
        Character.UnicodeBlock.TRANSPORT_AND_MAP_SYMBOLS, Character.UnicodeBlock.MISCELLANEOUS_SYMBOLS_AND_PICTOGRAPHS,
        Character.UnicodeBlock.DINGBATS, Character.UnicodeBlock.VARIATION_SELECTORS, Character.UnicodeBlock.HIGH_SURROGATES,
        Character.UnicodeBlock.HIGH_PRIVATE_USE_SURROGATES, Character.UnicodeBlock.MATHEMATICAL_ALPHANUMERIC_SYMBOLS,
        Character.UnicodeBlock.LOW_SURROGATES, Character.UnicodeBlock.ARROWS
    )

    fun createInputFilter(): InputFilter = InputFilter { source, start, end, _, _, _ ->
        val sub = source.subSequence(start, end)
        val filtered = filterEmoji(sub)
        // Returning null keeps the edit as typed; otherwise the filtered text replaces it, so an
        // emoji typed between a and b leaves "ab".
        if (filtered.length == sub.length) null else filtered
    }

    fun filterEmoji(source: CharSequence) = StringBuilder().apply {
        for (i in 0 until source.length) {
            val ch = source[i]
            val unicodeBlock = Character.UnicodeBlock.of(ch)
            if (!EMOJI_BLOCKS.contains(unicodeBlock))
                append(ch)
        }
    }.toString()
}
